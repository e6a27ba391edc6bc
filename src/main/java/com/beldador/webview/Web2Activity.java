/*
 * Shows a post fetched by the string "id" extra. initView reads the extras, sets the header image
 * and turns on JavaScript. initData's callback then puts the post title in the TextView and
 * renders post_content as HTML in the WebView. A progress dialog is shown and closed on a fixed
 * 1.5 second timer, separate from the request.
 */
package com.beldador.webview;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Glidelode;
import com.beldador.utils.ProgressDialogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Web2Activity extends BaseActivity {
    private WebView webview;
    private String id;
    private TextView title;
    private String imgurl;

    @Override
    protected int setContentView() {
        return R.layout.activity_web2;
    }

    @Override
    protected void initData() {
        // id is set in initView, so this must run after it; otherwise the string "null" is
        // appended to the URL.
        HttpData.getHomeData(StringUrl.HOME_HOMEDERAIL + id + "&viewbigpic=1&enlarge=1", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Reads data.thePost.post_content and post_title; if any key is missing, a
                    // JSONException leaves both the title and the page blank.
                    JSONObject post = data.getJSONObject("thePost");
                    Object post_content = post.get("post_content");
                    Object post_title = post.get("post_title");
                    // toString() on a JSON null gives the text "null", and that text would be
                    // shown as the title.
                    title.setText(post_title.toString());
                    // The null base URL means relative links and images in the post content cannot
                    // resolve against a page address.
                    webview.loadDataWithBaseURL(null, post_content.toString(), "text/html", "utf-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        imgurl = getIntent().getStringExtra("imgurl");
        webview = findViewById(R.id.webview);
        title = findViewById(R.id.title);

        ImageView view= findViewById(R.id.img_pic);
        // This is the same fallback Glideimg applies itself: an empty URL shows the licai mipmap.
        if (!TextUtils.isEmpty(imgurl)) {
            Glidelode.Glideimg(_mActivity,imgurl,view);
        } else {
            view.setImageResource(R.mipmap.licai);
        }
        webview.getSettings().setJavaScriptEnabled(true);

        //实现刷新块
        ProgressDialogUtils.Show();
        // Closes the dialog after 1500 ms even if the response has not arrived yet.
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
