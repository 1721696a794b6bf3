/*
 * Tests for the animation and gesture demos: the Spruce sort orders, swipe back, shimmer and the
 * floating action menu. delays picks an animation and a sort, clicks, then maps each child
 * animator of the activity's spruceAnimator to its target's index among the group's children. drag
 * sends a single down, move and up gesture. The swipe test checks both that the chosen edge is
 * respected and that another edge is ignored.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.Ui;

import com.github.clans.fab.FloatingActionMenu;

import io.supercharge.shimmerlayout.ShimmerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotionDemosTest {

    /** Runs a sort of the demo and gives each child's start delay, in the order of the group's children. */
    private static List<Long> delays(MainActivitySpruce activity, int animation, String sort, String property) {
        ((RadioButton) activity.findViewById(animation)).setChecked(true);
        // performClick is called without idling the looper, so the animator set is read straight
        // after the click.
        Ui.withText(activity.findViewById(android.R.id.content), sort).performClick();
        ViewGroup group = activity.findViewById(R.id.group);
        // Delays are stored by child index, so the returned order follows the group's children,
        // not the animator order; a child with no animator keeps 0.
        long[] delays = new long[group.getChildCount()];
        // Assumes the demo builds an AnimatorSet whose children are ObjectAnimators.
        for (Animator animator : ((AnimatorSet) activity.spruceAnimator).getChildAnimations()) {
            ObjectAnimator child = (ObjectAnimator) animator;
            // The first animated property shows which animation radio button took effect.
            assertEquals(property, child.getValues()[0].getPropertyName());
            delays[group.indexOfChild((View) child.getTarget())] = child.getStartDelay();
        }
        List<Long> list = new ArrayList<>();
        for (long delay : delays) list.add(delay);
        return list;
    }

    @Test
    public void spruceAnimatesChildrenInTheSortsOrder() {
        MainActivitySpruce activity = Robolectric.buildActivity(MainActivitySpruce.class).setup().get();
        // Five children, each starting 100 ms after the one before it, from the first child.
        assertEquals(List.of(0L, 100L, 200L, 300L, 400L), delays(activity, R.id.fadeInAnim, "Default Sort", "alpha"));
        // Linear sort here runs in reverse, from the last child back to the first.
        assertEquals(List.of(400L, 300L, 200L, 100L, 0L), delays(activity, R.id.spinAnim, "Linear Sort", "rotation"));
    }

    @Test
    public void spruceRadialSortStartsEqualDistancesTogether() {
        MainActivitySpruce activity = Robolectric.buildActivity(MainActivitySpruce.class).setup().get();
        // Radial sort starts from the middle child: index 2 gets 0, distance 1 gets 100, distance
        // 2 gets 200, so equal distances start together.
        assertEquals(List.of(200L, 100L, 0L, 100L, 200L), delays(activity, R.id.growAnim, "Radial Sort", "scaleX"));
        // Cornered sort gives the same 100 ms steps from the first child.
        assertEquals(List.of(0L, 100L, 200L, 300L, 400L), delays(activity, R.id.shrinkAnim, "Cornered Sort", "scaleX"));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Events fall at 0, 10 and 20 ms, and a single move covers the whole distance.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void swipeBackClosesFromTheChosenEdge() {
        MainActivitySwipeBackLayout activity = Robolectric.buildActivity(MainActivitySwipeBackLayout.class).setup().get();
        View layout = activity.getSwipeBackLayout();
        float w = layout.getWidth(), h = layout.getHeight();
        // Starting 2 px inside the right edge and dragging left must not close the activity under
        // the default edge.
        drag(layout, w - 2, h / 2, 2, h / 2);
        assertFalse(activity.isFinishing());
        // Dragging from the left edge to the right closes it.
        drag(layout, 2, h / 2, w - 2, h / 2);
        assertTrue(activity.isFinishing());
        // The content child is shifted by the distance dragged: (w - 2) - 2 = w - 4.
        assertEquals(w - 4, ((ViewGroup) layout).getChildAt(0).getTranslationX(), 0);

        // A fresh activity, set to the bottom edge before any drag.
        activity = Robolectric.buildActivity(MainActivitySwipeBackLayout.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.bottom)).setChecked(true);
        // The left edge drag that closed before must now be ignored.
        drag(layout = activity.getSwipeBackLayout(), 2, h / 2, w - 2, h / 2);
        assertFalse(activity.isFinishing());
        // An upward drag starting 2 px above the bottom edge closes it.
        drag(layout, w / 2, h - 2, w / 2, 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shimmerStartsAndStops() {
        Activity activity = Robolectric.buildActivity(MainActivityShimmer.class).setup().get();
        ShimmerLayout shimmer = activity.findViewById(R.id.shimmer);
        Ui.click(activity.findViewById(android.R.id.content), "Start");
        // The started state is read from the layout's isAnimationStarted field by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(shimmer, "isAnimationStarted"));
        Ui.click(activity.findViewById(android.R.id.content), "Stop");
        assertFalse(ReflectionHelpers.<Boolean>getField(shimmer, "isAnimationStarted"));
    }

    @Test
    public void floatingMenuButtonsToastAndClose() {
        Activity activity = Robolectric.buildActivity(MainActivityFloatingMenu.class).setup().get();
        FloatingActionMenu menu = activity.findViewById(R.id.menu);
        // The first and third buttons each run through open, click and close.
        for (int button : new int[]{R.id.b1, R.id.b3}) {
            // Opening without animation and then idling the looper lets the menu settle before it
            // is checked.
            menu.open(false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(menu.isOpened());
            assertEquals(View.VISIBLE, Ui.withText(menu, "Button " + (button == R.id.b1 ? 1 : 3)).getVisibility());
            // Opening the menu must start the vibrator.
            assertTrue(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
            activity.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Clicking a button must close the menu as well as show its toast.
            assertFalse(menu.isOpened());
            assertEquals("Button " + (button == R.id.b1 ? 1 : 3) + " is Clicked", ShadowToast.getTextOfLatestToast());
        }
    }
}
