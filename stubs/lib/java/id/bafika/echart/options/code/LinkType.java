// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options.code;

/** Mirrors com.github.abel533.echarts.code.LinkType (the values the app uses). */
public enum LinkType {
    curve;

    /** The same value in the option model behind these classes. */
    public com.github.abel533.echarts.code.LinkType toOption() {
        return com.github.abel533.echarts.code.LinkType.valueOf(name());
    }
}
