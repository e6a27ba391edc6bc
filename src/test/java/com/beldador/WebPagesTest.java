/*
 * Robolectric tests of the app's web screens. Each test first points StringUrl at the local
 * content server through Screens.serve, then starts WebActivity, a screen named by an intent, or
 * MainActivity. It then calls the WebViewClient directly and runs the main looper's clock on, to
 * check what is loaded, when the cover and the loading dialog go away, and which screen a tapped
 * link opens. page() holds the checks that a single web screen must pass. The @Before step clears
 * the fast-click memory, so tap timing starts fresh in each test.
 */
package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldador.api.StringUrl;
import com.beldador.fragment.demo4.Home4Fragment;
import com.beldador.fragment.demo4.Web1Fragment;
import com.beldador.fragment.demo4.Web2Fragment;
import com.beldador.webview.Web3Activity;
import com.beldador.webview.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * LINK is not a field of StringUrl, so serve() leaves it as it is; the tests only hand it to
     * shouldOverrideUrlLoading and check the answer or the intent that follows.
     */
    private static final String LINK = "http://localhost/news/a.html";

    /**
     * Utils keeps its fast-click state in a static field that outlives a test while Robolectric's
     * clock starts again, so without this a test's first tap could be judged a repeat.
     */
    @Before
    public void forgetLastClick() throws Exception {
        Screens.forgetLastClick();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Acts as a link click inside the page. True means the app handled the URL itself (in these
     * tests, by starting a screen); false leaves the WebView to load it in place.
     */
    private static boolean tap(WebView view, String url) {
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** Load, hideOther, link to the same screen, no cover or dialog after 2 s, back. */
    private static Intent page(Activity screen, String url, String title) {
        WebView web = screen.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(title, title(screen));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Finishing the page is what makes the screen run hideOther, which it sends as a
        // javascript: URL, so the last loaded URL changes to it.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:hideOther();", shadow.getLastLoadedUrl());
        // 1.1 s carries the clock past the one-second window in which a repeated link loads in
        // place, because the caller may have tapped a link just before.
        Screens.later(1100);
        assertTrue(tap(web, LINK));
        Intent link = Screens.next();
        // A link opens another copy of the same screen class, with the URL in the "url" extra.
        assertEquals(screen.getClass().getName(), link.getComponent().getClassName());
        assertEquals(LINK, link.getStringExtra("url"));
        // The cover is still up 1.1 s after the load and is gone 2 s later, 3.1 s in, by which
        // time the dialog has closed too.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_layout).getVisibility());
        Screens.later(2000);
        assertEquals(View.GONE, screen.findViewById(R.id.re_layout).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) screen.findViewById(R.id.tv_title).getParent()).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        return link;
    }

    @Test
    public void webPageShowsTitledUrlHidesPartsOpensLinksAndCloses() throws Exception {
        Screens.serve();
        // After serve() this holds the feed address rewritten to the local server, so the load
        // check compares the rewritten value.
        String url = StringUrl.HOME_MIANSHI;
        Intent caller = new Intent().putExtra("url", url).putExtra("title", "面试指南");
        // The link opened from the page carries the same "title" extra that the caller gave the
        // screen.
        assertEquals("面试指南", page(Screens.start(WebActivity.class, caller), url, "面试指南").getStringExtra("title"));
    }

    @Test
    public void photoAndHotLinksOpenWebScreens() throws Exception {
        Screens.serve();
        // Web1Fragment and Web2Fragment exist right after MainActivity starts, so their WebViews
        // can be tapped without switching pages; Screens.page throws otherwise.
        MainActivity main = Screens.start(MainActivity.class);
        assertTrue(tap(Screens.page(main, Web1Fragment.class).findViewById(R.id.webview), LINK));
        Intent photo = Screens.next();
        assertEquals(Web3Activity.class.getName(), photo.getComponent().getClassName());
        assertEquals(LINK, photo.getStringExtra("url"));
        // The fast-click memory is static and shared by both fragments, so the second tap needs
        // more than a second after the first, or it would load in place instead of opening a
        // screen.
        Screens.later(1100);
        assertTrue(tap(Screens.page(main, Web2Fragment.class).findViewById(R.id.webview), LINK));
        Intent hot = Screens.next();
        assertEquals(WebActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals(LINK, hot.getStringExtra("url"));
        assertEquals("明星热点", hot.getStringExtra("title"));
        page(Screens.follow(photo), LINK, "明星写真"); // no title from Web1Fragment: the fallback
    }

    @Test
    public void repeatedLinkWithinASecondLoadsInPlace() throws Exception {
        Screens.serve();
        WebView web = Screens.start(WebActivity.class, new Intent().putExtra("url", LINK)).findViewById(R.id.webview);
        assertTrue(tap(web, LINK));
        assertNotNull(Screens.next());
        // Timing, traced: the tap at 0 ms opens a screen, the same link at 999 ms is refused and
        // loads in place, and at 1000 ms it opens a screen again, so the window ends exactly at
        // one second.
        Screens.later(999);
        assertFalse(tap(web, LINK));
        assertNull(Screens.next());
        Screens.later(1);
        assertTrue(tap(web, LINK));
        assertNotNull(Screens.next());
    }

    @Test
    public void channelTabsLoadTheirPagesAndLinksOpenWebActivity() throws Exception {
        Screens.serve();
        MainActivity main = Screens.start(MainActivity.class);
        View channels = Screens.page(main, Home4Fragment.class);
        TabLayout tabs = channels.findViewById(R.id.cirle_tabs);
        // Position i of names and urls belongs to tab i.
        String[] names = {"综合", "星闻", "电影", "电视"};
        String[] urls = {StringUrl.HOME_yule, StringUrl.HOME_shishang, StringUrl.HOME_dainying, StringUrl.HOME_lvyou};
        assertEquals(4, tabs.getTabCount());
        WebView web = null;
        for (int i = 0; i < 4; i++) {
            TextView tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.news_title);
            assertEquals(names[i], tab.getText().toString());
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", so the fragment for tab i is found by that tag; all four exist
            // right after start.
            web = channels(main).getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpagerz + ":" + i).getView()
                    .findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
        assertEquals(View.VISIBLE, channels.findViewById(R.id.re_layout).getVisibility());
        Screens.later(2000);
        assertEquals(View.GONE, channels.findViewById(R.id.re_layout).getVisibility());
        // web is the WebView of the last page, left over from the final turn of the loop.
        assertTrue(tap(web, LINK));
        Activity page = Screens.follow(Screens.next());
        assertEquals(LINK, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("娱乐资讯", title(page)); // no title from WebFragment: the fallback heading
    }

    @Test
    public void channelTabsShowTheirPagesAgainWhenTheirViewIsRebuilt() throws Exception {
        Screens.serve();
        MainActivity main = Screens.start(MainActivity.class);
        Fragment channels = channels(main);
        // Detaching and attaching with commitNow destroy and rebuild the fragment's view at once
        // while the fragment itself stays; later(1) then runs the steps that the rebuild posted.
        main.getSupportFragmentManager().beginTransaction().detach(channels).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(channels).commitNow();
        Screens.later(1);
        assertEquals(4, ((TabLayout) channels.getView().findViewById(R.id.cirle_tabs)).getTabCount());
        // Four tabs rather than eight shows the tabs were not added twice, and four pager children
        // show that every page was created again for the new view.
        assertEquals(4, ((ViewPager) channels.getView().findViewById(R.id.viewpagerz)).getChildCount()); // no blank page
    }

    private static Fragment channels(MainActivity main) {
        // MainActivity's own pager keeps the channels page at position 5 under the
        // FragmentPagerAdapter tag, so this finds the fragment itself, where Screens.page returns
        // only its view.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":5");
    }
}
