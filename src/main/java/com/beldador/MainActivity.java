/*
 * Builds nine page fragments in initView, then initData wires them through MyPagerAdapter into a
 * ViewPager and a TabLayout whose tabs get custom views. initData relies on initView having
 * already filled mFragment and found both views. Back uses a two-press timer held in the base
 * activity's mExitTime and EXIT_TIME.
 */
package com.beldador;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.base.BaseActivity;
import com.beldador.fragment.HomeFragment;
import com.beldador.fragment.MyFragment;
import com.beldador.fragment.WangzFragment;
import com.beldador.fragment.demo2.HeartFragment;
import com.beldador.fragment.demo2.Home2Fragment;
import com.beldador.fragment.demo2.Wangz2Fragment;
import com.beldador.fragment.demo4.Home4Fragment;
import com.beldador.fragment.demo4.MyPagerAdapter;
import com.beldador.fragment.demo4.Web1Fragment;
import com.beldador.fragment.demo4.Web2Fragment;

import java.util.ArrayList;

/**
 * Hosts the app's fragments as pages of one bottom tab bar. Back must be pressed twice to leave.
 */
public class MainActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    ArrayList<Fragment> mFragment = new ArrayList<>();
    /**
     * Tab titles by page index. MyPagerAdapter indexes this array by position, so it needs at
     * least as many entries as mFragment, which is nine each here.
     */
    String[] mTitle = {"首页", "理财", "干货", "书籍", "百科", "频道", "写真", "热点", "我的"};

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The order of this list must match mTitle.
        mFragment.add(new HomeFragment());
        mFragment.add(new WangzFragment());
        mFragment.add(new Home2Fragment());
        mFragment.add(new Wangz2Fragment());
        mFragment.add(new HeartFragment());
        mFragment.add(new Home4Fragment());
        mFragment.add(new Web1Fragment());
        mFragment.add(new Web2Fragment());
        mFragment.add(new MyFragment());
        mViewPager = findViewById(R.id.main_viewpager);
        mTabLayout = findViewById(R.id.main_tabs);
    }

    @Override
    protected void initData() {
        // A limit equal to the page count keeps every page alive, so swiping far away never
        // destroys and rebuilds a page fragment.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        MyPagerAdapter adapter = new MyPagerAdapter(
                getSupportFragmentManager(), mTitle, mFragment, this, mTitle);
        mViewPager.setAdapter(adapter);
        // Page 0 is the first title's fragment.
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // Custom views can only be set after setupWithViewPager has created the tabs.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The times are wall-clock milliseconds. A press more than EXIT_TIME after the last prompt
        // shows the prompt again and restarts the window. A second press inside that window
        // finishes the activity.
        if (System.currentTimeMillis() - mExitTime > EXIT_TIME) {
            ToastUtils.showShort("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
