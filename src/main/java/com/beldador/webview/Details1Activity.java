/*
 * Fetches a wiki entry from the home API with a fixed query and shows the page at its
 * wiki_permalink in a WebView. initView finds the WebView, turns on JavaScript and shows a
 * progress dialog that a timer closes. initData's request callback then loads the permalink, which
 * relies on webview already being assigned. It also installs a client that hides one page element
 * and keeps link clicks inside this WebView.
 */
package com.beldador.webview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Details1Activity extends BaseActivity {

    private WebView webview;
    private String id;
    private TextView title;
    private String imgurl;

    @Override
    protected int setContentView() {
        return R.layout.activity_detailweb1;
    }

    @Override
    protected void initData() {

        // The query term is fixed, so every instance requests the same entry whatever the "id"
        // extra holds.
        HttpData.getHomeData(StringUrl.HOME_HOMEDE + "隐名投资&viewbigpic=1&enlarge=1", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject =new JSONObject(response.body());
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject post = data.getJSONObject("theWiki");
                    // The value is read from data.theWiki.wiki_permalink; if any level is missing,
                    // a JSONException is raised and caught below, and nothing is loaded.
                    Object permalink = post.get("wiki_permalink");
                        webview.loadUrl(permalink.toString());
                        webview.setWebViewClient(new WebViewClient(){
                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Removes the first element with class gag_post_end after each
                                // page load; if the page has none, the script throws and the page
                                // is left as it is.
                                view.loadUrl("javascript:function hideOther() {" +
                                        "document.getElementsByClassName('gag_post_end')[0].remove();" +
                                            "}");
                                view.loadUrl("javascript:hideOther();");

                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Loads every clicked link in this same WebView, and returning
                                // true tells WebView not to handle that navigation a second time.
                                view.loadUrl(url);
                                return true;
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                            }
                        });






                } catch (JSONException e) {
                    // After a parse failure the WebView stays blank, while the timer still closes
                    // the dialog.
                    e.printStackTrace();
                }
            }

        });


    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        //实现刷新块
        ProgressDialogUtils.Show();
        // The dialog closes after 1500 ms whether or not the page has loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新块
                ProgressDialogUtils.Cancel();

            }
        },1500);

    }





    public void back(View view) {
        _mActivity.finish();
    }
}
