/*
 * FragmentPagerAdapter over a caller-supplied list of fragments and a parallel array of titles. It
 * also has a helper that inflates a custom tab view showing a page's title.
 */
package com.beldador.fragment.demo4;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beldador.R;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Uses the same positions as mFragment, so it needs at least getCount() entries. Otherwise
     * getPageTitle and getTabView throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitle;
    private final ArrayList<Fragment> mFragment;
    private final Activity mActivity;
    private final String[] url;

    public MyPagerAdapter(FragmentManager fm, String[] title, ArrayList<Fragment> fragment, Activity activity, String[] tab) {
        super(fm);
        mTitle = title;
        mFragment = fragment;
        mActivity = activity;
        url = tab;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing fragment from the list instead of creating one, and attaches a
        // "position" argument holding its page index, for example 2 for the third page.
        Fragment fragment = mFragment.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout params on the custom_tab root are not applied
        // here.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_tab, null);
        TextView tv = view.findViewById(R.id.news_title);
        tv.setText(mTitle[position]);
        return view;
    }

}
