package androiddeveloper.scorpionfun.android.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androiddeveloper.scorpionfun.android.tutorials.activities.MainActivity;
import androiddeveloper.scorpionfun.android.tutorials.scopiosplash.ScopioSplashActivity;
import androiddeveloper.scorpionfun.android.tutorials.util.ApplicationInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does: the splash counts to 360, then MainActivity follows. Prints
 * the screen now shown and saves it as target/screenshot.png; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensMainActivity() throws Exception {
        ScopioSplashActivity splash = Robolectric.buildActivity(ScopioSplashActivity.class).setup().get();
        assertSame(splash.getApplication(), ApplicationInstance.getInstance());
        assertEquals(View.VISIBLE, splash.loading_rl.getVisibility());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // The splash's counting thread starts MainActivity, then finishes the splash.
        Ui.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen shown: " + shown.getClass().getSimpleName());
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashCountsOnlyWhileShown() throws Exception {
        ActivityController<ScopioSplashActivity> controller = Robolectric.buildActivity(ScopioSplashActivity.class).setup();
        // A turn, then the user leaves: neither the old nor the new splash opens MainActivity.
        controller.recreate().pause().stop();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Back on the splash, the count starts again and opens MainActivity once.
        controller.restart().resume();
        Ui.waitUntil(controller.get()::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
