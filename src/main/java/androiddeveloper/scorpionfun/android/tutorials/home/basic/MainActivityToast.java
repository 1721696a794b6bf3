/*
 * Shows a fixed message in a toast placed by gravity, with one public handler per placement. Each
 * handler has the public void name(View) form that an XML onClick attribute calls. All handlers
 * share the single toast field. Each one cancels whatever toast is still showing before it builds
 * and shows a new one, so quick taps replace the message instead of waiting behind it. customToast
 * swaps an inflated layout in for the default text. onResume requests a banner ad on every resume.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.basic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Silences the lint check for makeText results that are not shown in the same expression. Here
 * each toast is stored in the field first and shown a few lines later.
 */
@SuppressLint("ShowToast")
public class MainActivityToast extends AppCompatActivity {

    /**
     * Holds the last toast created by any handler, and is null until the first tap. It is kept so
     * that the next handler can cancel it.
     */
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_toast);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void simple(View view) {
        // Cancelling first matters. Without it, a toast already on screen stays for its full short
        // duration and the new one appears only after it.
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Simple Toast", Toast.LENGTH_SHORT);
        toast.show();
    }

    public void top(View view) {
        if(toast !=null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Top", Toast.LENGTH_SHORT);
        // With zero x and y offsets, the toast sits at the chosen edge with no extra shift.
        toast.setGravity(Gravity.TOP,0,0);
        toast.show();
    }

    public void bottom(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Bottom", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM,0,0);
        toast.show();
    }

    public void center(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Center", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public void left(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Left", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.LEFT,0,0);
        toast.show();
    }

    public void right(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Right", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.RIGHT,0,0);
        toast.show();
    }

    public void topLeft(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Top-Left", Toast.LENGTH_SHORT);
        // Gravity flags are bit masks, so OR-ing TOP and LEFT combines a vertical and a horizontal
        // rule into one corner placement.
        toast.setGravity(Gravity.TOP|Gravity.LEFT,0,0);
        toast.show();
    }

    public void topRight(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Top-Right", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.RIGHT,0,0);
        toast.show();
    }

    public void bottomLeft(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Bottom-Left", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM|Gravity.LEFT,0,0);
        toast.show();
    }

    public void bottomRight(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "Toast in Bottom-Right", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM|Gravity.RIGHT,0,0);
        toast.show();
    }

    /**
     * makeText with empty text serves only to get a Toast instance. Its view is replaced by the
     * custom layout before show, so the empty text never appears.
     */
    @SuppressLint("InflateParams")
    public void customToast(View view) {
        if(toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0,0);
        // With a non-null root, the two-argument inflate attaches the new layout to that root and
        // returns the root. If findViewById finds no such view in the activity layout, it returns
        // null and the inflated layout itself comes back.
        View layout = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.rootLayout));
        toast.setView(layout);
        toast.show();
    }
}
