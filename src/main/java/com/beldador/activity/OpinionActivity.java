/*
 * Checks that the feedback text is not blank, shows the shared loading dialog, and after one
 * second on a Handler toasts a thanks, closes the dialog and finishes. The typed text is never
 * read after the blank check.
 */
package com.beldador.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ProgressDialogUtils;

/**
 * Feedback screen. Nothing is sent: a non-empty text is acknowledged after a one-second dialog and
 * the screen closes.
 */
public class OpinionActivity extends BaseActivity {
    private EditText et_opinion;

    @Override
    protected int setContentView() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        et_opinion = findViewById(R.id.et_opinion);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_opinion.getText().toString().trim())) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                ProgressDialogUtils.Show();
                // new Handler() binds to the looper of the click thread, the UI thread, so the
                // delayed block may touch the dialog and the activity. Nothing removes the post,
                // so it still runs if the screen is left within the second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("提交成功，感谢您的反馈！");
                        ProgressDialogUtils.Cancel();
                        finish();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The public method with a single View parameter is the shape that android:onClick needs.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
