/*
 * Shows the web page whose address arrives in the launching Intent inside a WebView, with the
 * title taken from the Intent or a fixed fallback. A progress dialog and the re_layout overlay are
 * removed by a two-second timer that does not look at load progress. After each page finishes,
 * injected JavaScript removes the first element of several page classes. A followed link either
 * opens a new instance of this activity or loads in place.
 */
package com.beldador.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;
import com.beldador.utils.Utils;

public class WebActivity extends BaseActivity {
    private View re_layout;
    private WebView webview;
    private String url;
    private String title;


    @Override
    protected int setContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webview = findViewById(R.id.webview);
        TextView tv_title = findViewById(R.id.tv_title);
        re_layout = findViewById(R.id.re_layout);
        // TextUtils.isEmpty treats both a missing (null) and an empty title extra as absent, so
        // either case shows the fallback text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);

        } else {
            tv_title.setText("娱乐资讯");

        }
        // Only the timer hides the dialog and overlay, so they vanish after 2000 ms even when the
        // page is still loading or has failed.
        ProgressDialogUtils.Show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
                re_layout.setVisibility(View.GONE);
            }
        }, 2000);


        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = webview.getSettings();
        //设置JavaScript是否可执行
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode make the page honour its own viewport width and start
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否显示缩放按钮
        settings.setBuiltInZoomControls(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first load only defines hideOther in the page, so the second load must come
                // after it for the call to resolve.
                view.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByClassName('header')[0].remove();" +
                        "document.getElementsByClassName('starsNav')[0].remove();" +
                        "document.getElementsByClassName('subNav')[0].remove();" +
                        "document.getElementsByClassName('nav')[0].remove();" +
                        "document.getElementsByClassName('footer')[0].remove();" +
                        "document.getElementsByClassName('load_btn')[0].remove();" +
                        "document.getElementsByClassName('picHeader')[0].remove();}");
                view.loadUrl("javascript:hideOther();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When Utils.isFastClick() is true, the link opens in a new WebActivity with the
                // same title, and returning true stops this view from loading it. Otherwise,
                // returning false lets this WebView navigate itself.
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

    @Override
    protected void initData() {

    }

    public void back(View view) {
        _mActivity.finish();
    }
}
