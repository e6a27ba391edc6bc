/*
 * Base fragment that builds its view in onCreateView. It records the host activity, inflates the
 * subclass layout, hides the soft keyboard and fetches SPUtils. It then calls initView and
 * initData in that order before returning the root view. Subclasses share pageNo and isLoadMore
 * for paging, and OkGo requests tagged with the fragment are cancelled in onDestroy.
 */
package com.beldador.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity _mActivity;
    /**
     * Paging starts at page 1; subclasses reset and advance it.
     */
    protected int pageNo = 1;
    protected int pageCount;
    protected boolean netWorkState;
    private boolean netWorkState1;
    protected boolean isLoadMore;
    protected SPUtils spUtils;


    protected abstract int getLayoutId();

    protected abstract void initView(View view,Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        _mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        netWorkState1 = netWorkState;
        spUtils = SPUtils.getInstance();
        initView(rootView,savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Grid variant with spanCount items per row, e.g. 2 gives two columns.
     */
    protected RecyclerView.LayoutManager createLayoutManager(int spanCount) {
        return new GridLayoutManager(_mActivity, spanCount);
    }

}
