/*
 * Static front end for one shared WebView container held in _webView. initWebView must run first,
 * because every other method except OpenWebUrl dereferences _webView. OpenUrl stores the page data
 * on the calling thread and posts the load to the UI thread, and goTop and closeWebView also do
 * their view work there. OpenWebUrl instead hands a URL to an outside app. Exceptions raised while
 * making a call are printed and not rethrown.
 */
package com.tencent.west.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.west.GameActivity;

public class WebViewUtil {
    /**
     * Returns the display width recorded by WebView.init; valid only after initWebView.
     */
    public static int getWinWidth() {
        Log.e(GameActivity.S_LOGTAG, "msActivity.getWinWidth : " + _webView.webViewData.widthPixels);
        return _webView.webViewData.widthPixels;
    }

    public static int getWinHeight() {
        Log.e(GameActivity.S_LOGTAG, "msActivity.getWinHeight : " + _webView.webViewData.heightPixels);
        return _webView.webViewData.heightPixels;
    }

    /**
     * Creates the container, records the display size, then adds it over the activity's content at
     * full display size.
     */
    public static void initWebView(Activity context) {
        try {
            _webView = new WebView(context);
            _webView.init(context);
            // The size getters run after init, so they read the values it just recorded.
            context.addContentView(_webView, new ViewGroup.LayoutParams(getWinWidth(), getWinHeight()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void goTop() {
        try {
            GameActivity.msActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Log.e(GameActivity.S_LOGTAG, "msActivity.goTop : webView.goTop");

                    // The null check covers calls made before any OpenUrl or after closeWebView.
                    if (_webView.mWebView != null)
                        _webView.mWebView.scrollTo(0, 0);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void OpenUrl(final String url, final int x, final int y, final int width,
                               final int height, final boolean isLocalPage) {
        try {
            // setData runs on the caller's thread; only load, which creates views, is posted to
            // the UI thread.
            _webView.setData(url, x, y, width, height, isLocalPage);

            GameActivity.msActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Log.e(GameActivity.S_LOGTAG, "msActivity.addContentView : msActivity.webView");

                    _webView.load();
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void OpenWebUrl(String strUrl) {
        Log.i("java", "open url: " + strUrl);
        try {
            // ACTION_VIEW lets the system choose a handling app; if none exists, startActivity
            // throws and the exception is printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
            GameActivity.msActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void closeWebView() {
        try {
            GameActivity.msActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Log.e(GameActivity.S_LOGTAG, "msActivity.closeWebView : webView.closeWebView");
                    Log.e(GameActivity.S_LOGTAG, "closeWebView");

                    // Detaches and destroys the webkit view and clears the field, so goTop and a
                    // second close skip it; the container stays attached but hidden.
                    if (_webView.mWebView != null) {
                        _webView.removeView(_webView.mWebView);
                        _webView.mWebView.destroy();
                        _webView.mWebView = null;
                    }

                    _webView.setVisibility(View.INVISIBLE);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The one shared container; null until initWebView runs.
     */
    private static WebView _webView;
}
