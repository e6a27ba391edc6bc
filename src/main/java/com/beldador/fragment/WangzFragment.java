/*
 * Finance news tab: a pull-to-refresh list of HomeModel items fetched from one endpoint and opened
 * in DetailsActivity with a fixed title. initData loads the first batch through initUrl, and the
 * refresh and load-more listeners each wait two seconds before acting. Refresh resets pageNo to 1,
 * clears isLoadMore and the list, then reloads; load-more advances pageNo and either ends loading
 * or fetches again.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * A refreshable list whose flag isLoadMore picks between replacing the adapter data and
 * appending to it.
 */
public class WangzFragment extends BaseFragment {

    private HomeAdapter homeAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView wangzRvview;
    private List<HomeModel> homeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wangz;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        wangzRvview = view.findViewById(R.id.wangz_rv_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // createLayoutManager from BaseFragment gives a vertical LinearLayoutManager.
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
                List<HomeModel> list = homeAdapter.getData();
                String link = list.get(position).getContent();
                List<String> listimg = list.get(position).getImageUrls();
                Intent intent = new Intent(_mActivity, DetailsActivity.class);
                try {
                    // Like the home list, this uses the second image URL when there are at least
                    // two; a null list is swallowed by the catch.
                    if (listimg.size() > 1) {
                        intent.putExtra("imgurl", listimg.get(1));
                    }
                } catch (Exception e) {

                }
                intent.putExtra("url", link);
                // Unlike the home list, a fixed title is passed to the detail screen.
                intent.putExtra("title","理财资讯");
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // The work runs 2000 ms later on the layout's message queue, so the refresh header
                // stays shown for at least that long.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        isLoadMore = false;
                        // Old rows are cleared before the reload; initUrl's callback later
                        // replaces the adapter data because isLoadMore was just set false.
                        if (!Utils.isCollectionEmpty(homeList)) {
                            homeList.clear();
                            homeAdapter.notifyDataSetChanged();
                        }
                        initUrl();
                        // finishRefresh runs right after the request is sent, not when the
                        // response arrives.
                        refreshlayout.finishRefresh();
                        // Re-enables load-more, which the load-more branch may have marked
                        // finished.
                        refreshlayout.setLoadmoreFinished(false);
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isLoadMore stays true until the next refresh resets it.
                        isLoadMore = true;
                        pageNo++;
                        // After a refresh pageNo is 1, and nothing else lowers it, so the
                        // increment gives at least 2 and this branch runs. The toast shows,
                        // load-more is marked finished, and initUrl is not called here.
                        if (pageNo > 1) {
                            ToastUtils.showLong("数据全部加载完毕");
                            refreshlayout.setLoadmoreFinished(true);
                            refreshlayout.finishLoadmore();
                        } else {
                            initUrl();
                            refreshlayout.finishLoadmore();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initUrl() {
        HttpData.getHomeData(StringUrl.WANG_DATA, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject;
                JSONArray jsonArray;
                String content;
                try {
                    // Same nested format as the home list: "content" is a JSON string that holds
                    // the "data" array.
                    jsonObject = new JSONObject(response.body());
                    content = jsonObject.getString("content");
                    jsonObject = new JSONObject(content);
                    jsonArray = jsonObject.getJSONArray("data");
                    // homeList is reassigned to the parsed page, so after a load-more it holds
                    // only the newest batch, not every row shown.
                    homeList = JSON.parseArray(jsonArray.toString(), HomeModel.class);
                    if (isLoadMore) {
                        homeAdapter.addData(homeList);
                    } else {
                        homeAdapter.setNewData(homeList);
                    }
                } catch (JSONException e) {
                    // Bad JSON is only logged, and the adapter keeps its current rows.
                    e.printStackTrace();
                }
            }
        });
    }

}
