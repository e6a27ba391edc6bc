/*
 * Shows HomeModel items fetched from StringUrl.WANG_DATA in a RecyclerView with pull-to-refresh
 * and load-more. initView builds the list and its adapter. initData sends the first request and
 * attaches the item-click, refresh and load-more listeners. Before calling initUrl, the refresh
 * and load-more handlers set the inherited isLoadMore flag, and initUrl reads that flag to decide
 * whether the parsed items are appended or replace the adapter data.
 */
package com.beldador.fragment.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.activity.DetailsActivity;
import com.beldador.adapter.HomeAdapter;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseFragment;
import com.beldador.model.HomeModel;
import com.beldador.utils.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wangz1Fragment extends BaseFragment {
    private RecyclerView wangzRvview;
    private SmartRefreshLayout refreshLayout;
    /**
     * initUrl reassigns this to each newly parsed page, so it holds the most recent response and
     * does not collect pages.
     */
    private List<HomeModel> homeList = new ArrayList<>();
    private HomeAdapter homeAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        wangzRvview = view.findViewById(R.id.wangz_rv_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        wangzRvview.setLayoutManager(createLayoutManager());


        homeAdapter = new HomeAdapter(R.layout.home_rv_item);


        wangzRvview.setAdapter(homeAdapter);
    }

    @Override
    protected void initData() {
        initUrl();

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeModel> data = homeAdapter.getData();
                String content = data.get(position).getContent();
                List<String> imageUrls = data.get(position).getImageUrls();

                Intent intent = new Intent(_mActivity, DetailsActivity.class);
                // The second image URL is passed only when there are at least two. Any exception
                // here, such as imageUrls being null, is swallowed and the activity still starts
                // without imgurl.
                try {
                    if (imageUrls.size()>1){
                        intent.putExtra("imgurl",imageUrls.get(1));

                    }
                } catch (Exception e) {
                }
                intent.putExtra("url", content);
                intent.putExtra("title", "理财资讯");
                startActivity(intent);

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 2000 ms delay, paging resets to the first page and isLoadMore is
                // cleared, so the response replaces the adapter data. finishRefresh is called as
                // soon as the request is sent, not when it returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        isLoadMore = false;
                        // Clearing homeList and notifying the adapter empties the list at once,
                        // before the new response arrives.
                        if (!Utils.isCollectionEmpty(homeList)) {
                            homeList.clear();
                            homeAdapter.notifyDataSetChanged();
                        }
                        initUrl();
                        refreshlayout.finishRefresh();
                        // Turns load-more back on, since the load-more handler may have marked it
                        // finished.
                        refreshlayout.setLoadmoreFinished(false);


                    }
                }, 2000);
            }
        });


        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;

                        // Trace: after a refresh sets pageNo to 1, the first load-more raises it
                        // to 2. Because 2 > 1, this branch runs, shows the all-loaded toast and
                        // marks load-more finished without sending a request.
                        pageNo++;
                        if (pageNo > 1) {
                            ToastUtils.showLong("数据全部加载完毕");

                            refreshlayout.setLoadmoreFinished(true);
                            refreshlayout.finishLoadmore();
                            return;
                        }

                        initUrl();
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    private void initUrl() {
        HttpData.getHomeData(StringUrl.WANG_DATA, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // The body is nested: the content field holds a JSON string that is parsed
                    // again, and its data array is mapped to HomeModel objects with fastjson.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String content = jsonObject.getString("content");
                    JSONObject jsonObject1 = new JSONObject(content);
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    homeList = JSON.parseArray(jsonArray.toString(), HomeModel.class);


                    // When isLoadMore is true the page is added after the current items; when
                    // false it replaces them.
                    if (isLoadMore) {
                        homeAdapter.addData(homeList);
                    } else {
                        homeAdapter.setNewData(homeList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wangz1;
    }

    /**
     * Closes the host activity when called.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
