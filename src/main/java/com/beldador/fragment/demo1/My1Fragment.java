/*
 * Builds a profile-style menu page whose text rows each start another activity: about, settings,
 * notifications and opinion. initView finds the views and attaches those four row listeners, and
 * initData attaches a back button that closes the host activity. When the page is shown inside
 * LicaiActivity for a type other than "A", that button ends LicaiActivity.
 */
package com.beldador.fragment.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.activity.AboutActivity;
import com.beldador.activity.MyNotificationActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.activity.SettingActivity;
import com.beldador.base.BaseFragment;

public class My1Fragment extends BaseFragment {
    private TextView tv_my_notification;
 private ImageView img_touxiang;
    private TextView tv_my_collect;
    private TextView tv_my_opinion;
private TextView tv_about;
private RelativeLayout rl_login;
private TextView tv_setting;
@Override
    protected void initView(View view, Bundle savedInstanceState) {
        img_touxiang=view.findViewById(R.id.img_touxiang);
        tv_my_notification=view.findViewById(R.id.tv_my_notification);
    tv_my_opinion=view.findViewById(R.id.tv_my_opinion);
    tv_my_collect=view.findViewById(R.id.tv_my_collect);

    tv_about=   view.findViewById(R.id.tv_about);
    tv_setting=   view.findViewById(R.id.tv_setting);
    rl_login=view.findViewById(R.id.rl_login);

    // Each row listener starts its target with a plain Intent built from getContext(), with no
    // extras or flags.
    tv_about.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            startActivity(new Intent(getContext(), AboutActivity.class));
        }
    });
    tv_setting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            startActivity(new Intent(getContext(), SettingActivity.class));
        }
    });
        tv_my_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getContext(), MyNotificationActivity.class));
            }
        });
    tv_my_opinion.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            startActivity(new Intent(getContext(), OpinionActivity.class));
        }
    });
    }

    @Override
    protected void initData() {

    // The back button is looked up through rootView rather than the view passed to initView, so
    // rootView must already hold the inflated layout when initData runs.
    rootView.findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This finishes the whole activity, not just the fragment, so the screen closes.
            _mActivity.finish();
        }
    });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my1;
    }

}
