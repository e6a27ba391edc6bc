/*
 * Shows one fixed web page in a WebView with JavaScript and zoom enabled, and strips parts of the
 * page once it loads. After each page finishes, injected JavaScript defines and runs a function
 * that removes the first element of each of several class names. Link clicks go through
 * Utils.isFastClick. When it returns true, the URL opens in Web3Activity and the WebView stays
 * where it is; otherwise the WebView follows the link itself.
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
import com.beldador.base.BaseFragment;
import com.beldador.utils.Utils;
import com.beldador.webview.Web3Activity;

public class Web1Fragment extends BaseFragment {

    private WebView webview;
    private String title;
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        webview = view.findViewById(R.id.webview);
        // Renders the WebView in a hardware layer.
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode lets the page use its own viewport width and
        // starts it zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT uses cached resources only while they have not expired.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webview.loadUrl("http://m.ylq.com/pic/xiezhen.html");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each statement removes element [0] of one class. If a class is absent, [0] is
                // undefined and the call throws, which stops the function, so the elements after
                // it are not removed.
                String js = "function hideOther() {" +
                        "document.getElementsByClassName('header')[0].remove();" +
                        "document.getElementsByClassName('subNav')[0].remove();" +
                        "document.getElementsByClassName('nav')[0].remove();" +
                        "document.getElementsByClassName('footer')[0].remove();" +
                        "document.getElementsByClassName('load_btn')[0].remove();" +
                        "document.getElementsByClassName('bds_tsina')[0].remove();" +
                        "document.getElementsByClassName('bds_qzone')[0].remove();" +
                        "document.getElementsByClassName('shareBtn')[0].remove();" +
                        "}";
                // The first load only defines hideOther in the page, and the second runs it. Both
                // run again after every finished page, including pages the WebView navigates to in
                // place.
                view.loadUrl("javascript:"+js);
                view.loadUrl("javascript:hideOther();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击的链接在新页面中打开
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(_mActivity, Web3Activity.class);
                    intent.putExtra("url", url);
                    // Passes the title field to the new activity as its heading.
                    intent.putExtra("title", title);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                            WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

}
