/*
 * Declares an activity that adds nothing to AppCompatActivity's behavior.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.advance;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityAnimation2 extends AppCompatActivity {
}
