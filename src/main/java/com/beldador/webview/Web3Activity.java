/*
 * Opens the URL passed in the "url" extra in a configured WebView and shows the "title" extra as
 * the header, or fixed default text when the title is empty. A progress dialog and the re_layout
 * view cover the page until a timer removes both after 2 seconds. A clicked link can open another
 * instance of this same activity, given the clicked URL and the current title. Following links
 * therefore stacks screens, and back closes them one at a time.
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

public class Web3Activity extends BaseActivity {
    private WebView webview;
    private String url;
    private String title;
    private View re_layout;


    @Override
    protected int setContentView() {
        return R.layout.activity_web3;
    }

    @Override
    protected void initView() {
        // url and title are read once here; later navigation inside this WebView does not change
        // them.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webview = findViewById(R.id.webview);
        TextView tv_title= findViewById(R.id.tv_title);
        re_layout = findViewById(R.id.re_layout);
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }else{
            // Fallback header text used when no title was passed.
            tv_title.setText("明星写真");

        }

        //实现刷新块
        ProgressDialogUtils.Show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新块
                ProgressDialogUtils.Cancel();
                // Hiding re_layout after the delay reveals the WebView underneath.
                re_layout.setVisibility(View.GONE);

            }
        }, 2000);

        // Same rendering setup as WebFragment: a hardware layer, JavaScript, the page fitted to
        // screen width, default HTTP caching, and pinch zoom with the on-screen zoom buttons
        // hidden.
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // hideOther has an empty body here, so defining and calling it leaves the page
                // unchanged.
                view.loadUrl("javascript:function hideOther() {" +
                        "}");
                view.loadUrl("javascript:hideOther();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When Utils.isFastClick() returns true, the link opens in a new Web3Activity with
                // the same title and this WebView stays where it is; otherwise the WebView follows
                // the link in place.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(_mActivity, Web3Activity.class);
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


    /**
     * Finishes only the top instance, returning to the page that opened it.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
