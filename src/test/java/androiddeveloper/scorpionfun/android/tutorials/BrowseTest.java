/*
 * Drives the home screen under Robolectric from tab selection down to the tutorial dialog. The
 * tests check each section's rows, the code view for a chosen file and its line numbering, and the
 * Run button's started activity. They also check state kept over recreation, the store menu items,
 * and FeedConstants' lookups. Because fragment transactions and dialogs run on the main looper,
 * each helper idles the looper before it reads the result.
 */
package androiddeveloper.scorpionfun.android.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androiddeveloper.scorpionfun.android.tutorials.activities.MainActivity;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityToast;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityGlide;
import androiddeveloper.scorpionfun.android.tutorials.util.FeedConstants;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs on the JVM with Robolectric's Android framework, not on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Kept so a test can recreate the same activity; setUp replaces both fields before every test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the first section is
        // already shown.
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    /**
     * Selects a tab and returns the list of the section shown after it.
     */
    private RecyclerView showSection(int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The fragment replace is committed asynchronously, so the list exists only after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.listview);
    }

    /**
     * Taps a row of a section and returns the dialog that tap opened.
     */
    private AlertDialog openTutorial(int tab, int row) {
        // Only rows laid out on screen have a holder, so row must be visible without scrolling.
        showSection(tab).findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachSectionListsItsTutorials() {
        // Expected first and last row names per tab; the empty entry skips the name checks for
        // that tab while its count is still compared.
        String[][] sections = {{"Toast"}, {}, {"BottomDialog", "SwipeBackLayout"}, {"MZip", "PRDownload"}};
        for (int tab = 0; tab < sections.length; tab++) {
            RecyclerView list = showSection(tab);
            String[] expected = sections[tab];
            // The row count must equal the length of the string array resource picked by tab
            // index.
            assertEquals(activity.getResources().getStringArray(
                    new int[]{R.array.basic, R.array.advance, R.array.library, R.array.pro}[tab]).length,
                    list.getAdapter().getItemCount());
            if (expected.length > 0) {
                assertEquals(expected[0], ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText());
                int last = list.getAdapter().getItemCount() - 1;
                // Scrolling makes the last row laid out so its holder can be found.
                list.scrollToPosition(last);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(expected[expected.length - 1], ((TextView) list.findViewHolderForAdapterPosition(last).itemView).getText());
            }
        }
    }

    @Test
    public void tutorialShowsItsSourceAndLayout() {
        // The Toast tutorial's folder lists three files.
        AlertDialog dialog = openTutorial(0, 0);
        assertEquals(3, dialog.getListView().getCount());
        for (String file : new String[]{"MainActivityToast.java", "example_toast.xml"}) {
            // Reopened for each file, because choosing an item dismisses the dialog and the back
            // stack is popped at the end of each pass.
            dialog = openTutorial(0, 0);
            int position = 0;
            while (!file.equals(dialog.getListView().getItemAtPosition(position))) position++;
            dialog.getListView().performItemClick(null, position, position);
            shadowOf(Looper.getMainLooper()).idle();

            String code = ((TextView) activity.findViewById(R.id.codeView)).getText().toString();
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            assertTrue(code, code.startsWith(file.endsWith(".java")
                    ? "   1  package androiddeveloper.scorpionfun.android.tutorials.home.basic;\n"
                    : "   1  <?xml version=\"1.0\" encoding=\"utf-8\"?>\n"));
            assertTrue(code.contains("   2  "));
            assertNotNull(Ui.withText(activity.findViewById(R.id.adView), "Ad"));
            // Removes the detail view so the next pass starts from the list.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void turnKeepsTheChosenTabAndOpenCode() {
        // Opens the first file of tab 3's first tutorial.
        openTutorial(3, 0).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation runs save and restore, which must bring back both the selected tab and the
        // open code.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertTrue(((TextView) activity.findViewById(R.id.codeView)).getText().length() > 0);
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listview);
        // After Back the list of the restored tab, not the Basic one, is shown.
        assertEquals("MZip", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText());
    }

    /**
     * Presses Run and returns the class name of the activity it started.
     */
    private String run(int tab, int row) {
        openTutorial(tab, row).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void runStartsTheDemo() {
        assertEquals(MainActivityToast.class.getName(), run(0, 0));
        // Tab 2, row 5 maps through its folder's file name to the Glide activity.
        assertEquals(MainActivityGlide.class.getName(), run(2, 5));
    }

    @Test
    public void storeItemsOpenTheMarketOrToast() {
        // With resolution checks on, starting an intent nothing can handle fails, so menu item 1
        // is expected to end in the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        // Registers a handler for the store URI of item 2's package so that start succeeds.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FeedConstants.POCKETRESUME));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        activity.onOptionsItemSelected(new RoboMenuItem(2));
        // The started intent must carry the same market URI.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void feedConstantsRules() {
        // A known folder yields its activity source name; a missing folder yields null.
        assertEquals("MainActivityToast.java", FeedConstants.listAssetFileName(activity, "basic/Toast"));
        assertNull(FeedConstants.listAssetFileName(activity, "no/such/folder"));

        assertEquals(MainActivityToast.class.getName(),
                FeedConstants.getIntent(activity, "MainActivityToast.java").getComponent().getClassName());
        // The lookup is case-sensitive and needs the ".java" ending, as both nulls show.
        assertNull(FeedConstants.getIntent(activity, "mainactivitytoast.java"));
        assertNull(FeedConstants.getIntent(activity, "MainActivityToast"));
    }
}
