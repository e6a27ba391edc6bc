/*
 * Two-column list of book entries loaded from one HTTP endpoint, with pull-to-refresh and
 * load-more. initView sets up the RecyclerView and SkillsAdapter. initData starts the first
 * request and attaches the item click, refresh and load-more listeners. Refresh and load-more both
 * wait 2000 ms, then set the shared pageNo and isLoadMore values before calling initUrl or
 * stopping. initUrl's callback reads isLoadMore to decide whether to append or replace the adapter
 * data. A tapped entry is passed whole to BookActivity.
 */
package com.beldador.fragment.demo2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.adapter.SkillsAdapter;
import com.beldador.api.HttpData;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseFragment;
import com.beldador.model.LearningModel;
import com.beldador.utils.Utils;
import com.beldador.webview.BookActivity;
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

public class Wangz2Fragment extends BaseFragment {

    private RecyclerView wangzRvview;
    private SmartRefreshLayout refreshLayout;
    private SkillsAdapter skillsAdapter;
    private List<LearningModel.BooksBean> homeList = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        wangzRvview = view.findViewById(R.id.wangz_rv_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        wangzRvview.setLayoutManager(createLayoutManager(2));
        skillsAdapter = new SkillsAdapter(R.layout.wangz_rv_2item);
        wangzRvview.setAdapter(skillsAdapter);
    }

    @Override
    protected void initData() {
        initUrl();
        //列表子项点击事件
        skillsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LearningModel.BooksBean> data = skillsAdapter.getData();
                LearningModel.BooksBean bean = data.get(position);
                Intent intent = new Intent(_mActivity,BookActivity.class);
                // The bean goes into the Intent as an extra, so LearningModel.BooksBean has to be
                // a Serializable or Parcelable type for this putExtra call to compile.
                intent.putExtra("data",bean);
                startActivity(intent);
            }
        });
        //刷新跟加载的监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reset and reload run 2000 ms later on the layout's handler, so the refresh
                // indicator stays visible for at least that long.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returns to page 1 and replace mode, so the next initUrl result replaces
                        // the list instead of being appended to it.
                        pageNo = 1;
                        isLoadMore = false;
                        if (!Utils.isCollectionEmpty(homeList)){
                            homeList.clear();
                            skillsAdapter.notifyDataSetChanged();
                        }
                        initUrl();
                        // finishRefresh is called right after initUrl starts the request, so the
                        // indicator closes before the new data arrives.
                        refreshlayout.finishRefresh();
                        // Turns load-more back on, since the load-more branch may have marked it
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
                        // The increment happens before the check. After a refresh, pageNo goes
                        // from 1 to 2, which takes the first branch: it shows the all-loaded toast
                        // and marks load-more finished without requesting anything.
                        pageNo += 1;
                        if (pageNo >1){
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

    private void initUrl(){
        HttpData.getHomeData(StringUrl.HOME_FENXIANG, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    JSONArray jsonArray = object.getJSONArray("books");
                    // Expects a top-level "books" array. Parse failures are only logged and leave
                    // the adapter as it was.
                    homeList = JSON.parseArray(jsonArray.toString(),LearningModel.BooksBean.class);
                    // isLoadMore is true only after load-more, and then the results are
                    // appended. Otherwise they replace the list.
                    if (isLoadMore){
                        skillsAdapter.addData(homeList);
                    }else {
                        skillsAdapter.setNewData(homeList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2wangz;
    }

}
