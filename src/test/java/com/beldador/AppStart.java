/*
 * Starts the launcher activity named in the manifest under Robolectric with native graphics, after
 * starting a ContentServer and calling pointAt with the StringUrl class. It lets the main looper
 * run for about three seconds, prints every visible non-empty text in the view tree, draws the
 * decor view into a PNG under target, and finally stops the server.
 */
package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldador.api.StringUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import contentserver.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the launcher activity that the manifest names
 * (-Dlauncher=N picks the Nth entry) against the content server stand-in, prints its texts, writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start();
        server.pointAt(StringUrl.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Integer.getInteger reads the "launcher" system property and defaults to 0. An index past
        // the end of the list throws IndexOutOfBoundsException.
        String name = entries.get(Integer.getInteger("launcher", 0)).activityInfo.name;
        // The launch intent is given the chosen class so getIntent looks like a real launcher
        // start. setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launch.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // Thirty rounds of a 100 ms sleep followed by idle let background work post its results
        // and have them run on the main looper before the screen is read. The wait is a fixed
        // three seconds or so, not until loading ends.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + name);
        print(screen);
        // The size comes from the layout pass done during setup. A width or height of zero would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        String png = "target/start-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        // Reached only when nothing above has thrown; there is no finally block.
        server.stop();
    }

    private static void print(View view) {
        // An invisible or gone view cuts off its whole subtree, so hidden texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
