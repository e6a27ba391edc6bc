package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.beldador.api.StringUrl;
import com.beldador.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the content server stand-in, starting screens, waiting for the feeds, following intents.
 */
public final class Screens {
    private static ContentServer server;
    private static final Map<Field, Object> ENDPOINTS = new HashMap<>();

    /** Puts StringUrl back as the app has it, points it at the content server stand-in, returns its address. */
    public static String serve() throws Exception {
        if (server == null) {
            server = ContentServer.start();
            for (Field field : StringUrl.class.getFields()) {
                ENDPOINTS.put(field, field.get(null));
            }
        }
        for (Map.Entry<Field, Object> endpoint : ENDPOINTS.entrySet()) {
            endpoint.getKey().set(null, endpoint.getValue());
        }
        server.pointAt(StringUrl.class);
        return server.base();
    }

    /** Forgets Utils.isFastClick's last accepted tap, which outlives a test while Robolectric's clock restarts. */
    public static void forgetLastClick() throws Exception {
        Field clicked = Utils.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Runs the main looper until the condition holds (answers from the network arrive on their own time). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition never held", condition.call());
    }

    /** Lets the main looper's clock run on, for the screens' delayed steps. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A pull down (toY > 10) or up (toY < 10) on a refresh layout, then the screens' 2 s delay. */
    public static void pull(View layout, int toY) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, toY, 0));
        later(2000);
    }

    /** The next activity that the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for with the intent it built. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws Exception {
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The view of the first fragment of that class in the activity. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
