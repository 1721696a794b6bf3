/*
 * Application subclass that stores itself in a static field for global access and starts the
 * PRDownloader library, with its database option on, when the application object is created.
 */
package androiddeveloper.scorpionfun.android.tutorials.util;

import androidx.multidex.MultiDexApplication;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

public class ApplicationInstance extends MultiDexApplication {
    private static ApplicationInstance applicationInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static ApplicationInstance getInstance() {
        return applicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true).build();
        PRDownloader.initialize(this, config);

    }
}
