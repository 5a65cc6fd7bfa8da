// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.style;

/** Item style (normal state). */
public class ItemStyle extends com.github.abel533.echarts.style.ItemStyle {

    private static final long serialVersionUID = 1L;
}
