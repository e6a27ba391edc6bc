/*
 * Robolectric tests for the profile tab, MyFragment, and for the screens its rows open. The
 * profile shows a phone number and a Base64 PNG avatar taken from SPUtils storage, and the tests
 * put both in before MainActivity starts. The settings, feedback, about and notifications screens
 * are started directly and checked for their dialog, toast, next screen and finishing.
 * assertRowsOpenTheirScreens is also called by CircleMenuTest for the page LicaiActivity shows.
 */
package com.beldador;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.activity.AboutActivity;
import com.beldador.activity.MyNotificationActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.activity.SettingActivity;
import com.beldador.fragment.MyFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsPhoneAndAvatarAndOpensItsRows() throws Exception {
        Screens.serve();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 bitmap has a size that can only come from this picture, so the avatar's width
        // and height prove it was decoded from the stored string.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Stored before MainActivity starts so that the profile page finds them when it is built.
        SPUtils.getInstance().put("userPhone", "13800001111");
        SPUtils.getInstance().put("base64", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        View page = Screens.page(Screens.start(MainActivity.class), MyFragment.class);
        assertEquals("13800001111", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        Bitmap avatar = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_touxiang)).getDrawable()).getBitmap();
        assertEquals(7, avatar.getWidth());
        assertEquals(5, avatar.getHeight());
        assertRowsOpenTheirScreens(page);
    }

    @Test
    public void profileWithoutAvatarKeepsTheLayoutPicture() throws Exception {
        Screens.serve();
        // With no stored avatar, the image keeps the drawable the layout gives it,
        // R.mipmap.ic_launcher.
        SPUtils.getInstance().remove("base64");
        View page = Screens.page(Screens.start(MainActivity.class), MyFragment.class);
        ImageView avatar = page.findViewById(R.id.img_touxiang);
        assertEquals(R.mipmap.ic_launcher, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsClearTheCacheThenLogOut() {
        SettingActivity settings = Screens.start(SettingActivity.class);
        settings.findViewById(R.id.tv_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Advancing one second lets the delayed clear run: the toast appears and the dialog is
        // dismissed.
        Screens.later(1000);
        assertTrue(ShadowToast.showedCustomToast("缓存清除成功！", android.R.id.message));
        assertFalse(dialog.isShowing());
        settings.findViewById(R.id.tv_out).performClick();
        // Log out also acts after a delay. It starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // which removes any activities above an existing LoginActivity in the task, and finishes
        // settings.
        Screens.later(1000);
        Intent login = Screens.next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutAndNotificationsShowTheirPageAndGoBack() {
        AboutActivity about = Screens.start(AboutActivity.class);
        // Views are found by their text, so these checks hold whatever ids the layouts use.
        assertFalse(texts(about, "版本 1.0").isEmpty());
        texts(about, "返回").get(0).performClick();
        assertTrue(about.isFinishing());
        MyNotificationActivity notes = Screens.start(MyNotificationActivity.class);
        assertFalse(texts(notes, "目前暂无新的通知").isEmpty());
        texts(notes, "返回").get(0).performClick();
        assertTrue(notes.isFinishing());
    }

    @Test
    public void feedbackIsAcknowledgedAndTheScreenCloses() {
        OpinionActivity opinion = Screens.start(OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("很好用");
        opinion.findViewById(R.id.tv_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Right after submitting, only the dialog shows; the acknowledgement and the closing wait
        // for the one-second step.
        assertFalse(opinion.isFinishing());
        Screens.later(1000);
        assertTrue(ShadowToast.showedCustomToast("提交成功，感谢您的反馈！", android.R.id.message));
        assertFalse(dialog.isShowing());
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        OpinionActivity opinion = Screens.start(OpinionActivity.class);
        opinion.findViewById(R.id.tv_submit).performClick();
        Screens.later(1000);
        assertTrue(ShadowToast.showedCustomToast("请输入反馈内容", android.R.id.message));
        // An empty entry is refused before any dialog is made, so no dialog exists even after the
        // wait.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(opinion.isFinishing());
    }

    /**
     * Collects the views under the window's decor view whose text matches, using
     * View.findViewsWithText; an empty list means none were found.
     */
    private static ArrayList<View> texts(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The rows that the profile tab and the circle menu's 我的 page share each open their screen. */
    static void assertRowsOpenTheirScreens(View page) {
        // rows and screens are parallel arrays: row i must start screens[i], in the order about,
        // settings, notifications and feedback.
        int[] rows = {R.id.tv_about, R.id.tv_setting, R.id.tv_my_notification, R.id.tv_my_opinion};
        Class<?>[] screens = {AboutActivity.class, SettingActivity.class, MyNotificationActivity.class,
                OpinionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // Each click is checked against the next started intent, so a click that starts
            // nothing leaves next() null and fails the test here.
            assertEquals(screens[i].getName(), Screens.next().getComponent().getClassName());
        }
    }
}
