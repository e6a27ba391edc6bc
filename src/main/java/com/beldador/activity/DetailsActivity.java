package com.beldador.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Glidelode;

/**
 * Article screen: the title, the "imgurl" picture and the "url" page in a WebView.
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        String imgurl = getIntent().getStringExtra("imgurl");
        String title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        // A missing or empty title falls back to the fixed label.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("资讯详情");
        }
        // An empty URL shows the licai placeholder.
        Glidelode.Glideimg(_mActivity, imgurl, findViewById(R.id.img_pic));
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps tapped links in this WebView.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    public void back(View view) {
        _mActivity.finish();
    }
}
