/*
 * Home screen that fills a banner carousel and a list of posts from two separate HTTP requests,
 * and opens Web2Activity when a banner or list item is tapped. initView builds the RecyclerView
 * and its adapter. initData then starts both requests through initUrl and attaches the list click
 * listener. Both responses carry a data.post_list array that is parsed into HomeListModel. The
 * list response feeds the adapter directly, while the banner response is turned into HomeBanner
 * items. The two requests run independently, so either may finish first.
 */
package com.beldador.fragment.demo2;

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
import com.beldador.adapter.Home2Adapter;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.banner.BannerCreator;
import com.beldador.base.BaseFragment;
import com.beldador.model.HomeBanner;
import com.beldador.model.HomeListModel;
import com.beldador.webview.Web2Activity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home2Fragment extends BaseFragment implements View.OnClickListener {

    private Home2Adapter home2Adapter;
    private RecyclerView homeRvview;
    /**
     * Each successful response assigns a new list to this field. The list click listener reads the
     * adapter's data, not this field.
     */
    private List<HomeListModel> homeList = new ArrayList<>();
    /**
     * Rebuilt by each banner response and read by the banner click listener, so a banner position
     * indexes the most recently built list.
     */
    private List<HomeBanner> homeBannerList = new ArrayList<>();
    private ConvenientBanner banner;


    @Override
    protected void initData() {
        // initView has already created home2Adapter. The listener only reads adapter data at click
        // time, so it can be set after the request starts.
        initUrl();
        //列表子项点击事件
        home2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's data at click time, so the entry matches the row shown at
                // position.
                List<HomeListModel> data = home2Adapter.getData();
                String id = data.get(position).getID();
                String imgurl = data.get(position).getPost_thumbnail();
                Intent intent = new Intent(_mActivity,Web2Activity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a Web2Activity is already in the task, the
                // activities above it are closed rather than another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id",id);
                intent.putExtra("imgurl",imgurl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        banner = view.findViewById(R.id.banner);
        homeRvview = view.findViewById(R.id.home_rv_view);
        // setHasFixedSize says adapter changes do not change the RecyclerView's own size. Nested
        // scrolling is turned off so that an outer scrolling parent handles the scroll.
        homeRvview.setHasFixedSize(true);
        homeRvview.setNestedScrollingEnabled(false);
        homeRvview.setLayoutManager(new LinearLayoutManager(_mActivity));
        home2Adapter = new Home2Adapter(R.layout.home_rv_2item);
        homeRvview.setAdapter(home2Adapter);
    }

    @Override
    public void onClick(View v) {

    }

    public void initUrl(){
        HttpData.getHomeData(StringUrl.HOME_HOME, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Expects a body shaped like {"data":{"post_list":[...]}}. A missing key or
                    // malformed body throws JSONException, which is only logged, and the adapter
                    // keeps its previous data.
                    JSONObject object = new JSONObject(response.body());
                    JSONObject str = object.getJSONObject("data");
                    JSONArray jsonArray = str.getJSONArray("post_list");
                    // The array is serialized back to text so that fastjson can map each element
                    // onto HomeListModel.
                    homeList = JSON.parseArray(jsonArray.toString(),HomeListModel.class);
                    home2Adapter.setNewData(homeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        HttpData.getHomeData(StringUrl.HOME_HOMEBANNER, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    JSONObject str = object.getJSONObject("data");
                    JSONArray jsonArray = str.getJSONArray("post_list");
                    homeList = JSON.parseArray(jsonArray.toString(),HomeListModel.class);
                    // Cleared before refilling so that a repeated response does not duplicate
                    // banner items.
                    homeBannerList.clear();
                    for (int i = 0;i < homeList.size();i++){
                        HomeBanner homeBanner = new HomeBanner();
                        // Each post's string ID is parsed to an int for HomeBanner, and its
                        // thumbnail becomes the banner picture. For example, ID "42" gives id 42.
                        homeBanner.setId(Integer.valueOf(homeList.get(i).getID()));
                        homeBanner.setPic(homeList.get(i).getPost_thumbnail());
                        homeBannerList.add(homeBanner);
                    }
                    BannerCreator.setHomeBanner(banner,homeBannerList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //广告条点击事件
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Because this listener is attached before any banner data arrives, it looks up
                // position in homeBannerList at click time. The int id is turned back into a
                // string extra, so 42 becomes "42", the same form the list click sends.
                int id = homeBannerList.get(position).getId();
                Intent intent = new Intent(_mActivity,Web2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id",id+"");
                intent.putExtra("imgurl",homeBannerList.get(position).getPic());
                startActivity(intent);
            }
        });
    }
}
