/*
 * Loads a remote image into an ImageView with Glide each time the button is tapped, and loads a
 * banner ad in onResume. Every tap starts a new Glide request. The image view is looked up inside
 * the click handler.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivityGlide extends AppCompatActivity {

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
        setContentView(R.layout.example_glide);

        Button btn = findViewById(R.id.getImg);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is fetched over the network unless Glide's caches already hold it from
                // an earlier tap.
                String url = "https://github.com/bumptech/glide/raw/master/static/glide_logo.png";

                ImageView view = findViewById(R.id.img);
                // The application context ties the request to the app rather than this activity.
                // override(300, 300) with centerCrop scales and crops the image to fill a 300 by
                // 300 pixel target. DiskCacheStrategy.ALL caches both the source and the
                // transformed image. The placeholder shows while loading, and the error drawable
                // shows if the load fails.
                Glide.with(getApplicationContext())
                        .load(url)
                        .apply(new RequestOptions()
                                .override(300, 300)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(android.R.drawable.stat_sys_download)
                                .error(android.R.drawable.stat_notify_error))
                        .into(view);
            }
        });
    }
}
