// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.code;

/** Mirrors com.github.abel533.echarts.code.Layout (the values the app uses). */
public enum Layout {
    force;

    /** The same value in the option model behind these classes. */
    public com.github.abel533.echarts.code.Layout toOption() {
        return com.github.abel533.echarts.code.Layout.valueOf(name());
    }
}
