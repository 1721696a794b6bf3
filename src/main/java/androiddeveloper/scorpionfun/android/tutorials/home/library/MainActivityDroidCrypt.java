/*
 * Encrypts the text field's contents with the DroidCrypt library and decrypts the last result.
 * Each tap shows a popup menu to choose with or without Base64. Both paths share the key field and
 * the encrypted field: encrypt stores its Data there and decrypt reads it back. This means a
 * useful decrypt depends on an earlier successful encrypt. Results go to the display TextView.
 * Exceptions are printed, and a failed decrypt also shows a toast.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.pahlevikun.droidcrypt.DroidCrypt;
import id.pahlevikun.droidcrypt.model.Data;
import id.pahlevikun.droidcrypt.type.Algorithm;

public class MainActivityDroidCrypt extends AppCompatActivity {

    /**
     * Passed unchanged to all four library calls, so encryption and decryption always use the same
     * key.
     */
    String key = "KEY_IN_STRING";
    /**
     * encrypted stays null until an encryption succeeds. A decrypt before that passes null to the
     * library; a failed decrypt shows a toast.
     */
    Data encrypted = null, decrypted = null;

    /**
     * Input read by encrypt. display receives every result from both encrypt and decrypt.
     */
    EditText text;
    TextView display;

    @Override
    protected void onResume() {
        super.onResume();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_droidcrypt_ex);

        text = findViewById(R.id.txt);
        display = findViewById(R.id.display);
    }

    public void encrypt(View view) {
        // The menu is rebuilt and anchored to the tapped view on every tap. Its items carry no
        // ids, so they are told apart later only by title text.
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenu().add("With Base64");
        menu.getMenu().add("Without Base64");
        // Showing the menu before the listener is set still works. A click can only be dispatched
        // after this method returns on the UI thread.
        menu.show();

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    // Only the exact title "With Base64" takes this branch; any other item goes to
                    // the without-Base64 call.
                    if (item.getTitle().equals("With Base64")) {
                        DroidCrypt droidCrypt = new DroidCrypt(MainActivityDroidCrypt.this);
                        // The result overwrites any earlier one, so only the latest encryption can
                        // be decrypted. If the call throws, the assignment never happens and
                        // encrypted keeps its old value.
                        encrypted = droidCrypt.startEncryptWithBase64(key, Algorithm.MD5.getType(), text.getText().toString());
                        display.setText(encrypted.getTextInString());
                    } else {
                        DroidCrypt droidCrypt = new DroidCrypt(MainActivityDroidCrypt.this);
                        encrypted = droidCrypt.startEncryptWithoutBase64(key, Algorithm.MD5.getType(), text.getText().toString());
                        display.setText(encrypted.getTextInString());
                    }
                } catch (Exception e) {
                    // Encrypt failures are only logged, and the display keeps its previous text.
                    e.printStackTrace();
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }

    public void decrypt(View view) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenu().add("With Base64");
        menu.getMenu().add("Without Base64");
        menu.show();

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                try {
                    if (item.getTitle().equals("With Base64")) {
                        DroidCrypt droidCrypt = new DroidCrypt(MainActivityDroidCrypt.this);
                        // decrypted is rebuilt from the stored Data. On an exception it keeps its
                        // old value and the display is left unchanged.
                        decrypted = droidCrypt.startDecryptWithBase64(key, Algorithm.MD5.getType(), encrypted);
                        display.setText(decrypted.getTextInString());
                    } else {
                        DroidCrypt droidCrypt = new DroidCrypt(MainActivityDroidCrypt.this);
                        decrypted = droidCrypt.startDecryptWithoutBase64(key, Algorithm.MD5.getType(), encrypted);
                        display.setText(decrypted.getTextInString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast is the only visible sign of failure. It covers any exception from
                    // the library call or from reading the returned Data.
                    Toast.makeText(MainActivityDroidCrypt.this, "Unable to Decrypt", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }
}
