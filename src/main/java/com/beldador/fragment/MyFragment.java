/*
 * Profile tab that shows the saved phone number and avatar, and opens the about, settings,
 * notification and feedback screens from their rows. The phone is read once in initData. The
 * avatar is stored as a Base64 string in SPUtils and is decoded again on every onResume, so a
 * picture saved elsewhere appears when the user comes back.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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

public class MyFragment extends BaseFragment {
    private ImageView img_touxiang;
    private TextView tv_my_notification, tv_my_opinion, tv_my_collect, tv_about, tv_setting, tv_name;
    private RelativeLayout rl_login;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        img_touxiang = view.findViewById(R.id.img_touxiang);
        tv_my_notification = view.findViewById(R.id.tv_my_notification);
        tv_my_opinion = view.findViewById(R.id.tv_my_opinion);
        tv_my_collect = view.findViewById(R.id.tv_my_collect);
        tv_about = view.findViewById(R.id.tv_about);
        tv_setting = view.findViewById(R.id.tv_setting);
        rl_login = view.findViewById(R.id.rl_login);
        tv_name = view.findViewById(R.id.tv_name);

        tv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });

        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });

        tv_my_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyNotificationActivity.class));
            }
        });

        tv_my_opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OpinionActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        // The phone is stored under "userPhone"; with no entry the name view shows empty text.
        String phone = spUtils.getString("userPhone", "");
        tv_name.setText(phone);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on each resume, rather than once in initData, picks up changes made while
        // another screen was in front.
        String base64str = spUtils.getString("base64", "");
        // With no stored string, decoding is skipped and the current image stays.
        if (!TextUtils.isEmpty(base64str)) {
            img_touxiang.setImageBitmap(stringtoBitmap(base64str));//显示图片
        }
    }

    /**
     * Decodes Base64 with the DEFAULT flags, then decodes the bytes as an image. It returns null
     * if the string is not valid Base64 (the exception is caught) or if the bytes are not a known
     * image format.
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
