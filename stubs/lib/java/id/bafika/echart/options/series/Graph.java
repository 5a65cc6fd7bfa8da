// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.series;

import id.bafika.echart.options.code.Layout;
import id.bafika.echart.options.code.Roam;
import id.bafika.echart.options.code.SeriesType;

import java.util.List;

/** A graph (nodes and links) series. */
public class Graph extends com.github.abel533.echarts.series.Graph {

    private static final long serialVersionUID = 1L;

    public Graph layout(Layout layout) {
        super.layout(layout == null ? null : layout.toOption());
        return this;
    }

    public Graph type(SeriesType type) {
        super.type(type == null ? null : type.toOption());
        return this;
    }

    public Graph roam(Roam roam) {
        super.roam(roam == null ? null : roam.toOption());
        return this;
    }

    /** The links; takes a list of this package's Link as well. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Graph links(List links) {
        super.links(links);
        return this;
    }
}
