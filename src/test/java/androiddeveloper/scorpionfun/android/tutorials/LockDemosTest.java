/*
 * Robolectric tests drive two demo screens as a user would: the encrypt and decrypt screen through
 * its popup menus, and the pattern lock through synthetic touch drags. The choose helper clicks a
 * button found by its text and then calls the popup's item listener for the matching title.
 * roundTrip builds on choose to encrypt, check that the text changed, decrypt and check that it
 * came back. drag turns grid indices into touch events at the dot centres and idles the main
 * looper, so posted work and toasts are done before the assertions run.
 */
package androiddeveloper.scorpionfun.android.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityDroidCrypt;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityPatternLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockDemosTest {

    /** Taps the button, then the popup menu's item with the given title. */
    private static void choose(MainActivityDroidCrypt activity, String button, String item) {
        Ui.click(activity.findViewById(android.R.id.content), button);
        // The popup is read as the latest one shown, so this relies on the button click having
        // opened it during Ui.click.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Titles are compared with contentEquals because getTitle returns a CharSequence; if
            // no title matches, nothing is clicked and the call returns without failing.
            if (item.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                // The shadow exposes the registered listener, so the item is delivered to it
                // directly instead of through a menu view.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
    }

    private static String roundTrip(MainActivityDroidCrypt activity, String form, String text) {
        ((EditText) activity.findViewById(R.id.txt)).setText(text);
        choose(activity, "Encrypt", form);
        String encrypted = ((TextView) activity.findViewById(R.id.display)).getText().toString();
        // Checking that the text changed makes the later equality prove a real decryption rather
        // than a display left untouched.
        assertNotEquals(text, encrypted);
        choose(activity, "Decrypt", form);
        assertEquals(text, ((TextView) activity.findViewById(R.id.display)).getText().toString());
        return encrypted;
    }

    @Test
    public void droidCryptEncryptsAndDecryptsWithBase64() {
        MainActivityDroidCrypt activity = Robolectric.buildActivity(MainActivityDroidCrypt.class).setup().get();
        String encrypted = roundTrip(activity, "With Base64", "Hello DroidCrypt");
        // Deleting every character outside the Base64 alphabet and padding must leave the string
        // unchanged, so the output holds only those characters.
        assertEquals(encrypted, encrypted.replaceAll("[^A-Za-z0-9+/=]", ""));
        // A second text on the same activity, with a non-ASCII character, checks that earlier
        // state does not disturb a new round trip.
        roundTrip(activity, "With Base64", "Another text, ümlaut");
    }

    @Test
    public void droidCryptRoundTripWithoutBase64AndDecryptBeforeEncrypt() {
        MainActivityDroidCrypt activity = Robolectric.buildActivity(MainActivityDroidCrypt.class).setup().get();
        TextView display = activity.findViewById(R.id.display);
        display.setText("as it was");
        // Decrypting before anything has been encrypted must leave the display as it was.
        choose(activity, "Decrypt", "With Base64");
        assertEquals("as it was", display.getText().toString());

        roundTrip(activity, "Without Base64", "Hello DroidCrypt");
        // Decrypting in the other form fails, and the display keeps the decrypted text.
        choose(activity, "Decrypt", "With Base64");
        assertEquals("Hello DroidCrypt", display.getText().toString());
    }

    /** Drags over the dots of the 3x3 grid given by their indices, row by row from the top left. */
    private static void drag(View lockView, int... dots) {
        // One base time serves as the down time of every event, and each event's time is that base
        // plus its index in milliseconds.
        long time = SystemClock.uptimeMillis();
        // The loop runs dots.length + 1 times: one event per dot, plus a final up event.
        for (int i = 0; i <= dots.length; i++) {
            // On the extra last step the index is clamped, so the up event lands on the last dot;
            // for dots {0, 4, 8, 5}, i = 4 reads dots[3] = 5.
            int dot = dots[Math.min(i, dots.length - 1)];
            // Column is dot % 3 and row is dot / 3, and the added 0.5 centres the touch in its
            // cell; for dot 5 in a 300 by 300 view, x = 2.5 * 100 = 250 and y = 1.5 * 100 = 150.
            float x = (dot % 3 + 0.5f) * lockView.getWidth() / 3;
            float y = (dot / 3 + 0.5f) * lockView.getHeight() / 3;
            // The first event presses, the last one lifts, and every one in between moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patternLockSetsThenUnlocks() {
        MainActivityPatternLock activity = Robolectric.buildActivity(MainActivityPatternLock.class).setup().get();
        View lockView = activity.findViewById(R.id.lockView);
        // The drag starts in set mode, so it stores the pattern; the code shown is the dot indices
        // in drag order.
        drag(lockView, 0, 4, 8, 5);
        assertEquals("New Pattern Set", ShadowToast.getTextOfLatestToast());
        assertEquals("0485", ((TextView) activity.findViewById(R.id.patternCode)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.unlock)).setChecked(true);
        drag(lockView, 0, 4, 8, 5);
        assertEquals("Pattern Unlocked Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patternLockRefusesAnotherPattern() {
        MainActivityPatternLock activity = Robolectric.buildActivity(MainActivityPatternLock.class).setup().get();
        View lockView = activity.findViewById(R.id.lockView);
        drag(lockView, 2, 1, 0, 3);
        ((RadioButton) activity.findViewById(R.id.unlock)).setChecked(true);
        // A prefix of the stored pattern, 2 1 0 without the 3, is refused.
        drag(lockView, 2, 1, 0);
        assertEquals("Wrong Pattern... Try Again!", ShadowToast.getTextOfLatestToast());
        // The code field shows the pattern just drawn, not the stored one.
        assertEquals("210", ((TextView) activity.findViewById(R.id.patternCode)).getText().toString());
    }
}
