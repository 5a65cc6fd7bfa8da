// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.series.force;

/** A node category of a graph series. */
public class Category extends com.github.abel533.echarts.series.force.Category {

    private static final long serialVersionUID = 1L;

    public Category(String name) {
        super(name);
    }
}
