/*
 * Robolectric tests for the posts tab (Home2Fragment) and its Web2Activity post screen, and for
 * the books tab (Wangz2Fragment) and its BookActivity screen. Data comes from Screens.serve(), or
 * from a delayed MockWebServer reply for a refresh. The tests wait for lists and banners to fill,
 * tap rows and banner pages, and check the intent extras. They also check what the opened post and
 * book screens show, including that a picture was fetched. Helpers compare a post intent, wait for
 * a fetched picture and read a text view.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.api.StringUrl;
import com.beldador.fragment.demo2.Home2Fragment;
import com.beldador.fragment.demo2.Wangz2Fragment;
import com.beldador.model.LearningModel;
import com.beldador.webview.BookActivity;
import com.beldador.webview.Web2Activity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostsAndBooksTest {

    @Test
    public void postsTabListsPostsAndBannerAndOpensPosts() throws Exception {
        String base = Screens.serve();
        View page = Screens.page(Screens.start(MainActivity.class), Home2Fragment.class);
        RecyclerView list = page.findViewById(R.id.home_rv_view);
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 4 && banner.getAdapter() != null);
        Screens.later(1);
        assertEquals(2, banner.getAdapter().getCount());

        // Row 1 and banner page 1 both open Web2Activity, each with its own string id and picture
        // url.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertPost(Screens.next(), "202", base + "/img/blue.png");
        banner.getChildAt(1).performClick();
        assertPost(Screens.next(), "203", base + "/img/green.png");
    }

    @Test
    public void postShowsTitleBodyAndPicture() throws Exception {
        Screens.serve();
        RecyclerView list = Screens.page(Screens.start(MainActivity.class), Home2Fragment.class)
                .findViewById(R.id.home_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 4);
        Screens.later(1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Web2Activity post = (Web2Activity) Screens.follow(Screens.next());
        TextView title = post.findViewById(R.id.title);
        Screens.waitFor(() -> title.getText().length() > 0);
        assertEquals("读懂企业财报的三张表", title.getText().toString());
        assertEquals("<p>资产负债表看家底，利润表看赚钱能力，现金流量表看真实收支。</p>",
                shadowOf((WebView) post.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        assertPictureLoads(post.findViewById(R.id.img_pic));
    }

    @Test
    public void booksTabListsTwoColumnsRefreshesLoadsMoreAndOpensBook() throws Exception {
        Screens.serve();
        View page = Screens.page(Screens.start(MainActivity.class), Wangz2Fragment.class);
        RecyclerView list = page.findViewById(R.id.wangz_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Two spans lay the books out two to a row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        MockWebServer slow = new MockWebServer();
        // A one-book reply, delayed one second so the emptied list can be seen before it arrives.
        slow.enqueue(new MockResponse().setBody("{\"books\":[{\"title\":\"理财经典十讲\"}]}").setBodyDelay(1, TimeUnit.SECONDS));
        // HOME_FENXIANG is the static url the books refresh fetches from, so changing it sends the
        // pull below to the slow server.
        StringUrl.HOME_FENXIANG = slow.url("/books").toString();
        Screens.pull(page.findViewById(R.id.refreshLayout), 300);
        assertNull(list.findViewHolderForAdapterPosition(0));
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.pull(page.findViewById(R.id.refreshLayout), -300);
        assertTrue(ShadowToast.showedCustomToast("数据全部加载完毕", android.R.id.message));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent book = Screens.next();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // The whole book entry travels in the intent as a Serializable LearningModel.BooksBean
        // under "data", not as separate fields.
        assertEquals("理财经典十讲", ((LearningModel.BooksBean) book.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void bookShowsTheTappedBook() throws Exception {
        Screens.serve();
        RecyclerView list = Screens.page(Screens.start(MainActivity.class), Wangz2Fragment.class)
                .findViewById(R.id.wangz_rv_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Screens.later(1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BookActivity book = (BookActivity) Screens.follow(Screens.next());
        // Each field is shown as its label, a space, a colon and then the value.
        assertEquals("标题 :投资的常识", text(book, R.id.title));
        assertEquals("出版社 :中信出版社", text(book, R.id.press));
        assertEquals("页数 :198", text(book, R.id.booknumber));
        assertEquals("副标题 :写给新手的第一本书", text(book, R.id.book));
        assertEquals("丛书 :以经典理论解释风险与收益的关系。", text(book, R.id.booktext));
        assertPictureLoads(book.findViewById(R.id.image));
    }

    private static void assertPost(Intent intent, String id, String imgurl) {
        assertEquals(Web2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(imgurl, intent.getStringExtra("imgurl"));
    }

    // Glide's picture, neither licai nor the error icon
    private static void assertPictureLoads(ImageView image) throws Exception {
        // Waits until the view holds a drawable not created from a resource (id -1), which tells a
        // fetched picture apart from any resource drawable.
        Screens.waitFor(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
    }

    private static String text(BookActivity book, int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }
}
