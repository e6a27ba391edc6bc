/*
 * Robolectric tests for the home tab, HomeFragment inside MainActivity, with data from
 * Screens.serve(). The first test waits for the list and the banner to load. It then taps a row, a
 * banner page and the two shortcut lines, and checks each started intent's target and extras. A
 * second test checks when a row passes a picture url, and a third points the home url at a
 * MockWebServer reply of another shape and checks that the rows already shown stay.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldador.activity.DetailsActivity;
import com.beldador.activity.JumpActivity;
import com.beldador.api.StringUrl;
import com.beldador.fragment.HomeFragment;
import com.beldador.webview.Web1Activity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsBannerAndListAndOpensScreens() throws Exception {
        String base = Screens.serve();
        View page = Screens.page(Screens.start(MainActivity.class), HomeFragment.class);
        RecyclerView list = page.findViewById(R.id.home_rv_view);
        // The banner's first child is its ViewPager. The wait below needs both three rows and a
        // non-null banner adapter before anything is read.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3 && banner.getAdapter() != null);
        Screens.later(1);
        assertEquals(2, banner.getAdapter().getCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("应届生简历的五个要点", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2019-03-12", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        row.performClick();
        Intent details = Screens.next();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(base + "/pages/job1.html", details.getStringExtra("url"));
        assertEquals(base + "/img/blue.png", details.getStringExtra("imgurl"));

        banner.getChildAt(0).performClick();
        Intent web = Screens.next();
        assertEquals(Web1Activity.class.getName(), web.getComponent().getClassName());
        // The banner passes its page's numeric id as an int extra; 0 is only the default used when
        // the extra is missing.
        assertEquals(11, web.getIntExtra("id", 0));

        page.findViewById(R.id.line1).performClick();
        assertJump(Screens.next(), StringUrl.HOME_DATAJQ, "闲时兼职");
        page.findViewById(R.id.line2).performClick();
        assertJump(Screens.next(), StringUrl.HOME_DATAZC, "职场技巧");
    }

    @Test
    public void homeRowPassesSecondPictureOnlyWhenThereAreTwo() throws Exception {
        String base = Screens.serve();
        RecyclerView list = Screens.page(Screens.start(MainActivity.class), HomeFragment.class)
                .findViewById(R.id.home_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Screens.later(1);
        // Row 1 passes gold.png as imgurl, while row 2 starts details with no imgurl extra at all,
        // not an empty one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(base + "/img/gold.png", Screens.next().getStringExtra("imgurl"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(Screens.next().hasExtra("imgurl"));
    }

    @Test
    public void homeListKeepsItsRowsWhenTheBodyIsNotTheNestedList() throws Exception {
        Screens.serve();
        MainActivity main = Screens.start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get();
        RecyclerView list = home.getView().findViewById(R.id.home_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        MockWebServer server = new MockWebServer();
        // The reply has a top-level "data" array instead of the nested list the fragment reads, so
        // the list must stay as it was.
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        StringUrl.HOME_DATA = server.url("/getMessage/?type=1").toString();
        home.initUrl();
        // Waiting for the request alone is not enough. The call must also have finished in OkGo's
        // client, so its callback has run before the row count is read.
        Screens.waitFor(() -> server.getRequestCount() == 1
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Screens.later(1);
        assertEquals(3, list.getAdapter().getItemCount());
        server.shutdown();
    }

    private static void assertJump(Intent intent, String url, String title) {
        assertEquals(JumpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }
}
