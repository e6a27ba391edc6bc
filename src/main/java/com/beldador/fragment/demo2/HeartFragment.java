/*
 * Shows a fixed layout of five tappable rows; tapping a row opens Details2Activity for that row's
 * title. initView makes this fragment the click listener of all five rows. onClick maps the
 * clicked view's id to a title string, and IntentWeb turns that title into both the page URL and
 * the screen heading.
 */
package com.beldador.fragment.demo2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldador.R;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseFragment;
import com.beldador.webview.Details2Activity;

public class HeartFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.heart_line).setOnClickListener(this);
        view.findViewById(R.id.heart_line1).setOnClickListener(this);
        view.findViewById(R.id.heart_line2).setOnClickListener(this);
        view.findViewById(R.id.heart_line3).setOnClickListener(this);
        view.findViewById(R.id.heart_line4).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any view other than the five rows match no branch and do nothing.
        if (id == R.id.heart_line) {
            IntentWeb("投资理念");
        } else if (id == R.id.heart_line1) {
            IntentWeb("天使资本");
        } else if (id == R.id.heart_line2) {
            IntentWeb("投资效益");
        } else if (id == R.id.heart_line3) {
            IntentWeb("家族办公室");
        } else if (id == R.id.heart_line4) {
            IntentWeb("高净值客户");
        }
    }

    private void IntentWeb(String title){
        Intent intent = new Intent(_mActivity, Details2Activity.class);
        // The title is appended as-is to the end of the base URL constant, so one string picks the
        // page and also labels the screen.
        intent.putExtra("url",StringUrl.HOME_HOMEDETAB+title);
        intent.putExtra("title",title);
        startActivity(intent);
    }
}
