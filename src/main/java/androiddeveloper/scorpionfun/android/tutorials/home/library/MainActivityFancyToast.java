/*
 * Shows a toast from the FancyToast library for each button, with one public handler per style.
 * Each handler has the View-taking form an XML onClick attribute calls. Every handler builds a new
 * toast with the short duration and shows it at once; no toast is stored or cancelled. onResume
 * loads a banner ad on each resume.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.view.View;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.shashank.sony.fancytoastlib.FancyToast;

public class MainActivityFancyToast extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_fancy_toast);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void defaultToast(View view) {
        // The preset handlers differ only in message text and the style constant passed as the
        // fourth argument.
        FancyToast.makeText(this, "Hello There, Default Toast",
                FancyToast.LENGTH_SHORT, FancyToast.DEFAULT, true).show();
    }

    public void successToast(View view) {
        FancyToast.makeText(this, "Hello There, Success Toast",
                FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
    }

    public void infoToast(View view) {
        FancyToast.makeText(this, "Hello There, Info Toast",
                FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
    }

    public void warningToast(View view) {
        FancyToast.makeText(this, "Hello There, Warning Toast",
                FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
    }

    public void errorToast(View view) {
        FancyToast.makeText(this, "Hello There, Error Toast",
                FancyToast.LENGTH_SHORT, FancyToast.ERROR, true).show();
    }

    public void confuseToast(View view) {
        FancyToast.makeText(this, "Hello There, Confusing Toast",
                FancyToast.LENGTH_SHORT, FancyToast.CONFUSING, true).show();
    }

    public void customToast(View view) {
        // This overload takes a drawable resource id where the other handlers pass a boolean. The
        // app's own icon image goes into the toast.
        FancyToast.makeText(this, "I'm a custom Toast",
                FancyToast.LENGTH_SHORT, FancyToast.DEFAULT, R.drawable.androidicon).show();
    }
}
