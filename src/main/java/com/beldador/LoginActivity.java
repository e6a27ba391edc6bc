/*
 * Checks the login form and, when both fields hold text after trimming, saves the phone number
 * through the base activity's spUtils under "userPhone", then replaces itself with the main
 * screen. The password is only tested for emptiness and is never stored or compared.
 */
package com.beldador;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.base.BaseActivity;

/**
 * Login screen: both fields must be filled; the phone number is stored and the main screen opens.
 * No server is called.
 */
public class LoginActivity extends BaseActivity {
    private EditText phone;
    private EditText password;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        // The phone is tested first, so with both fields empty only the phone prompt appears.
        // Input of spaces alone counts as empty.
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userPhone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString().trim())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                spUtils.put("userPhone", userPhone);
                startActivity(new Intent(_mActivity, MainActivity.class));
                // Finishing here drops the login screen from the back stack, so Back on the main
                // screen cannot return to it.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
