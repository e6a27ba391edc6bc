/*
 * Shows an article body fetched in two steps. A banner API lookup by the int "id" extra returns a
 * contentUrl, and that page is downloaded with Jsoup on a background thread. Only the elements
 * matching div.page-content are kept; they are posted back to the WebView's UI thread and rendered
 * as HTML. A progress dialog runs on a fixed 2 second timer, separate from the load.
 */
package com.beldador.webview;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.beldador.R;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Web1Activity extends BaseActivity {

    private WebView webview;
    private int id;


    @Override
    protected int setContentView() {
        return R.layout.activity_web1;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent, and that value is appended to the request URL as
        // it is.
        id = getIntent().getIntExtra("id",0);
        webview = findViewById(R.id.webview);
        //实现刷新块
        ProgressDialogUtils.Show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新块
                ProgressDialogUtils.Cancel();
            }
        },2000);


    }

    @Override
    protected void initData() {

        HttpData.getHomeData(StringUrl.HOME_DATABANNERURl + id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // Continues only when msg is exactly "Success"; any other value leaves the
                    // WebView empty, and a missing msg key throws JSONException.
                    if (object.getString("msg").equals("Success")) {
                        JSONObject data = object.getJSONObject("data");

                        final String contentUrl = data.getString("contentUrl");


                        // Jsoup.connect(...).get() blocks on the network, so it runs on a separate
                        // thread rather than inside this callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                        Document document = Jsoup.connect(contentUrl).get();
                                        // If nothing matches div.page-content, element.toString()
                                        // is an empty string and a blank page is shown; several
                                        // matches are joined in document order.
                                        final Elements element = document.select("div.page-content");
                                    // WebView may only be touched on its UI thread, so the render
                                    // is posted to it.
                                    webview.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With a null base URL, relative links and image paths
                                            // in the extracted HTML have no page address to
                                            // resolve against.
                                            webview.loadDataWithBaseURL(null,element.toString(),"text/html","utf-8",null);
                                        }


                                    });

                                }catch (Exception e){

                                }


                            }
                        }).start();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    public void back(View view) {
        _mActivity.finish();
    }
}
