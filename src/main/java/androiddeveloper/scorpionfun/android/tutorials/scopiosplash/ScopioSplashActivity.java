/*
 * Splash screen that fills a progress wheel on a background thread and then opens MainActivity and
 * closes itself. onCreate shows the layout, stores the static instance, starts the ads SDK and
 * colours the status bar. It then posts ShowProgressWheel, which reveals the loading layout and
 * posts StartCounting, which starts a ProgressCounter thread. The counter field also serves as a
 * cancel token: onStop clears it, so the running loop ends without navigating, and onRestart
 * begins a new count from zero. The progress, running and progressWheel fields are shared between
 * the UI thread and the counter thread.
 */
package androiddeveloper.scorpionfun.android.tutorials.scopiosplash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.activities.MainActivity;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;

/**
 * SplashScreen with Scopio Animation with Progressbar.
 */
public class ScopioSplashActivity extends Activity {
    /**
     * Holds the most recently created instance, assigned in onCreate and cleared when it is destroyed.
     */
    public static ScopioSplashActivity splashActivity;
    public RelativeLayout loading_rl;
    /**
     * Number of completed steps, from 0 up to 360, with one wheel increment per step.
     */
    private int progress;
    private ScopioProgressWheel progressWheel;
    /**
     * Set by the counter thread when its loop starts and cleared when it exits; StartCounting only
     * starts a thread while it is false.
     */
    private boolean running;
    /** The thread now counting; cleared when the splash stops, which ends that count. */
    private volatile Thread counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        splashActivity = this;
        MobileAds.initialize(this, getString(R.string.app_id));
        setStatusBarColor();
        initializeUi();
        ShowLoadingWheelProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loop compares counter with its own thread on every pass, so clearing it stops the
        // loop and also blocks the call to hideLoading.
        counter = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The earlier count was stopped in onStop, so returning to the screen starts a fresh
        // count.
        ShowLoadingWheelProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older instance cannot wipe out a newer one.
        if (splashActivity == this) splashActivity = null;
    }


    public void setStatusBarColor() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);

        Window window = this.getWindow();

        // A translucent status bar would override the colour, so that flag is removed first;
        // setStatusBarColor itself only exists from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    private void initializeUi() {
        loading_rl = findViewById(R.id.loading_rl);
    }

    private ViewGroup.LayoutParams createAdViewLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Responsible for initializing Progressbar and running animations.
     */
    public void ShowLoadingWheelProgress() {

        runOnUiThread(new ShowProgressWheel());
    }

    /**
     * Invoked once the progress completes; starts MainActivity.
     */

    public void hideLoading() {
        // Called from the counter thread; finishing afterwards takes the splash off the back
        // stack.
        startActivity(new Intent(ScopioSplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * The empty body swallows the back press, so the user cannot leave while the count is running.
     */
    @Override
    /**Back button is disabled. **/
    public void onBackPressed() {

    }

    /**
     * Class responsible for showing Progressbar.
     */
    class ShowProgressWheel implements Runnable {


        @Override
        public void run() {
            loading_rl.setVisibility(View.VISIBLE);
            progressWheel = findViewById(R.id.progressBar);
            progressWheel.setThemeColor(getResources().getColor(R.color.brown));

            running = false;
            runOnUiThread(new StartCounting());
        }

        class StartCounting implements Runnable {
            @Override
            public void run() {
                progressWheel.setThemeColor(Color.WHITE);

                ProgressCounter progressCounter = new ProgressCounter();


                if (!running) {
                    // The counter and the wheel are reset before the thread starts, so a restarted
                    // count begins again at 0.
                    progress = 0;
                    progressWheel.resetCount();
                    counter = new Thread(progressCounter);
                    counter.start();
                }

            }

            class ProgressCounter implements Runnable {


                @Override
                public void run() {
                    running = true;

                    // Runs 360 passes with at least 8 ms of sleep each, about 2.9 seconds minimum,
                    // and stops early as soon as this thread is no longer the current counter.
                    while (progress < 360 && counter == Thread.currentThread()) {

                        try {
                            // An interruption is only logged, and the step still counts.
                            Thread.sleep(8);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        progressWheel.incrementProgress();
                        progress++;

                    }
                    // Navigates only when all 360 steps finished and this thread was neither
                    // cancelled nor replaced.
                    if (progress == 360 && counter == Thread.currentThread()) {
                        hideLoading();
                    }
                    running = false;


                }


            }

        }

    }

}
