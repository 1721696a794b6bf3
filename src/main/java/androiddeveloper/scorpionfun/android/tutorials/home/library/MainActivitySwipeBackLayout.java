/*
 * Extends SwipeBackActivity so the screen can be dismissed by swiping from an edge, and lets a
 * radio group choose which edges respond. Each selection change maps the checked button to
 * SwipeBackLayout edge flags and applies them at once. An ad banner is requested on each resume.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.widget.RadioGroup;

import androiddeveloper.scorpionfun.android.tutorials.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MainActivitySwipeBackLayout extends SwipeBackActivity {
    SwipeBackLayout swipeBack;
    private RadioGroup group;
    private RadioGroup trackingModeGroup;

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
        setContentView(R.layout.example_swipe_back_layout);
        // Taken after setContentView, once SwipeBackActivity has supplied the layout; the listener
        // below uses it.
        swipeBack = getSwipeBackLayout();
        group = findViewById(R.id.group);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Stays 0 when the checked id matches no case, so no edge is enabled.
                int flag = 0;
                switch (i) {
                    case R.id.left:
                        flag = SwipeBackLayout.EDGE_LEFT;
                        break;
                    case R.id.right:
                        flag = SwipeBackLayout.EDGE_RIGHT;
                        break;
                    case R.id.all:
                        // The edge constants are bit flags, so ORing them enables left, right and
                        // bottom together.
                        flag = SwipeBackLayout.EDGE_LEFT | SwipeBackLayout.EDGE_RIGHT | SwipeBackLayout.EDGE_BOTTOM;
                        break;
                    case R.id.bottom:
                        flag = SwipeBackLayout.EDGE_BOTTOM;
                        break;
                }
                // Replaces the enabled edges on each change instead of adding to the previous set.
                swipeBack.setEdgeTrackingEnabled(flag);
            }
        });
    }
}
