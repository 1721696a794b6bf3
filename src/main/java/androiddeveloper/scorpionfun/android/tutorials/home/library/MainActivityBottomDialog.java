/*
 * Demonstrates two bottom dialogs from the BottomDialog library. Each is built fresh through its
 * Builder on every tap and shown at once, and nothing is kept between taps. The second dialog
 * wires its Yes and No buttons to callbacks that dismiss it and report the choice in a Snackbar.
 * onResume loads a banner ad each time the activity resumes.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.view.View;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public class MainActivityBottomDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_bottom_dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The View parameter is unused but needed so the method fits the signature an XML onClick
     * attribute looks for.
     */
    public void simpleDialog(@SuppressWarnings("unused") View view) {
        new BottomDialog.Builder(this)
                .setTitle("Simple Bottom Dialog")
                .setContent("This is Simple Bottom Dialog")
                .setCancelable(true)
                .show();
    }

    public void dialogIcon(@SuppressWarnings("unused") View view) {
        // ContextCompat.getDrawable can return null. requireNonNull turns that into an immediate
        // NullPointerException instead of handing null to setIcon. The positive button gets a dark
        // green background, and the text colours come from app colour resources.
        new BottomDialog.Builder(this)
                .setTitle("Dialog With Icon")
                .setContent("This is a Dialog With Icon")
                .setCancelable(true)
                .setIcon(Objects.requireNonNull(ContextCompat.getDrawable(this, R.mipmap.ic_launcher)))
                .setPositiveText("Yes")
                .setNegativeText("No")
                .setPositiveTextColorResource(R.color.deep_white)
                .setNegativeTextColorResource(R.color.black)
                .setPositiveBackgroundColorResource(android.R.color.holo_green_dark)
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        // The dialog is dismissed before the Snackbar is shown, so the message
                        // appears with the sheet already going away.
                        dialog.dismiss();
                        // The Snackbar is anchored to android.R.id.content, the activity's content
                        // root, which gives it a parent view inside this window.
                        Snackbar.make(findViewById(android.R.id.content),"Yes is Clicked", Snackbar.LENGTH_SHORT).show();
                    }
                })
                .onNegative(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        // Mirrors the Yes callback; only the message differs.
                        dialog.dismiss();
                        Snackbar.make(findViewById(android.R.id.content),"No is Clicked", Snackbar.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
}
