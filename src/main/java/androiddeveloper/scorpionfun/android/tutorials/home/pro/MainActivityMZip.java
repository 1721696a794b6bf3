/*
 * Lets the user pick a file and pack it into a zip, or pick a .zip or .rar archive and unpack it,
 * with results written under the public Documents folder. The two choose methods open a storage
 * file picker only once storage permission is held; otherwise they ask for it. The picked path is
 * stored in one of two text views. zipFile and unZipFile later read the path back from those
 * views, run the archive library, and show either the output location or an error toast.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.codekidlabs.storagechooser.Content;
import com.codekidlabs.storagechooser.StorageChooser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import ir.mahdi.mzip.rar.RarArchive;
import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;

public class MainActivityMZip extends AppCompatActivity {

    /**
     * txtPath1 holds the file picked for zipping and txtPath2 the archive picked for extraction.
     * zipFile and unZipFile read the path back from these views, so their text is the only link
     * between a pick and the later action.
     */
    TextView txtPath1,txtPath2;

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad request is built and loaded on each resume, so the banner reloads every time
        // the screen comes back to the foreground.
        AdView bannerAdView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        bannerAdView.loadAd(request);
    }

    /**
     * Request code that tags the permission request; onRequestPermissionsResult checks it again to
     * recognise the answer.
     */
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.example_mzip);

        txtPath1 = findViewById(R.id.txtPath1);
        txtPath2 = findViewById(R.id.txtPath2);
    }

    public void chooseFileToCompress(final View view) {
        // Without the needed grants no picker opens; the user is asked for permission and must tap
        // again once it is granted.
        if (!isStorageReadable())
            requestStoragePermission();
        else {
            Content content = new Content();

            // Labels used in dialog view
            content.setInternalStorageText("Internal Storage");
            content.setCancelLabel("Cancel");
            content.setSelectLabel("Choose");
            content.setOverviewHeading("Choose Drive");

            StorageChooser chooser = new StorageChooser.Builder()
                    .withActivity(MainActivityMZip.this)
                    .withFragmentManager(getFragmentManager())
                    .withMemoryBar(true)
                    .setType(StorageChooser.FILE_PICKER)
                    .showHidden(false)
                    .allowCustomPath(true)
                    .withPredefinedPath(Environment.getExternalStorageDirectory().toString())
                    .setDialogTitle("Choose File")
                    .withContent(content)
                    .build();
            chooser.show();
            // The listener is attached after show(), which still works because onSelect only runs
            // when the user later picks a file. The pick only fills txtPath1 and zips nothing yet.
            chooser.setOnSelectListener(new StorageChooser.OnSelectListener() {
                @Override
                public void onSelect(String path) {
                    txtPath1.setText(path);
                }
            });
        }
    }

    public void zipFile(View view) {
        // The path is trimmed before every use, so blank or whitespace-only text counts as no file
        // chosen.
        if (!txtPath1.getText().toString().trim().isEmpty()) {
            String name = new File(txtPath1.getText().toString().trim()).getName();
            // The zip goes to the public Documents folder under the picked file's name plus .zip,
            // so .../Download/notes.txt becomes Documents/notes.txt.zip.
            File outputFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString());
            if (!outputFolder.exists())
                outputFolder.mkdirs();
            try {
                // Any exception from the archive call is caught below and shown as a toast, so the
                // location snackbar appears only after zip returns normally.
                ZipArchive.zip(txtPath1.getText().toString().trim(), outputFolder + "/" + name + ".zip", "");
                // LENGTH_INDEFINITE keeps the snackbar up until the Dismiss action is tapped.
                final Snackbar snackbar = Snackbar.make(view, "Location: " + outputFolder, Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "Unable to Zip File", Toast.LENGTH_SHORT).show();
            }
        } else
            Snackbar.make(view, "Choose file to Zip", Snackbar.LENGTH_SHORT).show();
    }

    public void chooseZipRarToExtract(final View view) {
        if (!isStorageReadable())
            requestStoragePermission();
        else {
            Content content = new Content();

            // Labels used in dialog view
            content.setInternalStorageText("Internal Storage");
            content.setCancelLabel("Cancel");
            content.setSelectLabel("Choose");
            content.setOverviewHeading("Choose Drive");

            StorageChooser chooser = new StorageChooser.Builder()
                    .withActivity(MainActivityMZip.this)
                    .withFragmentManager(getFragmentManager())
                    .withMemoryBar(true)
                    .setType(StorageChooser.FILE_PICKER)
                    .showHidden(false)
                    .allowCustomPath(true)
                    .withPredefinedPath(Environment.getExternalStorageDirectory().toString())
                    .setDialogTitle("Choose File")
                    .withContent(content)
                    .build();
            chooser.show();
            chooser.setOnSelectListener(new StorageChooser.OnSelectListener() {
                @Override
                public void onSelect(String path) {
                    // Only names ending in .rar or .zip are stored; unZipFile later picks the
                    // extractor from that same suffix.
                    if (path.endsWith(".rar") || path.endsWith(".zip"))
                        txtPath2.setText(path);
                    else
                        Snackbar.make(view, "Choose RAR or ZIP file", Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }

    public void unZipFile(View view) {
        if (!txtPath2.getText().toString().trim().isEmpty()) {
            String name = new File(txtPath2.getText().toString().trim()).getName();
            // Extraction goes into a Documents subfolder named after the archive with every .rar
            // and .zip removed, so backup.zip unpacks into Documents/backup.
            File outputFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + name.replace(".rar", "").replace(".zip", ""));
            if (!outputFolder.exists())
                outputFolder.mkdirs();
            try {
                // The suffix of the trimmed path chooses the library: .zip goes to
                // ZipArchive.unzip and .rar to RarArchive.extractArchive.
                if (txtPath2.getText().toString().trim().endsWith(".zip"))
                    ZipArchive.unzip(txtPath2.getText().toString().trim(), outputFolder.toString(), "");
                else if (txtPath2.getText().toString().trim().endsWith(".rar"))
                    RarArchive.extractArchive(txtPath2.getText().toString().trim(), outputFolder.toString());
                final Snackbar snackbar = Snackbar.make(view, "Location: " + outputFolder, Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "Unable to Extract", Toast.LENGTH_SHORT).show();
            }
        } else
            Snackbar.make(view, "Choose Zip or Rar file to Extract", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Both choose methods gate on this check, so a false result sends them to
     * requestStoragePermission instead of opening the picker.
     */
    private boolean isStorageReadable() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Before Android 10 the zip and the extracted files are written to Documents only with the
        // write grant.
        return result == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestStoragePermission() {
        // This is typically true after the user has denied the request before, so the toast
        // explains why the prompt appears again. The request itself is made either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(getApplicationContext(), "Permission Required to Access Storage", Toast.LENGTH_SHORT).show();
        }
        // Read and write are requested together so that one prompt can satisfy isStorageReadable
        // on any API level.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0], the read permission, decides which toast shows. Nothing is retried
        // automatically, so the user must repeat the tap.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission is Granted. Click Again...", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Oops you just denied the Storage permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
