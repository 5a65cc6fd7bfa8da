// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options;

/** A text label (ECharts "label"). */
public class Label extends com.github.abel533.echarts.Label {

    private static final long serialVersionUID = 1L;
}
