/*
 * Shows a circular menu of five labelled icons and sends each tap to a screen. Four entries open a
 * web page through WebActivity, the fifth opens JumpActivity, and the centre opens LicaiActivity.
 * The position passed to the click listener indexes the parallel mItemTexts and mItemImgs arrays,
 * so position 0 is the first label and icon.
 */
package com.beldador.fragment.demo1;

import android.content.Intent;
import android.view.View;

import com.beldador.R;
import com.beldador.activity.JumpActivity;
import com.beldador.api.StringUrl;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Utils;
import com.beldador.view.CircleMenuLayout;
import com.beldador.webview.WebActivity;

public class HomeActivity extends BaseActivity {


    private CircleMenuLayout mCircleMenuLayout;

    /**
     * Labels and icons are matched by index, so both arrays must keep the same length and order as
     * the pos branches in itemClick.
     */
    private String[] mItemTexts = new String[]{"面试指南 ",
            "薪资资讯", "简历指导",
            "高薪跳槽", "闲时兼职"};
    private int[] mItemImgs = new int[]{R.mipmap.mianshi1,
            R.mipmap.xinzi11, R.mipmap.jianli1,
            R.mipmap.tiaocao,
     R.mipmap.licai1};


    @Override
    protected int setContentView() {
        return R.layout.activity_home_main2;
    }

    @Override
    protected void initView() {
        mCircleMenuLayout = findViewById(R.id.id_menulayout);
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // A tap is acted on only when Utils.isFastClick() returns true; otherwise it is
                // ignored.
                if (Utils.isFastClick()) {
                    if (pos==0){
                        // Positions 0 to 3 go through IntentWeb, which passes the page URL and a
                        // title equal to the menu label.
                        IntentWeb(StringUrl.HOME_MIANSHI,"面试指南");
                    }else  if (pos==1){
                        IntentWeb(StringUrl.HOME_XINZI,"薪资资讯");
                    } else  if (pos==2){
                        IntentWeb(StringUrl.HOME_JIANLI,"简历指导");
                    } else  if (pos==3){
                        IntentWeb(StringUrl.HOME_TIAOCAO,"高薪跳槽");
                    }
                    else  if (pos==4){
                        // Position 4 goes to JumpActivity with the same url and title extras, but
                        // without the single-top flag that IntentWeb sets.
                        Intent intent = new Intent(_mActivity, JumpActivity.class);
                        intent.putExtra("url", StringUrl.HOME_DATAJQ);
                        intent.putExtra("title", "闲时兼职");
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void itemCenterClick(View view) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(_mActivity, LicaiActivity.class);
                    // LicaiActivity shows My1Fragment for any type other than "A", so "B" selects
                    // that fragment.
                    intent.putExtra("type", "B");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, a WebActivity already at the top of the task is reused
     * instead of being stacked again.
     */
    private void IntentWeb(String url, String title) {
        Intent intent = new Intent(_mActivity, WebActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected void initData() {

    }


}
