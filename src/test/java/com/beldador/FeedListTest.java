/*
 * Robolectric tests for the feed list in JumpActivity, the finance tab list in WangzFragment, and
 * DetailsActivity, which shows one article. Lists are filled from Screens.serve() or from a
 * MockWebServer. The tests then tap rows, pull to refresh and pull to load more, and check the
 * started intents, the shown toasts, the loaded web page and the picture. Private helpers read a
 * row's title, build a feed reply body, read the resource a drawable came from, and press a
 * header's back button.
 */
package com.beldador;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.activity.DetailsActivity;
import com.beldador.activity.JumpActivity;
import com.beldador.api.StringUrl;
import com.beldador.fragment.HomeFragment;
import com.beldador.fragment.WangzFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    @Test
    public void feedListFromHomeLineShowsRowsAndOpensDetails() throws Exception {
        String base = Screens.serve();
        View home = Screens.page(Screens.start(MainActivity.class), HomeFragment.class);
        home.findViewById(R.id.line1).performClick();
        JumpActivity jump = (JumpActivity) Screens.follow(Screens.next());
        RecyclerView list = jump.findViewById(R.id.wangz_rv_view);
        // The list fills asynchronously, so the test polls until the two served rows arrive before
        // reading them.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("闲时兼职", ((TextView) jump.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("周末兼职的安全提示", title(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = Screens.next();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(base + "/pages/part1.html", details.getStringExtra("url"));
        assertEquals("闲时兼职", details.getStringExtra("title"));
        back(jump.findViewById(R.id.tv_title));
        assertTrue(jump.isFinishing());
    }

    @Test
    public void feedListRefreshReplacesRowsAndLoadMoreStops() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first reply fills the list. The second reply answers the refresh and is delayed one
        // second, which leaves time to check the emptied list before it arrives.
        server.enqueue(new MockResponse().setBody(body("一", "二")));
        server.enqueue(new MockResponse().setBody(body("三")).setBodyDelay(1, TimeUnit.SECONDS));
        JumpActivity jump = Screens.start(JumpActivity.class,
                new Intent().putExtra("url", server.url("/feed").toString()).putExtra("title", "闲时兼职"));
        View layout = jump.findViewById(R.id.refreshLayout);
        RecyclerView list = jump.findViewById(R.id.wangz_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // A positive distance pulls down to refresh and a negative one pulls up to load more, as
        // the toasts and counts below show.
        Screens.pull(layout, 300);
        assertNull(list.findViewHolderForAdapterPosition(0)); // emptied before the reply: no stale row to tap
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("三", title(list, 0));

        // Load more finds nothing further. The first pull shows the all-loaded toast, and the
        // second pull adds no toast and no request, so only two requests reach the server in all.
        Screens.pull(layout, -300);
        assertTrue(ShadowToast.showedCustomToast("数据全部加载完毕", android.R.id.message));
        Screens.pull(layout, -300);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void detailsShowTitlePictureAndPage() throws Exception {
        String base = Screens.serve();
        JumpActivity jump = Screens.start(JumpActivity.class,
                new Intent().putExtra("url", StringUrl.HOME_DATAJQ).putExtra("title", "闲时兼职"));
        RecyclerView list = jump.findViewById(R.id.wangz_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.later(1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailsActivity details = (DetailsActivity) Screens.follow(Screens.next());
        assertEquals("闲时兼职", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(base + "/pages/part1.html",
                shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        ImageView pic = details.findViewById(R.id.img_pic);
        // Glide's picture, neither licai nor the error icon
        Screens.waitFor(() -> pic.getDrawable() != null && resId(pic.getDrawable()) == -1);
        back(details.findViewById(R.id.tv_title));
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsWithoutPictureOrTitleShowPlaceholderAndHeading() throws Exception {
        String base = Screens.serve();
        DetailsActivity details = Screens.start(DetailsActivity.class,
                new Intent().putExtra("url", base + "/pages/job3.html"));
        // With no title extra the heading falls back to 资讯详情, and with no imgurl extra the picture
        // stays R.mipmap.licai.
        assertEquals("资讯详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.mipmap.licai, resId(((ImageView) details.findViewById(R.id.img_pic)).getDrawable()));
    }

    @Test
    public void financeTabListsRefreshesLoadsMoreAndOpensDetails() throws Exception {
        Screens.serve();
        View page = Screens.page(Screens.start(MainActivity.class), WangzFragment.class);
        RecyclerView list = page.findViewById(R.id.wangz_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        MockWebServer slow = new MockWebServer();
        slow.enqueue(new MockResponse().setBody(body("一", "二")).setBodyDelay(1, TimeUnit.SECONDS));
        // WANG_DATA is a mutable static that this tab's refresh fetches from, so the pull below
        // goes to the slow server.
        StringUrl.WANG_DATA = slow.url("/wz").toString();
        Screens.pull(page.findViewById(R.id.refreshLayout), 300);
        // Checked within the one-second delay: the old rows are dropped as soon as the refresh
        // starts.
        assertNull(list.findViewHolderForAdapterPosition(0));
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.pull(page.findViewById(R.id.refreshLayout), -300);
        assertTrue(ShadowToast.showedCustomToast("数据全部加载完毕", android.R.id.message));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = Screens.next();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Rows of this tab open details under the fixed title 理财资讯.
        assertEquals("理财资讯", details.getStringExtra("title"));
    }

    private static String title(RecyclerView list, int position) {
        // A Screens.later step runs before the lookup, as elsewhere in these tests, so the holder
        // for a row just bound can be found.
        Screens.later(1);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    /**
     * Builds the reply shape the feed reads: an object whose "content" is a string that itself
     * holds JSON with a "data" array. For "一", "二" it returns
     * {"content":"{\"data\":[{\"title\":\"一\"},{\"title\":\"二\"}]}"}.
     */
    private static String body(String... titles) throws Exception {
        JSONArray data = new JSONArray();
        for (String title : titles) {
            data.put(new JSONObject().put("title", title));
        }
        return new JSONObject().put("content", new JSONObject().put("data", data).toString()).toString();
    }

    /**
     * Returns the resource id Robolectric recorded when the drawable was created, or -1 if the
     * drawable was not made from a resource.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    // the header's back button sits beside the title
    private static void back(View title) {
        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
    }
}
