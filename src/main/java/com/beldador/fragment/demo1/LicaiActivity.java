/*
 * Hosts one fragment in R.id.layout, chosen by the type extra of the launching intent: "A" gives
 * WangzFragment and any other value gives My1Fragment.
 */
package com.beldador.fragment.demo1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.fragment.WangzFragment;

public class LicaiActivity  extends BaseActivity {
    private Fragment wangzFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_licai;
    }
    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // The intent must carry a type extra, because getStringExtra returns null without it and the
      // equals call below would then throw.
      String type= getIntent().getStringExtra("type");
       if (type.equals("A")){
           wangzFragment = new WangzFragment();
       }else {
           wangzFragment = new My1Fragment();

       }
        // The fragment is added to R.id.layout once; after a recreation the restored one stays.
        if (fragmentManager.findFragmentById(R.id.layout) == null) {
            fragmentTransaction.add(R.id.layout, wangzFragment);
        }
        // The transaction is committed even when nothing was added, which leaves the existing
        // fragment in place.
        fragmentTransaction.commit();

    }
    @Override
    protected void initData() {

    }
}
