package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tutorial not held in this part of the program; the class lets FeedConstants map its file name.
 */
public class MainActivitySTT extends AppCompatActivity {
}
