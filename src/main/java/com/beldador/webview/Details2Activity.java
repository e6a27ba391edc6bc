/*
 * Shows the page from the intent's "url" extra in a WebView with JavaScript on, under the "title"
 * extra. initView fills the views and shows a progress dialog, which a posted task cancels after
 * 1500 ms whether or not the page has loaded. initData reads the webview field that initView sets,
 * so it must run after initView; it then installs the link client and loads the URL.
 */
package com.beldador.webview;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;

/**
 * Shows the wiki page passed as "url" under the "title" heading.
 */
public class Details2Activity extends BaseActivity {

    private WebView webview;

    @Override
    protected int setContentView() {
        return R.layout.activity_detailweb2;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        ProgressDialogUtils.Show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
            }
        }, 1500);
    }

    @Override
    protected void initData() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView.
                view.loadUrl(url);
                // True marks the URL as handled here, so the WebView does not load it a second
                // time.
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    public void back(View view) {
        _mActivity.finish();
    }
}
