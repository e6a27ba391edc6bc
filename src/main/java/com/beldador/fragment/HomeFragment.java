/*
 * Home tab that shows a picture banner above a list of articles. initView wires two shortcut rows
 * and the list, and initData calls initUrl, which sends two independent requests. One request
 * fills the adapter with HomeModel items; the other fills homeBanner and hands it to
 * BannerCreator. Tapping a list item opens DetailsActivity with the item's content and possibly an
 * image URL. Tapping a banner page opens Web1Activity with the banner id, and the shortcut rows
 * open JumpActivity with a fixed URL and title.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.activity.DetailsActivity;
import com.beldador.activity.JumpActivity;
import com.beldador.adapter.HomeAdapter;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.banner.BannerCreator;
import com.beldador.base.BaseFragment;
import com.beldador.model.HomeBanner;
import com.beldador.model.HomeModel;
import com.beldador.webview.Web1Activity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private ConvenientBanner banner;
    private HomeAdapter homeAdapter;
    private List<HomeModel> homeList = new ArrayList<>();
    private List<HomeBanner> homeBanner = new ArrayList<>();
    private RecyclerView homeRvview;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.line1).setOnClickListener(this);
        view.findViewById(R.id.line2).setOnClickListener(this);

        banner = view.findViewById(R.id.banner);
        homeRvview = view.findViewById(R.id.home_rv_view);
        //该设置是让RecycleView大小固定不变，不根据内容变化
        homeRvview.setHasFixedSize(true);
        // Nested scrolling is off, so this list does not hand scroll events to a nested-scrolling
        // parent.
        homeRvview.setNestedScrollingEnabled(false);
        homeRvview.setLayoutManager(new LinearLayoutManager(_mActivity));

        homeAdapter = new HomeAdapter(R.layout.home_rv_item);
        homeRvview.setAdapter(homeAdapter);
    }

    @Override
    protected void initData() {
        initUrl();
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeModel> list = homeAdapter.getData();
                String link = list.get(position).getContent();
                List<String> listimg = list.get(position).getImageUrls();
                Intent intent = new Intent(_mActivity, DetailsActivity.class);
                // A null image list throws here and is swallowed, so the detail screen still opens
                // with only the url extra.
                try {
                    // Uses the second image URL, and only when there are at least two.
                    if (listimg.size() > 1) {
                        intent.putExtra("imgurl", listimg.get(1));
                    }
                } catch (Exception e) {

                }
                intent.putExtra("url", link);
                startActivity(intent);
            }
        });
    }

    public void initUrl() {
        // The response body is an object whose "content" field is itself a JSON string, so it is
        // parsed a second time to reach the "data" array, e.g. {"content":"{\"data\":[...]}"}.
        HttpData.getHomeData(StringUrl.HOME_DATA, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject;
                JSONArray jsonArray;
                String content;
                try {
                    jsonObject = new JSONObject(response.body());
                    content = jsonObject.getString("content");
                    jsonObject = new JSONObject(content);
                    jsonArray = jsonObject.getJSONArray("data");
                    // fastjson maps the array to HomeModel objects; setNewData replaces whatever
                    // the adapter held.
                    homeList = JSON.parseArray(jsonArray.toString(), HomeModel.class);
                    homeAdapter.setNewData(homeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The banner endpoint returns a bare JSON array, unlike the list endpoint.
        HttpData.getHomeData(StringUrl.HOME_DATABANNER, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response.body());
                    // homeBanner is replaced here, so the banner click listener below reads the
                    // latest list by position.
                    homeBanner = JSON.parseArray(jsonArray.toString(), HomeBanner.class);
                    BannerCreator.setHomeBanner(banner, homeBanner);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The listener is set right after the requests are sent; it looks up homeBanner at tap
        // time, so it sees the list loaded by the callback.
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int id = homeBanner.get(position).getId();

                Intent intent = new Intent(getContext(), Web1Activity.class);
                intent.putExtra("title", "新闻资讯");
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two rows are ignored.
        switch (v.getId()) {
            case R.id.line1:
                IntentWeb(StringUrl.HOME_DATAJQ, "闲时兼职");
                break;
            case R.id.line2:
                IntentWeb(StringUrl.HOME_DATAZC, "职场技巧");
                break;
        }
    }

    /**
     * Both shortcut rows share this launcher; only the URL and title differ.
     */
    private void IntentWeb(String url, String title) {
        Intent intent = new Intent(_mActivity, JumpActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
