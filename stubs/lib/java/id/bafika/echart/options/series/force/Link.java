// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.series.force;

/** An edge of a graph series, between two nodes (by name or index). */
public class Link extends com.github.abel533.echarts.series.force.Link {

    private static final long serialVersionUID = 1L;

    public Link(Object source, Object target, Integer weight) {
        super(source, target, weight);
    }
}
