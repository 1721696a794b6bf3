/*
 * Tests the zip and extract demo against Robolectric's external storage. setUp writes a folder
 * with a text file and a hidden dot file, builds the activity and grants read permission. choose
 * walks the chooser dialogs the activity opens, one item per level. The tests zip into Documents,
 * extract ZIP and RAR archives, follow the permission request paths for current and older Android
 * versions, and check the messages for empty or unusable choices.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class MZipTest {
    /**
     * The bytes written in setUp and compared after zipping and extracting.
     */
    private static final byte[] NOTES = "notes to zip\n".getBytes(StandardCharsets.UTF_8);
    private MainActivityMZip activity;
    private View screen;
    private File storage;
    private File documents;

    @Before
    public void setUp() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // The folder must exist before the file inside it is written.
        new File(storage, "files").mkdirs();
        Files.write(new File(storage, "files/notes.txt").toPath(), NOTES);
        // A dot file that the chooser must never list.
        Files.write(new File(storage, ".hidden").toPath(), NOTES);
        activity = Robolectric.buildActivity(MainActivityMZip.class).setup().get();
        screen = activity.findViewById(android.R.id.content);
        // The grant comes before any click, since the demo checks the permission when a button is
        // pressed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the button, then in the chooser each folder and at last the file of the path. */
    private void choose(String button, String... path) {
        Ui.click(screen, button);
        for (String name : path) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Each item click opens the next level's dialog, so the latest alert dialog is always
            // the current folder.
            List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
            assertFalse(items.contains(".hidden"));
            // Folders are listed with a trailing slash, as in "files/"; a name not listed gives
            // index -1.
            shadowOf(dialog).clickOnItem(items.indexOf(name));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void zipsAFileAndExtractsIt() throws Exception {
        choose("Choose File", "files/", "notes.txt");
        // The chosen file's absolute path appears in the first path field.
        assertEquals(new File(storage, "files/notes.txt").getAbsolutePath(), text(R.id.txtPath1));
        Ui.click(screen, "Zip");
        // The screen then shows the Documents folder as the output location.
        assertNotNull(Ui.withText(screen, "Location: " + documents));
        try (ZipFile zip = new ZipFile(new File(documents, "notes.txt.zip"));
             InputStream entry = zip.getInputStream(zip.getEntry("notes.txt"))) {
            assertArrayEquals(NOTES, entry.readAllBytes());
        }

        // Robolectric keeps Documents outside the external storage that the chooser lists.
        Files.copy(new File(documents, "notes.txt.zip").toPath(), new File(storage, "notes.txt.zip").toPath());
        // The copy at the storage root lets the chooser list the archive.
        choose("Choose Zip or Rar", "notes.txt.zip");
        Ui.click(screen, "Extract");
        // Extraction creates a folder named after the archive without .zip, so notes.txt.zip
        // unpacks to notes.txt/notes.txt.
        assertArrayEquals(NOTES, Files.readAllBytes(new File(documents, "notes.txt/notes.txt").toPath()));
        assertNotNull(Ui.withText(screen, "Location: " + new File(documents, "notes.txt")));
    }

    @Test
    public void extractsARar() throws Exception {
        // The RAR archive comes from the test resources.
        try (InputStream rar = getClass().getResourceAsStream("/hello.rar")) {
            Files.copy(rar, new File(storage, "hello.rar").toPath());
        }
        choose("Choose Zip or Rar", "hello.rar");
        Ui.click(screen, "Extract");
        // hello.rar unpacks into a folder named hello.
        assertEquals("Hello from a RAR archive\n", new String(Files.readAllBytes(new File(documents, "hello/hello.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void asksForTheStoragePermission() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(screen, "Choose File");
        // With the grant denied, clicking must request the read permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Results are delivered directly with request code 23, and each outcome has its own toast.
        activity.onRequestPermissionsResult(23, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission is Granted. Click Again...", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(23, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the Storage permission", ShadowToast.getTextOfLatestToast());

        // Before Android 10 the read grant alone does not let the demo write to Documents.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Android 9 by reflection and restored in the finally block, so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            Ui.click(screen, "Choose File");
            // On that level both read and write are requested even though read is already granted.
            assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void refusesWhatItCannotZipOrExtract() throws Exception {
        // Zip with no file chosen shows a prompt instead of zipping.
        Ui.click(screen, "Zip");
        assertNotNull(Ui.withText(screen, "Choose file to Zip"));
        Ui.click(screen, "Extract");
        assertNotNull(Ui.withText(screen, "Choose Zip or Rar file to Extract"));

        // Choosing a plain text file as an archive is refused, and the second path field stays
        // empty.
        choose("Choose Zip or Rar", "files/", "notes.txt");
        assertNotNull(Ui.withText(screen, "Choose RAR or ZIP file"));
        assertEquals("", text(R.id.txtPath2));

        // broken.zip holds plain text, so extraction fails and a toast reports it.
        Files.write(new File(storage, "broken.zip").toPath(), NOTES);
        choose("Choose Zip or Rar", "broken.zip");
        Ui.click(screen, "Extract");
        assertEquals("Unable to Extract", ShadowToast.getTextOfLatestToast());
    }
}
