/*
 * Robolectric tests for the circular menu on the home screen and for LicaiActivity, which its
 * centre opens. The first test taps the five outer children of the menu and checks the target, url
 * and title of each started intent. It then taps the centre, follows it into LicaiActivity and
 * checks that page's rows and back button. The second test checks how LicaiActivity picks its page
 * from the "type" extra, including after the activity is rebuilt.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.beldador.activity.JumpActivity;
import com.beldador.api.StringUrl;
import com.beldador.fragment.WangzFragment;
import com.beldador.fragment.demo1.HomeActivity;
import com.beldador.fragment.demo1.LicaiActivity;
import com.beldador.fragment.demo1.My1Fragment;
import com.beldador.view.CircleMenuLayout;
import com.beldador.webview.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CircleMenuTest {

    /**
     * Cleared before every test so that no click recorded by an earlier test carries into this
     * one.
     */
    @Before
    public void forgetLastClick() throws Exception {
        Screens.forgetLastClick();
    }

    @Test
    public void itemsOpenTheirPagesAndCentreOpensMenuPage() throws Exception {
        Screens.serve();
        HomeActivity home = Screens.start(HomeActivity.class, new Intent(Intent.ACTION_MAIN));
        CircleMenuLayout menu = home.findViewById(R.id.id_menulayout);
        String[] urls = {StringUrl.HOME_MIANSHI, StringUrl.HOME_XINZI, StringUrl.HOME_JIANLI,
                StringUrl.HOME_TIAOCAO, StringUrl.HOME_DATAJQ};
        String[] titles = {"面试指南", "薪资资讯", "简历指导", "高薪跳槽", "闲时兼职"};
        // Child 0 of the menu is the centre, so item i is child i + 1. The first four items open
        // WebActivity and the fifth, 闲时兼职, opens JumpActivity.
        for (int i = 0; i < 5; i++) {
            Screens.later(1100);
            menu.getChildAt(i + 1).performClick();
            Intent next = Screens.next();
            assertEquals((i < 4 ? WebActivity.class : JumpActivity.class).getName(),
                    next.getComponent().getClassName());
            assertEquals(urls[i], next.getStringExtra("url"));
            assertEquals(titles[i], next.getStringExtra("title"));
        }
        Screens.later(1100);
        menu.getChildAt(0).performClick();
        Intent centre = Screens.next();
        assertEquals("B", centre.getStringExtra("type"));
        LicaiActivity licai = (LicaiActivity) Screens.follow(centre);
        View page = Screens.page(licai, My1Fragment.class);
        // The centre's page shows the same rows as the profile tab, so the shared row checks apply
        // to it.
        ProfileTest.assertRowsOpenTheirScreens(page);
        page.findViewById(R.id.imgback).performClick();
        assertTrue(licai.isFinishing());
    }

    @Test
    public void typeAShowsFinanceListAnyOtherTheMenuPage() throws Exception {
        Screens.serve();
        LicaiActivity a = Robolectric.buildActivity(LicaiActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LicaiActivity.class).putExtra("type", "A")).setup().recreate().get();
        int pages = 0;
        for (Fragment page : a.getSupportFragmentManager().getFragments()) {
            pages += page.getId() == R.id.layout ? 1 : 0;
        }
        assertEquals(1, pages); // the restored page alone
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof WangzFragment);
        // Any type other than "A", here "C", gives the My1Fragment page, as type "B" does for the
        // centre.
        LicaiActivity c = Screens.start(LicaiActivity.class, new Intent().putExtra("type", "C"));
        assertTrue(c.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof My1Fragment);
    }
}
