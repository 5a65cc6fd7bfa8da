// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.style.itemstyle;

/** The normal-state style of an item. */
public class Normal extends com.github.abel533.echarts.style.itemstyle.Normal {

    private static final long serialVersionUID = 1L;
}
