/*
 * Robolectric tests with native graphics cover the toast, bottom dialog, image loading and
 * expandable list demos, pressing buttons found by their text through Ui. The screen and toastView
 * helpers fetch the content root and the latest toast's view, and row scrolls a RecyclerView so
 * that a position is bound before its text is read. The Glide test writes a PNG to the temp folder
 * and reroutes the demo's address to it through Glide's registry. It then idles the main looper
 * until the decoded image arrives.
 */
package androiddeveloper.scorpionfun.android.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityToast;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityBottomDialog;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityExpandRecycler;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityFancyToast;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityGlide;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityStyleableToast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetDemosTest {

    /**
     * The content root holds only the activity's own layout, so text searches skip the window
     * decor.
     */
    private static View screen(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Assumes a toast has already been shown during the test.
     */
    private static View toastView() {
        return ShadowToast.getLatestToast().getView();
    }

    @Test
    public void toastPlacesAndReplacesItsToasts() {
        Activity activity = Robolectric.buildActivity(MainActivityToast.class).setup().get();
        Ui.click(screen(activity), "Top Left");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("Toast in Top-Left", ShadowToast.getTextOfLatestToast());
        // Both gravities are combined with a bitwise OR, so the exact flag set must match.
        assertEquals(Gravity.TOP | Gravity.LEFT, first.getGravity());

        Ui.click(screen(activity), "Bottom");
        // Showing a new toast cancels the previous one, so at most one demo toast is live at a
        // time.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());

        Ui.click(screen(activity), "Custom Toast");
        // The custom toast's view is the inflated layout whose root has the id rootLayout.
        assertEquals(R.id.rootLayout, toastView().getId());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void fancyToastColoursEachType() {
        Activity activity = Robolectric.buildActivity(MainActivityFancyToast.class).setup().get();
        Ui.click(screen(activity), "Success");
        assertNotNull(Ui.withText(toastView(), "Hello There, Success Toast"));
        // The type's colour is read as the default colour of the toast's GradientDrawable
        // background; the Error toast must then differ from it.
        int success = ((GradientDrawable) toastView().getBackground()).getColor().getDefaultColor();
        Ui.click(screen(activity), "Error");
        assertNotEquals(success, ((GradientDrawable) toastView().getBackground()).getColor().getDefaultColor());

        Ui.click(screen(activity), "Custom");
        // The icon is taken as the toast view's first child.
        ImageView icon = (ImageView) ((ViewGroup) toastView()).getChildAt(0);
        // getCreatedFromResId shows that the drawable was loaded from the androidicon resource.
        assertEquals(R.drawable.androidicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void styleableToastTakesItsStyle() {
        Activity activity = Robolectric.buildActivity(MainActivityStyleableToast.class).setup().get();
        Ui.click(screen(activity), "Simple");
        assertNotNull(Ui.withText(toastView(), "Simple Toast"));

        Ui.click(screen(activity), "With Icon");
        ImageView icon = (ImageView) ((ViewGroup) toastView()).getChildAt(0);
        assertEquals(R.drawable.androidicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView text = (TextView) Ui.withText(toastView(), "Toast With Icon");
        // The message text must carry the deep_white colour given by the style.
        assertEquals(activity.getColor(R.color.deep_white), text.getCurrentTextColor());

        Ui.click(screen(activity), "Round Corner");
        GradientDrawable background = (GradientDrawable) toastView().getBackground();
        // The 24 dp radius becomes pixels through the screen density, so density 1.0 gives 24 px
        // and 2.0 gives 48 px; the 0.01 tolerance absorbs float rounding.
        assertEquals(24 * activity.getResources().getDisplayMetrics().density, background.getCornerRadius(), 0.01);
        assertEquals(activity.getColor(R.color.colorAccent), background.getColor().getDefaultColor());
    }

    @Test
    public void bottomDialogButtonsDismissAndSnack() {
        Activity activity = Robolectric.buildActivity(MainActivityBottomDialog.class).setup().get();
        Ui.click(screen(activity), "Simple Dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Ui.withText(dialog.getWindow().getDecorView(), "This is Simple Bottom Dialog"));
        // Dismissing the first dialog means the loop below sees only dialogs it opened itself.
        dialog.dismiss();

        // Each answer reopens the dialog, because clicking an answer closes it.
        for (String answer : new String[]{"Yes", "No"}) {
            Ui.click(screen(activity), "Dialog With Icon");
            dialog = ShadowDialog.getLatestDialog();
            assertNotNull(Ui.withText(dialog.getWindow().getDecorView(), "Dialog With Icon"));
            // The search starts at the dialog's decor view, so the Yes or No button is found
            // inside the dialog and not on the screen behind it.
            Ui.click(dialog.getWindow().getDecorView(), answer);
            assertFalse(dialog.isShowing());
            // After the dialog closes, a message such as "Yes is Clicked" must be found under the
            // activity's content root.
            assertNotNull(Ui.withText(screen(activity), answer + " is Clicked"));
        }
    }

    @Test
    public void glideLoadsTheImageCropped() throws Exception {
        // The file name matches the suffix the loader below accepts.
        final File image = new File(System.getProperty("java.io.tmpdir"), "glide_logo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 600 by 400 source that is not square, so a 300 by 300 result shows it was resized
            // and cropped.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(MainActivityGlide.class).setup().get();
        // The demo's https address is served from the local file through Glide's own registry.
        Glide.get(activity).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                // Loading is delegated to Glide's own loader for File models.
                final ModelLoader<File, InputStream> files = factory.build(File.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
                        // The requested address is ignored, and every handled address is served
                        // from the temp file.
                        return files.buildLoadData(image, width, height, options);
                    }

                    @Override
                    public boolean handles(String url) {
                        // Only addresses ending in /glide_logo.png are taken; others fall through
                        // to the loaders registered after this prepended one.
                        return url.endsWith("/glide_logo.png");
                    }
                };
            }

            // The delegate belongs to Glide's factory, so there is nothing to release here.
            @Override
            public void teardown() {
            }
        });
        // The click starts the demo's load of its address.
        activity.findViewById(R.id.getImg).performClick();
        final ImageView view = activity.findViewById(R.id.img);
        // Glide decodes off the main thread and delivers on it, so the wait idles the looper until
        // the view holds a decoded bitmap; null or any other drawable keeps it waiting.
        Ui.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The 600 by 400 source must come out as a 300 by 300 bitmap.
        assertEquals(300, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // Resetting the Glide singleton keeps the rerouted registry out of later tests.
        Glide.tearDown();
    }

    private static TextView row(RecyclerView list, int position) {
        // Scrolling and then idling the looper lays the row out, because
        // findViewHolderForAdapterPosition gives null for a position that is not bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void expandRecyclerKeepsOpenGroupsAcrossRecreation() {
        ActivityController<MainActivityExpandRecycler> controller = Robolectric.buildActivity(MainActivityExpandRecycler.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Three group rows, all closed.
        assertEquals(3, list.getAdapter().getItemCount());
        // Opening group 0 adds its 8 children at positions 1 to 8, so the second group moves to 9
        // and the third to 10.
        row(list, 0).performClick();
        assertEquals("Window Phone", row(list, 10).getText());
        row(list, 10).performClick();
        // 3 groups, plus 8 children of the first, plus 7 children of the third, make 18 rows.
        assertEquals(3 + 8 + 7, list.getAdapter().getItemCount());

        // After recreation the new adapter must still show both groups open.
        list = controller.recreate().get().findViewById(R.id.recycler_view);
        assertEquals(3 + 8 + 7, list.getAdapter().getItemCount());
        // Row 17 is the last of the 18 rows, the third group's last child.
        assertEquals("Nokia Lumia 920", row(list, 17).getText());
        // Closing group 0 leaves 3 + 7 = 10 rows, and the third group moves up to position 2.
        row(list, 0).performClick();
        assertEquals(3 + 7, list.getAdapter().getItemCount());
        assertEquals("Window Phone", row(list, 2).getText());
    }

    @Test
    public void laterGroupsPhonesFollowAnOpenGroup() {
        RecyclerView list = Robolectric.buildActivity(MainActivityExpandRecycler.class).setup().get().findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        assertEquals("iPhone 4", row(list, 1).getText());
        // The second group follows the first group's 8 children at position 1 + 8 = 9.
        assertEquals("Android", row(list, 9).getText());
        // Opening it puts its children at 10 to 17, so the third group is pushed to 18.
        row(list, 9).performClick();
        assertEquals("Nexus One", row(list, 10).getText());
        assertEquals("Nexus 7", row(list, 17).getText());
        assertEquals("Window Phone", row(list, 18).getText());
    }
}
