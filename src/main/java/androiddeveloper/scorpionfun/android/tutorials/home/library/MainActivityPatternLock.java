/*
 * Lets the user record a pattern on a PatternLockView and then check later drawings against it,
 * with a radio group choosing between setting and unlocking. Each dot drawn refreshes a text view
 * with the pattern's string form. On completion that string is either stored or compared with the
 * stored one, a toast reports the result, and the view is cleared. The stored pattern is held only
 * in an instance field, so a recreated activity starts without it. An ad banner is requested each
 * time the activity resumes.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MainActivityPatternLock extends AppCompatActivity {
    PatternLockView mPatternLockView;
    /**
     * String form of the last pattern completed while the set option was checked; unlock attempts
     * are compared against it.
     */
    String savedPattern = "";
    RadioGroup group;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen requests a fresh ad each time.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_pattern_lock);
        group = findViewById(R.id.group);
        mPatternLockView = findViewById(R.id.lockView);
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                // The text view is looked up again on each progress callback and shows the partial
                // pattern as it grows.
                TextView tv = findViewById(R.id.patternCode);
                tv.setText(PatternLockUtils.patternToString(mPatternLockView, progressPattern));
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Only the setLock button means set mode; any other checked button, or none
                // checked (-1), falls through to comparing.
                if (group.getCheckedRadioButtonId() == R.id.setLock) {
                    savedPattern = PatternLockUtils.patternToString(mPatternLockView, pattern);
                    Toast.makeText(MainActivityPatternLock.this, "New Pattern Set", Toast.LENGTH_SHORT).show();
                } else {
                    if (PatternLockUtils.patternToString(mPatternLockView, pattern).equals(savedPattern))
                        Toast.makeText(MainActivityPatternLock.this, "Pattern Unlocked Successful", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(MainActivityPatternLock.this, "Wrong Pattern... Try Again!", Toast.LENGTH_SHORT).show();
                }
                // Cleared in both branches so the next drawing starts from no dots.
                mPatternLockView.clearPattern();
            }

            @Override
            public void onCleared() {

            }
        });

    }
}
