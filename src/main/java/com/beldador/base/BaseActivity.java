/*
 * Base activity that runs shared setup in onCreate. It hides the action bar, locks portrait, hides
 * the soft keyboard, tints the status bar and fetches SPUtils. Only then does it have the subclass
 * supply its layout, build views and load data, in that order. On destroy it cancels OkGo requests
 * tagged with the activity.
 */
package com.beldador.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.beldador.R;
import com.beldador.utils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLayoutActivity;

public abstract class BaseActivity extends AutoLayoutActivity {
    protected BaseActivity _mActivity;
    protected long mExitTime;
    protected static final long EXIT_TIME = 2000;
    protected SPUtils spUtils;

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mExitTime = 0;
        _mActivity = this;
        //设置屏幕不旋转，强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //启动时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Only on API levels above KITKAT (19) is the status bar recolored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //修改状态栏颜色
            changeStatusBarColor(R.color.colorAccent);
        }
        // spUtils is set before the three abstract hooks run, so subclasses may read preferences
        // in initView and initData.
        spUtils = SPUtils.getInstance();
        setContentView(setContentView());
        initView();
        initData();
    }

    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void initData();

    public void changeStatusBarColor(@ColorRes int color) {
        StatusBarUtil.setStatusBarColor(_mActivity, color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity once it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

}
