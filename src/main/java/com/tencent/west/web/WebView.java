/*
 * An AbsoluteLayout container that hosts one android.webkit.WebView at a pixel rectangle on
 * screen. Calls go in order: init records the display size, setData stores the URL and rectangle,
 * and load builds a fresh webkit view, places it and loads the page. webViewData is the state
 * these steps share, so load before setData uses its default field values.
 */
package com.tencent.west.web;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.tencent.west.GameActivity;

public class WebView extends AbsoluteLayout {

    public WebView(Context context) {
        super(context);
    }

    /**
     * Reads the display metrics of the given activity; WebViewUtil later uses these width and
     * height values to size this container.
     */
    public void init(Activity context) {
        Log.e(GameActivity.S_LOGTAG, "WebView:init()");

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        webViewData.heightPixels = dm.heightPixels;
        webViewData.widthPixels = dm.widthPixels;
    }

    /**
     * Only records the values; nothing is shown until load runs.
     */
    public void setData(String url, int x, int y, int width, int height, boolean isLocalPage) {
        Log.e(GameActivity.S_LOGTAG, "WebView:setData()");

        Log.e(GameActivity.S_LOGTAG, "url : " + url);
        Log.e(GameActivity.S_LOGTAG, "x : " + x);
        Log.e(GameActivity.S_LOGTAG, "y : " + y);
        Log.e(GameActivity.S_LOGTAG, "width : " + width);
        Log.e(GameActivity.S_LOGTAG, "height : " + height);
        Log.e(GameActivity.S_LOGTAG, "isLocalPage : " + isLocalPage);

        webViewData.url = url;
        webViewData.x = x;
        webViewData.y = y;
        webViewData.width = width;
        webViewData.height = height;
        webViewData.isLocalPage = isLocalPage;
    }
    // 打开网页:x,y为网页在屏幕上的坐标，width为网页在屏幕上的宽度，height为网页在屏幕上的高度

    public void load() {
        Log.e(GameActivity.S_LOGTAG, "WebView:OpenUrl() : " + webViewData.url);

        // Each call creates and adds a new webkit view; the previous one is removed only by
        // WebViewUtil.closeWebView.
        mWebView = new android.webkit.WebView(GameActivity.msActivity);
        addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true); // 启动JavaScript支持
        mWebView.setWebViewClient(new WestWebViewClient());

        // 移除系统默认注入的JavaScript接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }

        // The stored x, y, width and height are written into the params object the view now holds.
        mWebView.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mWebView.getLayoutParams();
        lp.x = webViewData.x;
        lp.y = webViewData.y;
        lp.width = webViewData.width;
        lp.height = webViewData.height;

        if (webViewData.isLocalPage) {
            mWebView.loadUrl("file:///android_asset/" + webViewData.url); // 从assets目录下面的加载html
        } else {
            mWebView.loadUrl(webViewData.url);
        }

        // Needed because closeWebView leaves the container INVISIBLE.
        this.setVisibility(View.VISIBLE);
    }

    public android.webkit.WebView mWebView;
    public WebViewData    webViewData = new WebViewData();
}
