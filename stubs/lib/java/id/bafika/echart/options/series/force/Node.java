// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.series.force;

import id.bafika.echart.options.style.ItemStyle;

/** A node of a graph series. */
public class Node extends com.github.abel533.echarts.series.force.Node {

    private static final long serialVersionUID = 1L;

    public Node(Integer category, String name, Integer value) {
        super(category, name, value);
    }

    /** The node's style, created on first use. */
    @Override
    public ItemStyle itemStyle() {
        Object style = get("itemStyle");
        if (!(style instanceof ItemStyle)) {
            ItemStyle created = new ItemStyle();
            put("itemStyle", created);
            return created;
        }
        return (ItemStyle) style;
    }
}
