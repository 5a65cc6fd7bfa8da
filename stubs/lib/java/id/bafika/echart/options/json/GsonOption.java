// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.json;

/** The whole chart option; toString() gives its JSON. */
public class GsonOption extends com.github.abel533.echarts.json.GsonOption {

    private static final long serialVersionUID = 1L;
}
