// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.style;

/** Text colour and size. */
public class TextStyle extends com.github.abel533.echarts.style.TextStyle {

    private static final long serialVersionUID = 1L;
}
