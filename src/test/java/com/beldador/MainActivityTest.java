/*
 * Robolectric tests for login and for MainActivity's tabs and back button. The first test logs in
 * and follows into MainActivity. It selects each of the nine tabs in turn, checks its title, page
 * class and visibility, then waits for the first four pages' lists to fill. The second test checks
 * that an empty phone or password is refused, and the third checks that back exits only on a
 * second press within two seconds. PAGES and TITLES are parallel arrays indexed by tab position.
 */
package com.beldador;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldador.fragment.HomeFragment;
import com.beldador.fragment.MyFragment;
import com.beldador.fragment.WangzFragment;
import com.beldador.fragment.demo2.HeartFragment;
import com.beldador.fragment.demo2.Home2Fragment;
import com.beldador.fragment.demo2.Wangz2Fragment;
import com.beldador.fragment.demo4.Home4Fragment;
import com.beldador.fragment.demo4.Web1Fragment;
import com.beldador.fragment.demo4.Web2Fragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final Class<?>[] PAGES = {HomeFragment.class, WangzFragment.class, Home2Fragment.class,
            Wangz2Fragment.class, HeartFragment.class, Home4Fragment.class, Web1Fragment.class,
            Web2Fragment.class, MyFragment.class};
    private static final String[] TITLES = {"首页", "理财", "干货", "书籍", "百科", "频道", "写真", "热点", "我的"};

    @Test
    public void loginOpensTheTabsAndTheListsFill() throws Exception {
        Screens.serve();
        LoginActivity login = Screens.start(LoginActivity.class);
        // Cleared after the activity starts and before the click, so the saved phone checked below
        // can only come from this login.
        SPUtils.getInstance().clear();
        ((EditText) login.findViewById(R.id.phone)).setText("13800001111");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login).performClick();
        assertEquals("13800001111", SPUtils.getInstance().getString("userPhone"));
        assertTrue(login.isFinishing());
        MainActivity main = (MainActivity) Screens.follow(Screens.next());

        ViewPager pager = main.findViewById(R.id.main_viewpager);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(PAGES.length, tabs.getTabCount());
        for (int i = 0; i < PAGES.length; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.news_title);
            assertEquals(TITLES[i], title.getText().toString());
            tabs.getTabAt(i).select();
            Screens.later(1);
            // Pages are looked up by the "android:switcher:<pager id>:<position>" tag that
            // FragmentPagerAdapter gives them, which finds the page shown for tab i.
            Fragment page = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + i);
            assertEquals(i, pager.getCurrentItem());
            assertSame(PAGES[i], page.getClass());
            // Both the view's visibility and the user-visible hint must be set on the selected
            // page.
            assertTrue(page.isVisible() && page.getUserVisibleHint());
        }
        // ids and sizes line up with the first four PAGES: the home, finance, posts and books
        // lists, expected to hold 3, 3, 4 and 3 rows.
        final int[] ids = {R.id.home_rv_view, R.id.wangz_rv_view, R.id.home_rv_view, R.id.wangz_rv_view};
        final int[] sizes = {3, 3, 4, 3};
        Screens.waitFor(() -> {
            for (int i = 0; i < ids.length; i++) {
                View page = Screens.page(main, PAGES[i].asSubclass(Fragment.class));
                if (((RecyclerView) page.findViewById(ids[i])).getAdapter().getItemCount() != sizes[i]) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void loginRefusesAnEmptyField() {
        LoginActivity login = Screens.start(LoginActivity.class);
        SPUtils.getInstance().clear();
        EditText phone = login.findViewById(R.id.phone);
        EditText password = login.findViewById(R.id.password);
        password.setText("secret");
        login.findViewById(R.id.login).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入手机号", android.R.id.message));
        // The second click empties only the password, so each refusal shows its own toast. Neither
        // click saves the phone or starts a screen.
        phone.setText("13800001111");
        password.setText("");
        login.findViewById(R.id.login).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入密码", android.R.id.message));
        assertFalse(SPUtils.getInstance().contains("userPhone"));
        assertNull(Screens.next());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        Screens.serve();
        MainActivity main = Screens.start(MainActivity.class);
        main.onBackPressed();
        assertTrue(ShadowToast.showedCustomToast("再按一次退出程序", android.R.id.message));
        assertFalse(main.isFinishing());
        // The app's System.currentTimeMillis() is the wall clock here (Screens.later does not move it).
        long first = System.currentTimeMillis();
        // Waiting more than 2100 ms of wall time puts the first press outside the two-second
        // window, so the next press only warns again.
        Screens.waitFor(() -> System.currentTimeMillis() - first > 2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertTrue(ShadowToast.showedCustomToast("再按一次退出程序", android.R.id.message));
        assertFalse(main.isFinishing());
        // This press follows the last one at once, inside the window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
