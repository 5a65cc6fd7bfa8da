/*
 * Shows one web page inside a WebView. initView reads the "url" and "title" extras, sets up the
 * title bar and status bar, and turns on JavaScript, DOM storage and fit-to-width layout. initData
 * then loads the url if there is one. Back steps through the page history before closing, and
 * onDestroy tears down the WebView before the activity. The MyView callbacks are empty because
 * this screen sends no presenter requests.
 */
package com.melvivo.studycat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.view.MyView;

/**
 * Web page screen for the agreements and other links: loads the extra "url" and shows the extra
 * "title" in the title bar. Links stay inside the WebView, and Back walks the page history first.
 */
public class CompassActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Both fields stay null when the intent has no extras. A missing key gives an empty string
     * instead.
     */
    private String url;
    private String title;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url", "");
            title = extras.getString("title", "");
        }
        // The null check covers the no-extras case, so the title bar always gets a string. The
        // true argument shows the back arrow.
        addTitleBarOrdinary(title == null ? "" : title, true, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);

        WebSettings settings = webView.getSettings();
        // Pages that rely on scripts or localStorage need both of these settings, or they load
        // without working.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together these lay the page out at its viewport width and zoom out to fit the screen, so
        // wide pages are not cropped.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this WebView rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            // Newer systems call the request overload and older ones call the String overload.
            // Returning false from both lets the WebView load the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // A plain WebChromeClient gives JavaScript dialogs such as alert() a handler, so they can
        // appear.
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // With no url the WebView stays blank, and Back simply closes the screen.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // While the page has history, Back goes to the previous page. Only on the first page does
        // it close the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of the layout and destroyed so the page stops running.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        // super.onDestroy runs last, after the WebView is already torn down.
        super.onDestroy();
    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }
}
