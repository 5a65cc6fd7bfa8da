// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.style;

import id.bafika.echart.options.code.LinkType;

/** Style of the links of a graph. */
public class LinkStyle extends com.github.abel533.echarts.style.LinkStyle {

    private static final long serialVersionUID = 1L;

    public LinkStyle type(LinkType type) {
        super.type(type == null ? null : type.toOption());
        return this;
    }
}
