/*
 * Hosts four WebFragment pages in a ViewPager with a TabLayout strip, plus a loading cover that is
 * removed after two seconds. initView creates the pages and finds the views. initData, which
 * depends on those pages existing, builds MyPagerAdapter, links the tabs to the pager and gives
 * each tab a custom view.
 */
package com.beldador.fragment.demo4;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.utils.ProgressDialogUtils;

import java.util.ArrayList;

public class Home4Fragment extends BaseFragment {

    private static int TAB_MARGIN_DIP = 20;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    ArrayList<Fragment> mFragment = new ArrayList<>();
    String[] Url = {"aaa", "aaaa"};
    String[] mTitle = {"综合", "星闻", "电影", "电视"};
    private WebFragment tabFragment1;
    private WebFragment tabFragment2, tabFragment3, tabFragment4;


    @Override
    protected void initData() {
        // 不丢失 viewpager 的状态
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // mFragment was filled in initView, so the offscreen limit set above is 4, enough to keep
        // every one of the four pages alive.
        MyPagerAdapter adapter = new MyPagerAdapter(
                getChildFragmentManager(), mTitle, mFragment, _mActivity, Url);
        mViewPager.setAdapter(adapter);  //设置Adapter
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);

        //设置tab样式，必须在setupWithViewPager之后设置，可使用getTabAt获取到对应tab，然后设置Customview。
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // The tab count comes from the adapter's count of 4, so every index has a matching
            // entry in mTitle.
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home4;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabFragment1 = new WebFragment();
        tabFragment2 = new WebFragment();
        tabFragment3 = new WebFragment();
        tabFragment4 = new WebFragment();

        // Cleared before refilling so that a second initView call does not leave eight pages in
        // the list.
        mFragment.clear();
        mFragment.add(tabFragment1);
        mFragment.add(tabFragment2);
        mFragment.add(tabFragment3);
        mFragment.add(tabFragment4);

        mViewPager = view.findViewById(R.id.viewpagerz); //初始化ViewPager
        mTabLayout = view.findViewById(R.id.cirle_tabs); //初始化TabLayout

        // The progress dialog and the re_layout cover are removed after a fixed 2000 ms, not when
        // any page finishes loading.
        ProgressDialogUtils.Show();
        final View re_layout = view.findViewById(R.id.re_layout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.Cancel();
                re_layout.setVisibility(View.GONE);
            }
        },2000);
    }
}
