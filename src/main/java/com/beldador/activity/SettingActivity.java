/*
 * Settings screen with two click handlers, one for clearing the cache and one for signing out.
 * Each shows the shared progress dialog and then acts after a one-second delay posted on a Handler
 * created in the click callback on the main thread.
 */
package com.beldador.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.LoginActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;

public class SettingActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialogUtils.Show();
                // After one second this handler only shows a success toast and cancels the dialog;
                // it does no other work.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("缓存清除成功！");
                        ProgressDialogUtils.Cancel();
                    }
                }, 1000);
            }
        });
        findViewById(R.id.tv_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialogUtils.Show();
                // After one second sign-out opens LoginActivity and then finishes this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task,
                        // the activities above it are closed instead of a new copy being stacked
                        // on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {

    }
    public void back(View view){
        _mActivity.finish();
    }
}
