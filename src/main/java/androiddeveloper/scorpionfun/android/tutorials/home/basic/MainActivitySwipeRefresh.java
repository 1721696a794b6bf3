/*
 * Declares an activity that adds nothing to AppCompatActivity's behavior.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.basic;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivitySwipeRefresh extends AppCompatActivity {
}
