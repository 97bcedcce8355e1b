package com.tencent.west.web;

/**
 * What WebView keeps: the screen size from init and the page that setData gave.
 */
public class WebViewData {
    public int widthPixels;
    public int heightPixels;

    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean isLocalPage;
}
