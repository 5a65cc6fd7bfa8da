/*
 * Turns chart axis values into labels from the given list, returns an empty string for a null or
 * empty list, and with one entry shows it only at value 0.
 */
package com.melvivo.studycat.widght;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class XAxisFormatter implements IAxisValueFormatter {

    List<String> list;

    public XAxisFormatter(List<String> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (list == null || list.size() == 0) {
            return "";
        }
        // Wraps by absolute value, e.g. with three labels 4.7 becomes 4, then 4 % 3 = 1.
        int index = (int) Math.abs(value) % list.size();
        if (index < list.size())
        {
            if(list.size()>1){
                return list.get(index);
            }else {
                if(value==0){
                    return list.get(0);
                }else {
                    return "";
                }
            }

        } else
        {
            return String.valueOf(value);
        }
    }
}
