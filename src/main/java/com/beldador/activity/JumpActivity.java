/*
 * Lists HomeModel items fetched from the URL passed in the launching Intent, and shows the
 * Intent's title in the header. initView reads the extras and attaches HomeAdapter, so it must run
 * before initData, which sends the first request and registers the click, refresh and load-more
 * listeners. Every request goes through initUrl. Its callback unwraps a JSON string nested under
 * "content" and either replaces or appends the adapter's data, depending on isLoadMore. Tapping a
 * row opens DetailsActivity with that row's content as the "url" extra.
 */
package com.beldador.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.adapter.HomeAdapter;
import com.beldador.api.HttpData;
import com.beldador.base.BaseActivity;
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

public class JumpActivity extends BaseActivity {
    private RecyclerView wangzRvview;
    private SmartRefreshLayout refreshLayout;
    private HomeAdapter homeAdapter;
    /**
     * Holds the list parsed from the most recent response; initUrl reassigns it, so the refresh
     * handler clears that latest list rather than an accumulated one.
     */
    private List<HomeModel> homeList = new ArrayList<>();
    /**
     * Read inside initUrl's callback: true appends the parsed items to the adapter, false replaces
     * its data.
     */
    protected boolean isLoadMore;
    protected int pageCount;
    /**
     * Starts at 1 and is only reset to 1 or incremented, so the first load-more after a refresh
     * always lifts it to at least 2.
     */
    protected int pageNo = 1;
    private String url;
    /**
     * Holds the "title" extra; it is shown in the header and forwarded to DetailsActivity.
     */
    private String type;

    @Override
    protected int setContentView() {
        return R.layout.activity_jump;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(type);
        wangzRvview = findViewById(R.id.wangz_rv_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        wangzRvview.setLayoutManager(createLayoutManager());
        homeAdapter = new HomeAdapter(R.layout.home_rv_item);
        wangzRvview.setAdapter(homeAdapter);
    }

    @Override
    protected void initData() {
        // The first load runs with isLoadMore false, so its response replaces the adapter's
        // data.
        initUrl();
        // 条目点击
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position matches the rows on screen
                // after appends.
                List<HomeModel> data = homeAdapter.getData();
                String content = data.get(position).getContent();
                List<String> imageUrls = data.get(position).getImageUrls();
                Intent intent = new Intent(_mActivity, DetailsActivity.class);
                // Only the second image URL is forwarded, and only when there are at least two; a
                // null list throws here and the exception is swallowed, so the detail screen opens
                // without an "imgurl" extra.
                try {
                    if (imageUrls.size() > 1) {
                        intent.putExtra("imgurl", imageUrls.get(1));
                    }
                } catch (Exception e) {

                }
                intent.putExtra("url", content);
                intent.putExtra("title", type);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Both listeners wait 2000 ms before acting, so the indicator stays visible for at
                // least two seconds.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        isLoadMore = false;
                        // 清空数据
                        if (!Utils.isCollectionEmpty(homeList)) {
                            homeList.clear();
                            homeAdapter.notifyDataSetChanged();
                        }
                        initUrl();
                        // initUrl only starts an asynchronous request, so the refresh indicator is
                        // finished before the new data arrives.
                        refreshlayout.finishRefresh();
                        // Turns load-more back on after the load-more handler has turned it off.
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
                        pageNo++;
                        // pageNo is at least 1 before the increment, so this branch runs (for
                        // example, 1 becomes 2): the toast appears, load-more is turned off until
                        // the next refresh, and the code below the block does not run on this
                        // path.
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

    /**
     * 请求网址
     */
    private void initUrl() {
        HttpData.getHomeData(url, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed twice, because the top-level "content" field is itself a
                    // JSON string holding an object with the "data" array. A missing key or
                    // malformed text throws JSONException, which is only logged, and the list
                    // stays as it was.
                    JSONObject object = new JSONObject(response.body());
                    String content = object.getString("content");
                    JSONObject object2 = new JSONObject(content);
                    JSONArray jsonArray = object2.getJSONArray("data");
                    homeList = JSON.parseArray(jsonArray.toString(), HomeModel.class);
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

    /**
     * Finishes this screen through _mActivity, returning to the screen that started it.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
