/*
 * Maps tutorial source-file names to the Activity screens that demonstrate them, lists files
 * packed in the app's assets, and opens an app's details page in the device's market app. Every
 * method is static and no state is shared between calls, so the methods can be called in any
 * order. The asset helpers and getIntent use the same kind of value: AssetManager.list returns
 * bare entry names such as "MainActivityButton.java", which is the exact form getIntent's switch
 * labels take. So a name found by listAssetFileName can be passed straight to getIntent, and it
 * resolves only when it equals one of the labels character for character. getIntent returns null
 * for any other name, and the asset helpers return null on a read failure, so callers must check
 * for null before using a result.
 */
package androiddeveloper.scorpionfun.android.tutorials.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityAlertDialog;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityAnimation1;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityAnimation2;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityBottomNavigate;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityBottomSheet;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityCheckedTextView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityClipboard;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityContextMenu;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityCustomListView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityDragDrop;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityExpandListView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityGridView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityListView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityNavDrawer;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityNotification;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityPopupMenu;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityProgressDialog;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityRWExternalStorage;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityRecyclerView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityRuntimePermission;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivitySQLite;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivitySearchView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityService;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivitySharedPref;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityTabLayout;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityVideoView;
import androiddeveloper.scorpionfun.android.tutorials.home.advance.MainActivityWebView;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityAutoCompleteTextView;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityButton;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityCheckBox;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityChronometer;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityClock;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityDatePicker;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityEdittext;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityFloatingActionButton;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityImageSwitcher;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityMultiAutoCompleteTextView;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityPhoneCall;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityProgressBar;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityRadioButton;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityScanWifiList;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivitySeekBar;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivitySnackBar;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivitySpinner;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivitySwipeRefresh;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityTextInputLayout;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityTextSwitcher;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityTextView;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityTimePicker;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityToast;
import androiddeveloper.scorpionfun.android.tutorials.home.basic.MainActivityToolbar;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityAdvancedWebView;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityAlerter;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityBottomDialog;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityDexterPermission;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityDroidCrypt;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityExpandRecycler;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityFancyToast;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityFloatingMenu;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityFloatingSearchView;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityGlide;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityMaterialSearchView;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityOkHttp;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityPDFCreator;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityPatternLock;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityPicasso;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityQRScanner;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityShimmer;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivitySpruce;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityStorageChooser;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityStyleableToast;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivitySwipeBackLayout;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityTextHighlighter;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityUniversalImageLoader;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityVolley;
import androiddeveloper.scorpionfun.android.tutorials.home.library.MainActivityWebviewSuite;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityCallBlocker;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityFTP;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityJobSchedule;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityLocalization;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityMZip;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityPRDownload;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityPiracy;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivitySTT;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityTTS;
import androiddeveloper.scorpionfun.android.tutorials.home.pro.MainActivityYoutubeApi;

import java.io.IOException;

/**
 * Holds only static members and fields, so it is used without creating an instance, and nothing
 * carries over from one call to the next.
 */
public class FeedConstants {

