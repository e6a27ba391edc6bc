/*
 * Robolectric tests for the article and wiki screens. Four of the five start by calling
 * Screens.serve, then open screens through the Screens helper, click, and check the Intent handed
 * on and what the WebView loaded. They cover the wiki topic rows, the wiki entry page, a banner
 * tap, an article answer without success, and the Glidelode image fallbacks.
 */
package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.activity.AboutActivity;
import com.beldador.api.StringUrl;
import com.beldador.fragment.HomeFragment;
import com.beldador.fragment.demo2.HeartFragment;
import com.beldador.utils.Glidelode;
import com.beldador.webview.Details1Activity;
import com.beldador.webview.Details2Activity;
import com.beldador.webview.Web1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * The shadow records the last URL and the last data loaded, which the tests assert on.
     */
    private static ShadowWebView web(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview));
    }

    @Test
    public void wikiTopicRowsOpenTheirWikiPages() throws Exception {
        Screens.serve();
        View topics = Screens.page(Screens.start(MainActivity.class), HeartFragment.class);
        // rows and names are paired by index. Each click must produce a Details2Activity Intent
        // whose url is HOME_HOMEDETAB followed by the name and whose title is the name.
        int[] rows = {R.id.heart_line, R.id.heart_line1, R.id.heart_line2, R.id.heart_line3, R.id.heart_line4};
        String[] names = {"投资理念", "天使资本", "投资效益", "家族办公室", "高净值客户"};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            topics.findViewById(rows[i]).performClick();
            next = Screens.next();
            assertEquals(Details2Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(StringUrl.HOME_HOMEDETAB + names[i], next.getStringExtra("url"));
            assertEquals(names[i], next.getStringExtra("title"));
        }
        // Only the Intent from the fifth row is followed, so the opened page is checked for that
        // topic alone.
        Activity page = Screens.follow(next); // the wiki page shows them
        assertEquals("高净值客户", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(StringUrl.HOME_HOMEDETAB + "高净值客户", web(page).getLastLoadedUrl());
    }

    @Test
    public void wikiEntryPageLoadsTheLookedUpPermalink() throws Exception {
        String base = Screens.serve();
        ShadowWebView entry = web(Screens.start(Details1Activity.class));
        // The address is loaded only after a lookup, not during start, so the test waits for a URL
        // before comparing.
        Screens.waitFor(() -> entry.getLastLoadedUrl() != null);
        assertEquals(base + "/pages/yinming.html", entry.getLastLoadedUrl());
    }

    @Test
    public void bannerTapShowsTheArticleBodyOnly() throws Exception {
        Screens.serve();
        ViewGroup banner = Screens.page(Screens.start(MainActivity.class), HomeFragment.class)
                .findViewById(R.id.banner);
        // The banner's first child is taken to be its ViewPager. Pages arrive asynchronously,
        // hence the wait before the click.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        Screens.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent next = Screens.next();
        // 0 is the default when the extra is missing, so a tap without an id fails here.
        assertEquals(11, next.getIntExtra("id", 0));
        ShadowWebView article = web(Screens.follow(next));
        Screens.waitFor(() -> article.getLastLoadDataWithBaseURL() != null);
        // The article arrives as HTML data with a base URL, not as an address. The body must keep
        // page-content and lose the header and footer texts.
        String html = article.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("page-content"));
        assertFalse(html.contains("校园生活") || html.contains("版权所有")); // header, footer
    }

    @Test
    public void articleWithoutSuccessShowsNothing() throws Exception {
        String base = Screens.serve();
        // The answer says Fail yet still carries a contentUrl, so the test shows that the address
        // is ignored when the request did not succeed.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"msg\":\"Fail\",\"data\":{\"contentUrl\":\"" + base + "/pages/news1.html\"}}"));
        server.start();
        // the real path, so that Screens.serve() points it back
        StringUrl.HOME_DATABANNERURl = server.url("/campusLife/detail?uId=345727&id=").toString();
        ShadowWebView article = web(Screens.start(Web1Activity.class, new Intent().putExtra("id", 11)));
        // time for the answer and for a wrongly started page fetch
        long end = System.currentTimeMillis() + 1500;
        // The wait ends on a load or after 1.5 s. The test passes only if the whole window goes by
        // with no load.
        Screens.waitFor(() -> article.getLastLoadDataWithBaseURL() != null || System.currentTimeMillis() > end);
        // Exactly one request means the article was asked for once and no page fetch followed.
        assertEquals(1, server.getRequestCount());
        assertNull(article.getLastLoadDataWithBaseURL());
        server.shutdown();
    }

    @Test
    public void missingPictureAddressesShowTheFallbackIcons() {
        AboutActivity screen = Screens.start(AboutActivity.class);
        ImageView[] views = {new ImageView(screen), new ImageView(screen), new ImageView(screen)};
        // Three cases: an empty address and an address without a dot, both through Glidelode, and
        // an empty address through Glideimg. The first two expect ic_launcher and the third
        // expects licai.
        Glidelode.Glidelode(screen, "", views[0]);
        Glidelode.Glidelode(screen, "nodot", views[1]);
        Glidelode.Glideimg(screen, "", views[2]);
        int[] icons = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.licai};
        for (int i = 0; i < 3; i++) {
            // getCreatedFromResId reports which resource the drawable came from, which checks the
            // fallback without any network.
            assertEquals(icons[i], shadowOf(views[i].getDrawable()).getCreatedFromResId());
        }
    }
}
