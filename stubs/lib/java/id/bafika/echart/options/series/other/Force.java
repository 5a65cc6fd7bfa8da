// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.series.other;

/** Force layout settings of a graph series. */
public class Force extends com.github.abel533.echarts.series.other.Force {

    private static final long serialVersionUID = 1L;
}
