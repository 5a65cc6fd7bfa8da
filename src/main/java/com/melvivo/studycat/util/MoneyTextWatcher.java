/*
 * Keeps an EditText's text in money form while the user types. onTextChanged cuts decimals beyond
 * the set number of digits, puts 0 before a lone ".", and cuts a leading 0 that is not followed by
 * ".". Each fix calls setText, which runs the watcher again on the corrected text, and then moves
 * the cursor to the end of the text.
 */
package com.melvivo.studycat.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

//文本监听，输入金额时比如：12.35(这个输入长度则为5)
public class MoneyTextWatcher implements TextWatcher{

    private EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Returns this so it can be chained onto the constructor; the default is 2 decimal places.
     */
    public MoneyTextWatcher setDigits(int d){
        digits = d;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after){

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        //删除“.”后面超过指定位数的数据
        if (s.toString().contains(".")){
            // Counts the characters after the dot. With digits 2, "12.345" gives 6 - 1 - 2 = 3 >
            // 2, so the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > digits){
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits +1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果"."在起始位置,则起始位置自动补0
        if (s.toString().trim().substring(0).equals(".")){
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果起始位置为0,且第二位跟的不是"."，则无法后续输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1){
            // "05" is cut back to "0", while "0.5" passes; the return skips any further checks
            // after the reset.
            if (!s.toString().substring(1, 2).equals(".")){
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s){

    }


}
