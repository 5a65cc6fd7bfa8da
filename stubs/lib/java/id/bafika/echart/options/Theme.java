// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart.options;

/** Names of the ECharts themes, for ECharts.setTheme(String). */
public final class Theme {

    private Theme() {
    }

    public static final String LIGHT = "light";
}
