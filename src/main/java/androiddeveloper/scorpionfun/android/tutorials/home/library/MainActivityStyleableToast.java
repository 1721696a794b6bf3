/*
 * Shows three styled toasts from button handlers and requests an ad banner on each resume. One
 * toast is styled in code through the builder, and the other two take their look from style
 * resources.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

public class MainActivityStyleableToast extends AppCompatActivity {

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
        setContentView(R.layout.example_styleable_toast);
    }

    /**
     * Text and colours are set directly on the builder, so no style resource is involved.
     */
    public void simple(View v){
        new StyleableToast.Builder(this)
                .text("Simple Toast")
                .textColor(Color.WHITE)
                .backgroundColor(Color.BLUE)
                .show();
    }

    public void style1(View v){
        // The icon and the rest of the appearance come from the styleabletoast_1 style resource,
        // not from code.
        StyleableToast.makeText(this, "Toast With Icon", R.style.styleabletoast_1).show();
    }

    public void style2(View v){
        // Same call as style1 with a different style resource; the round corner comes from
        // styleabletoast_2.
        StyleableToast.makeText(this, "Toast With Round Corner", R.style.styleabletoast_2).show();
    }
}
