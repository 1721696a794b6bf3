/*
 * Replays one chosen animation across the children of a LinearLayout in a staggered order. Radio
 * buttons pick the animation, and each public handler picks the ordering. Every handler builds a
 * fresh Spruce chain: a sort strategy with the shared delay, the animator from getSelectedAnim,
 * then start. Because the animator is re-read on each click, changing the radio selection affects
 * only the next run. An ad banner is requested on each resume.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.willowtreeapps.spruce.Spruce;
import com.willowtreeapps.spruce.animation.DefaultAnimations;
import com.willowtreeapps.spruce.sort.ContinuousSort;
import com.willowtreeapps.spruce.sort.ContinuousWeightedSort;
import com.willowtreeapps.spruce.sort.CorneredSort;
import com.willowtreeapps.spruce.sort.DefaultSort;
import com.willowtreeapps.spruce.sort.InlineSort;
import com.willowtreeapps.spruce.sort.LinearSort;
import com.willowtreeapps.spruce.sort.RadialSort;
import com.willowtreeapps.spruce.sort.RandomSort;

public class MainActivitySpruce extends AppCompatActivity {
    LinearLayout layout;
    RadioGroup rGroup;
    /**
     * Overwritten by every call to getSelectedAnim, so it only ever holds the latest choice.
     */
    Animator anim;
    /**
     * Holds the animator returned by the most recent start call.
     */
    Animator spruceAnimator;
    /**
     * Stagger handed to every sort. Being smaller than the 500 ms duration, neighbouring
     * children's animations overlap.
     */
    long interObjectDelay = 100; //100ms
    /**
     * Duration in milliseconds passed to each DefaultAnimations factory.
     */
    int duration = 500;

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
        setContentView(R.layout.example_spruce);
        layout = findViewById(R.id.group);
        rGroup = findViewById(R.id.rGroup);
    }

    /**
     * Maps the checked radio button to a DefaultAnimations factory built for the layout. The
     * default case, which covers no button checked, falls back to shrink, so a non-null animator
     * is always returned.
     */
    private Animator getSelectedAnim(){
        switch (rGroup.getCheckedRadioButtonId()){
            case R.id.shrinkAnim:
                anim = DefaultAnimations.shrinkAnimator(layout, duration);
                break;
            case R.id.growAnim:
                anim = DefaultAnimations.growAnimator(layout, duration);
                break;
            case R.id.fadeAwayAnim:
                anim = DefaultAnimations.fadeAwayAnimator(layout, duration);
                break;
            case R.id.fadeInAnim:
                anim = DefaultAnimations.fadeInAnimator(layout, duration);
                break;
            case R.id.spinAnim:
                anim = DefaultAnimations.spinAnimator(layout, duration);
                break;
            default:
                anim = DefaultAnimations.shrinkAnimator(layout, duration);
                break;
        }
        return anim;
    }

    /**
     * The sort handlers differ only in the sort strategy, and each reads the radio selection at
     * click time.
     */
    public void defaultSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new DefaultSort(interObjectDelay))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void linearSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new LinearSort(interObjectDelay, false, LinearSort.Direction.RIGHT_TO_LEFT))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void corneredSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new CorneredSort(interObjectDelay, false, CorneredSort.Corner.BOTTOM_LEFT))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void radialSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new RadialSort(interObjectDelay, false, RadialSort.Position.TOP_MIDDLE))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void randomSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new RandomSort(interObjectDelay))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void inlineSort(View v){
        // InlineSort reuses CorneredSort's Corner enum to choose its starting corner, here
        // bottom-right.
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new InlineSort(interObjectDelay, false, CorneredSort.Corner.BOTTOM_RIGHT))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void continuousSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new ContinuousSort(interObjectDelay, false, RadialSort.Position.TOP_MIDDLE))
                .animateWith(getSelectedAnim())
                .start();
    }

    public void continuousWeightSort(View v){
        spruceAnimator = new Spruce.SpruceBuilder(layout)
                .sortWith(new ContinuousWeightedSort(interObjectDelay, false, RadialSort.Position.TOP_MIDDLE, 30, 30))
                .animateWith(getSelectedAnim())
                .start();
    }
}
