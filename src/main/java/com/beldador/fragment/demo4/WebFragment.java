/*
 * Shows one of eight fixed category pages in a WebView, picked by the "position" argument, and
 * removes the site's navigation once each page finishes loading. initView reads the index, sets up
 * the WebView, starts the load and installs a client. The client's onPageFinished injects
 * JavaScript that removes page chrome, and its shouldOverrideUrlLoading may open a clicked link in
 * WebActivity instead of navigating in place.
 */
package com.beldador.fragment.demo4;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldador.R;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseFragment;
import com.beldador.utils.Utils;
import com.beldador.webview.WebActivity;

public class WebFragment extends BaseFragment {

    private WebView webview;
    /**
     * Sent as the "title" extra when a link opens WebActivity.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;

    }

    /**
     * Category URLs indexed by the "position" argument: position 0 loads HOME_yule and position 7
     * loads HOME_gushi; a position outside 0..7 makes url[index] throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] url = {StringUrl.HOME_yule, StringUrl.HOME_shishang, StringUrl.HOME_dainying, StringUrl.HOME_lvyou, StringUrl.HOME_keji, StringUrl.HOME_shuma, StringUrl.HOME_meishi
            , StringUrl.HOME_gushi};

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Needs an arguments bundle; getInt returns 0 when "position" is absent, so a missing key
        // loads the first category.
        int index = getArguments().getInt("position");
        webview = view.findViewById(R.id.webview);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With the wide viewport above, the page is laid out at its own width and then zoomed out
        // to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webview.loadUrl(url[index]);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Defines hideOther in the page, which removes the first element of each listed
                // class; if a class has no element, [0] is undefined, the script throws there and
                // the later removals are skipped.
                view.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByClassName('header')[0].remove();" +
                        "document.getElementsByClassName('subNav')[0].remove();" +
                        "document.getElementsByClassName('nav')[0].remove();"+
                        "document.getElementsByClassName('footer')[0].remove();"+
                        "document.getElementsByClassName('load_btn')[0].remove();"+
                        "}");
                // Runs the function defined by the previous load; this happens after every
                // finished page, including pages reached by following links.
                view.loadUrl("javascript:hideOther();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When Utils.isFastClick() returns true, the link opens in a new WebActivity and
                // returning true keeps this WebView where it is; otherwise returning false lets
                // the WebView load the link itself.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(_mActivity, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    return true;
                }

                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }


}
