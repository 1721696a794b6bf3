/*
 * Shows a ShimmerLayout whose animation is started and stopped by two public handlers, and
 * requests an ad banner on each resume. The handlers take a View, which is the signature Android
 * requires for methods named in a layout's onClick attribute.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.view.View;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MainActivityShimmer extends AppCompatActivity {
    ShimmerLayout shimmerLayout;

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
        setContentView(R.layout.example_shimmer);
        // Must be assigned here before startAnim or stopAnim runs, or they would dereference null.
        shimmerLayout = findViewById(R.id.shimmer);
    }

    /**
     * The View argument is ignored.
     */
    public void startAnim(View v){
        shimmerLayout.startShimmerAnimation();
    }

    public void stopAnim(View v){
        shimmerLayout.stopShimmerAnimation();
    }
}