    /**
     * Application package identifiers in the form openPlayStore takes as its packageName argument;
     * each is placed after "details?id=" in the market URI.
     */
    public static final String BODYCLUB = "com.example.fitnessapp";
    public static final String NOCROP = "com.example.nocrop";
    public static final String POCKETRESUME = "com.example.pocket.resume";

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application or service
        // context rather than an Activity, and the platform rejects startActivity from such a
        // context without this flag. The flag replaces any earlier flags, because setFlags
        // overwrites rather than adds.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException. The catch takes any Exception, so every launch failure ends
        // in the same toast.
        try {
            context.startActivity(intent);
        }
        catch (Exception e) {
            // The toast uses the same context that failed to start the activity, and like any
            // Toast it must be shown from a thread with a Looper, normally the main thread.
            Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves a file name to an explicit Intent for the matching Activity class by an exact,
     * case-sensitive String switch; the ".java" suffix is part of every label. For example,
     * "MainActivityButton.java" gives an Intent for MainActivityButton, while "MainActivityButton"
     * or "mainactivitybutton.java" matches nothing and returns null. A null fileName throws
     * NullPointerException, because a String switch dereferences its value. The Intent carries no
     * flags, so a caller starting it from a non-Activity context must add FLAG_ACTIVITY_NEW_TASK
     * itself, as openPlayStore does.
     */
    public static Intent getIntent(Context context, String fileName) {
        // Stays null when no case matches, which is how an unknown name is reported to the caller.
        Intent intent = null;

        /**
         * Basic Section
         * */
        switch (fileName) {
            // Each label may appear only once in the switch, since a duplicate is a compile error,
            // so a file name maps to at most one class. To add a tutorial, add an import and a
            // case whose label is the class name plus ".java"; the grouping into sections is only
            // for reading, and the order of cases has no effect on matching.
            case "MainActivityAutoCompleteTextView.java":
                intent = new Intent(context, MainActivityAutoCompleteTextView.class);
                break;
            case "MainActivityButton.java":
                intent = new Intent(context, MainActivityButton.class);
                break;
            case "MainActivityCheckBox.java":
                intent = new Intent(context, MainActivityCheckBox.class);
                break;
            case "MainActivityChronometer.java":
                intent = new Intent(context, MainActivityChronometer.class);
                break;
            case "MainActivityClock.java":
                intent = new Intent(context, MainActivityClock.class);
                break;
            case "MainActivityDatePicker.java":
                intent = new Intent(context, MainActivityDatePicker.class);
                break;
            // The label keeps the lowercase "t" of the class name, so an asset named
            // "MainActivityEditText.java" would fall through to null; labels must match the file
            // names exactly as they are stored.
            case "MainActivityEdittext.java":
                intent = new Intent(context, MainActivityEdittext.class);
                break;
            case "MainActivityFloatingActionButton.java":
                intent = new Intent(context, MainActivityFloatingActionButton.class);
                break;
            case "MainActivityImageSwitcher.java":
                intent = new Intent(context, MainActivityImageSwitcher.class);
                break;
            case "MainActivityMultiAutoCompleteTextView.java":
                intent = new Intent(context, MainActivityMultiAutoCompleteTextView.class);
                break;
            case "MainActivityPhoneCall.java":
                intent = new Intent(context, MainActivityPhoneCall.class);
                break;
            case "MainActivityProgressBar.java":
                intent = new Intent(context, MainActivityProgressBar.class);
                break;
            case "MainActivityRadioButton.java":
                intent = new Intent(context, MainActivityRadioButton.class);
                break;
            case "MainActivityScanWifiList.java":
                intent = new Intent(context, MainActivityScanWifiList.class);
                break;
            case "MainActivitySeekBar.java":
                intent = new Intent(context, MainActivitySeekBar.class);
                break;
            case "MainActivitySnackBar.java":
                intent = new Intent(context, MainActivitySnackBar.class);
                break;
            case "MainActivitySpinner.java":
                intent = new Intent(context, MainActivitySpinner.class);
                break;
            case "MainActivitySwipeRefresh.java":
                intent = new Intent(context, MainActivitySwipeRefresh.class);
                break;
            case "MainActivityTextInputLayout.java":
                intent = new Intent(context, MainActivityTextInputLayout.class);
                break;
            case "MainActivityTextSwitcher.java":
                intent = new Intent(context, MainActivityTextSwitcher.class);
                break;
            case "MainActivityTextView.java":
                intent = new Intent(context, MainActivityTextView.class);
                break;
            case "MainActivityTimePicker.java":
                intent = new Intent(context, MainActivityTimePicker.class);
                break;
            case "MainActivityToast.java":
                intent = new Intent(context, MainActivityToast.class);
                break;
            case "MainActivityToolbar.java":
                intent = new Intent(context, MainActivityToolbar.class);
                break;
            /**
             * Advance Section
             * */
            case "MainActivityAlertDialog.java":
                // Like every case in the switch, this one assigns the intent and then breaks.
                // Without the break, control would fall into the next case and overwrite the
                // intent with a different class.
                intent = new Intent(context, MainActivityAlertDialog.class);
                break;
            case "MainActivityAnimation1.java":
                intent = new Intent(context, MainActivityAnimation1.class);
                break;
            case "MainActivityAnimation2.java":
                intent = new Intent(context, MainActivityAnimation2.class);
                break;
            case "MainActivityBottomNavigate.java":
                intent = new Intent(context, MainActivityBottomNavigate.class);
                break;
            case "MainActivityBottomSheet.java":
                intent = new Intent(context, MainActivityBottomSheet.class);
                break;
            case "MainActivityCheckedTextView.java":
                intent = new Intent(context, MainActivityCheckedTextView.class);
                break;
            case "MainActivityClipboard.java":
                intent = new Intent(context, MainActivityClipboard.class);
                break;
            case "MainActivityContextMenu.java":
                intent = new Intent(context, MainActivityContextMenu.class);
                break;
            case "MainActivityCustomListView.java":
                intent = new Intent(context, MainActivityCustomListView.class);
                break;
            case "MainActivityDragDrop.java":
                intent = new Intent(context, MainActivityDragDrop.class);
                break;
            case "MainActivityExpandListView.java":
                intent = new Intent(context, MainActivityExpandListView.class);
                break;
            case "MainActivityGridView.java":
                intent = new Intent(context, MainActivityGridView.class);
                break;
            case "MainActivityListView.java":
                intent = new Intent(context, MainActivityListView.class);
                break;
            case "MainActivityNavDrawer.java":
                intent = new Intent(context, MainActivityNavDrawer.class);
                break;
            case "MainActivityNotification.java":
                intent = new Intent(context, MainActivityNotification.class);
                break;
            case "MainActivityPopupMenu.java":
                intent = new Intent(context, MainActivityPopupMenu.class);
                break;
            case "MainActivityProgressDialog.java":
                intent = new Intent(context, MainActivityProgressDialog.class);
                break;
            case "MainActivityRWExternalStorage.java":
                intent = new Intent(context, MainActivityRWExternalStorage.class);
                break;
            case "MainActivityRecyclerView.java":
                intent = new Intent(context, MainActivityRecyclerView.class);
                break;
            case "MainActivityRuntimePermission.java":
                intent = new Intent(context, MainActivityRuntimePermission.class);
                break;
            case "MainActivitySearchView.java":
                intent = new Intent(context, MainActivitySearchView.class);
                break;
            case "MainActivityService.java":
                intent = new Intent(context, MainActivityService.class);
                break;
            case "MainActivitySharedPref.java":
                intent = new Intent(context, MainActivitySharedPref.class);
                break;
            // The label's capitals follow the class name MainActivitySQLite exactly;
            // "MainActivitySqlite.java" would not match.
            case "MainActivitySQLite.java":
                intent = new Intent(context, MainActivitySQLite.class);
                break;
            case "MainActivityTabLayout.java":
                intent = new Intent(context, MainActivityTabLayout.class);
                break;
            case "MainActivityVideoView.java":
                intent = new Intent(context, MainActivityVideoView.class);
                break;
            case "MainActivityWebView.java":
                intent = new Intent(context, MainActivityWebView.class);
                break;

                /**
                 * Library Section
                 * */
            case "MainActivityAdvancedWebView.java":
                // These cases refer to classes imported from the library package; the package a
                // class lives in plays no part in lookup, which uses only the label text.
                intent = new Intent(context, MainActivityAdvancedWebView.class);
                break;
            case "MainActivityAlerter.java":
                intent = new Intent(context, MainActivityAlerter.class);
                break;
            case "MainActivityBottomDialog.java":
                intent = new Intent(context, MainActivityBottomDialog.class);
                break;
            case "MainActivityDexterPermission.java":
                intent = new Intent(context, MainActivityDexterPermission.class);
                break;
            case "MainActivityDroidCrypt.java":
                intent = new Intent(context, MainActivityDroidCrypt.class);
                break;
            case "MainActivityExpandRecycler.java":
                intent = new Intent(context, MainActivityExpandRecycler.class);
                break;
            case "MainActivityFancyToast.java":
                intent = new Intent(context, MainActivityFancyToast.class);
                break;
            case "MainActivityFloatingMenu.java":
                intent = new Intent(context, MainActivityFloatingMenu.class);
                break;
            case "MainActivityFloatingSearchView.java":
                intent = new Intent(context, MainActivityFloatingSearchView.class);
                break;
            case "MainActivityGlide.java":
                intent = new Intent(context, MainActivityGlide.class);
                break;
            case "MainActivityOkHttp.java":
                intent = new Intent(context, MainActivityOkHttp.class);
                break;
            case "MainActivityPDFCreator.java":
                intent = new Intent(context, MainActivityPDFCreator.class);
                break;
            case "MainActivityPicasso.java":
                intent = new Intent(context, MainActivityPicasso.class);
                break;
            case "MainActivityQRScanner.java":
                intent = new Intent(context, MainActivityQRScanner.class);
                break;
            case "MainActivitySpruce.java":
                intent = new Intent(context, MainActivitySpruce.class);
                break;
            case "MainActivityStorageChooser.java":
                intent = new Intent(context, MainActivityStorageChooser.class);
                break;
            case "MainActivitySwipeBackLayout.java":
                intent = new Intent(context, MainActivitySwipeBackLayout.class);
                break;
            case "MainActivityTextHighlighter.java":
                intent = new Intent(context, MainActivityTextHighlighter.class);
                break;
            case "MainActivityUniversalImageLoader.java":
                intent = new Intent(context, MainActivityUniversalImageLoader.class);
                break;
            case "MainActivityVolley.java":
                intent = new Intent(context, MainActivityVolley.class);
                break;
            case "MainActivityWebviewSuite.java":
                intent = new Intent(context, MainActivityWebviewSuite.class);
                break;
                /**
                 * Pro Section
                 * */
            case "MainActivityCallBlocker.java":
                // These cases refer to classes imported from the pro package and are matched the
                // same way as those in earlier sections.
                intent = new Intent(context, MainActivityCallBlocker.class);
                break;
            case "MainActivityFTP.java":
                intent = new Intent(context, MainActivityFTP.class);
                break;
            case "MainActivityJobSchedule.java":
                intent = new Intent(context, MainActivityJobSchedule.class);
                break;
            case "MainActivityLocalization.java":
                intent = new Intent(context, MainActivityLocalization.class);
                break;
            case "MainActivityMZip.java":
                intent = new Intent(context, MainActivityMZip.class);
                break;
            case "MainActivityPiracy.java":
                intent = new Intent(context, MainActivityPiracy.class);
                break;
            case "MainActivityPRDownload.java":
                intent = new Intent(context, MainActivityPRDownload.class);
                break;
            case "MainActivitySTT.java":
                intent = new Intent(context, MainActivitySTT.class);
                break;
            case "MainActivityTTS.java":
                intent = new Intent(context, MainActivityTTS.class);
                break;
            case "MainActivityYoutubeApi.java":
                intent = new Intent(context, MainActivityYoutubeApi.class);
                break;

            // This case and the three after it sit under the Pro Section heading, but their
            // classes are imported from the library package. Their position in the switch changes
            // nothing about which name they match.
            case "MainActivityMaterialSearchView.java":
                intent = new Intent(context, MainActivityMaterialSearchView.class);
                break;

            case "MainActivityPatternLock.java":
                intent = new Intent(context, MainActivityPatternLock.class);
                break;

            case "MainActivityShimmer.java":
                intent = new Intent(context, MainActivityShimmer.class);
                break;

            case "MainActivityStyleableToast.java":
                intent = new Intent(context, MainActivityStyleableToast.class);
                break;
        }

        // Returns null for any name without a case, so the caller must check before calling
        // startActivity.
        return intent;
    }

    /**
     * Returns the names of the entries directly inside the given asset directory, or null if
     * reading the assets fails. The stack trace is printed and the error is not passed on, so
     * callers must handle a null result as well as an empty array.
     */
    public static String[] listAssetFiles(Context context, String path) {
        AssetManager assetManager = context.getAssets();

        try {
            // AssetManager.list returns names relative to path rather than full paths, which is
            // the bare form that getIntent's labels expect.
            return assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, because a successful list returns from inside the try
        // block.
        return null;
    }

    /**
     * Scans one asset directory for an entry whose trimmed, lowercased name contains both ".java"
     * and "main", and returns the last such entry in the order list gives them. For example, with
     * entries "activity_main.xml", "MainActivityButton.java" and "MainActivityButtonHelper.java",
     * the xml file lacks ".java" and is skipped. Both Java names pass the test, and the later one,
     * "MainActivityButtonHelper.java", is returned. A null result means either that no entry
     * matched or that reading the assets failed, and callers cannot tell these two cases apart.
     */
    public static String listAssetFileName(Context context, String path) {
        AssetManager assetManager = context.getAssets();

        try {
            // Starts as null so that a directory with no matching entry returns null rather than a
            // stale name.
            String fileName = null;
            String names[] = assetManager.list(path);
            for(String name : names) {
                // TextUtils.isEmpty rejects null and empty entries before trim is called, so the
                // chained string calls cannot fail on them. Because the test uses contains rather
                // than endsWith, it is true for names where ".java" or "main" appears anywhere;
                // for example, "domain.java.txt" passes the test.
                if (!TextUtils.isEmpty(name) && name.trim().toLowerCase().contains(".java") && name.trim().toLowerCase().contains("main")) {
                    // Keeps the original, untrimmed name, not the lowercased one used in the test,
                    // so the value keeps the casing that getIntent needs. There is no break, so
                    // each later match overwrites an earlier one and the last match wins.
                    fileName = name;
                }
            }
            // May still be null here if the loop found no entry that passed the test.
            return fileName;
        } catch (IOException e) {
            // The IOException is printed and not rethrown, so the method falls through to return
            // null as if nothing matched.
            e.printStackTrace();
        }

        return null;
    }
}
