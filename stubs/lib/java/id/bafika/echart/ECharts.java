// Stand-in for id.bafika.echart (not served): only the members the app calls.
package id.bafika.echart;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import id.bafika.echart.options.json.GsonOption;

/**
 * A WebView that draws an ECharts option: {@link #build()} loads a page that runs echarts.js
 * with the option's JSON and the chosen theme; echarts.js is the app's asset {@value #ECHARTS_ASSET}.
 * The view needs a real height in its layout (the chart fills the page).
 */
public class ECharts extends WebView {

    static final String ECHARTS_ASSET = "echarts.min.js";
    private static final String ASSET_BASE = "file:///android_asset/";

    private GsonOption mOptions;
    private String mTheme;

    public ECharts(Context context) {
        super(context);
    }

    public ECharts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(GsonOption options) {
        mOptions = options;
    }

    /** A theme name such as Theme.LIGHT; null: the default look. */
    public void setTheme(String theme) {
        mTheme = theme;
    }

    /** Shows the chart of the options set. */
    public void build() {
        getSettings().setJavaScriptEnabled(true);
        String option = mOptions == null ? "{}" : mOptions.toString();
        // Keep the JSON from closing the script element or breaking a JS string literal.
        option = option.replace("</", "<\\/").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String theme = mTheme == null ? "null" : JSONObject.quote(mTheme);
        String script = ASSET_BASE + ECHARTS_ASSET;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>html,body{margin:0;padding:0;width:100%;height:100%;overflow:hidden;}"
                + "#chart{width:100%;height:100vh;}</style>"
                + "<script src=\"" + script + "\"></script></head>"
                + "<body><div id=\"chart\"></div><script>"
                + "var chart = echarts.init(document.getElementById('chart'), " + theme + ");"
                + "chart.setOption(" + option + ");"
                + "window.addEventListener('resize', function () { chart.resize(); });"
                + "</script></body></html>";
        loadDataWithBaseURL(ASSET_BASE, html, "text/html", "utf-8", null);
    }
}
