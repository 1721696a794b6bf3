/*
 * Declares an activity that adds nothing to AppCompatActivity's behavior.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.library;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityStorageChooser extends AppCompatActivity {
}
