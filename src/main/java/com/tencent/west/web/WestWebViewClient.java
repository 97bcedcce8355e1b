package com.tencent.west.web;

import android.webkit.WebViewClient;

/**
 * Keeps the links that a page follows inside the game's web view instead of a browser.
 */
public class WestWebViewClient extends WebViewClient {
}
