/*
 * An activity that adds nothing to AppCompatActivity: no layout, no overrides.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityFTP extends AppCompatActivity {
}
