/*
 * Runs three independent downloads side by side, each with a start/pause/resume button, a cancel
 * button, a progress bar and a size line, plus one button that cancels all of them. Each start
 * click asks the library for the status of that row's stored request id: a running download is
 * paused, a paused one is resumed, and anything else starts a new request through downloadFile.
 * downloadFile builds the request and attaches listeners that move the row's buttons, bar and text
 * through their states; the cancel and error listeners clear the stored id. Files are saved to the
 * root of external storage.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainActivityPRDownload extends AppCompatActivity {


    /**
     * Each row has a start button that also pauses and resumes, and a cancel button; cancelAll
     * covers every row.
     */
    Button b1Start, b1Cancel, b2Start, b2Cancel, b3Start, b3Cancel, cancelAll;
    /**
     * One text line per row showing downloaded/total size in megabytes.
     */
    TextView t1, t2, t3;
    /**
     * One progress bar per row showing the percent downloaded.
     */
    ProgressBar p1, p2, p3;

    /**
     * Library request ids, one per row. Each is 0 until a download starts and is set back to 0 by
     * its cancel or error listener. The start handler passes it to getStatus to choose between
     * pause, resume and a new download.
     */
    int download1, download2, download3;

    /**
     * Folder where every download is saved, set in onCreate to the root of external storage.
     */
    String dir = "";

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh ad request is loaded each time the screen resumes.
        AdView bannerAdView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        bannerAdView.loadAd(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.example_prdownload);

        dir = Environment.getExternalStorageDirectory().getAbsolutePath();

        initViews();

        // Clears the library's stored records of downloads left unfinished for more than 3 days
        // before any new one starts.
        PRDownloader.cleanUp(3);

        b1Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the download is running, a click only pauses it; the pause listener then
                // relabels the button Resume.
                if (Status.RUNNING == PRDownloader.getStatus(download1)) {
                    PRDownloader.pause(download1);
                    return;
                }
                // For a resume or a new start the button stays disabled and the bar spins in red
                // until onStartOrResume enables it again, so repeated taps cannot start duplicates
                // in the meantime.
                b1Start.setEnabled(false);
                p1.setIndeterminate(true);
                p1.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                // A paused download is resumed under the same id rather than restarted.
                if (Status.PAUSED == PRDownloader.getStatus(download1)) {
                    PRDownloader.resume(download1);
                    return;
                }
                // The download is neither running nor paused, as on a first click or after a
                // cancel or error, so a new request starts and its id replaces the old one.
                download1 = downloadFile(1);
            }
        });

        b1Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling fires that download's cancel listener, which resets the row.
                PRDownloader.cancel(download1);
            }
        });

        b2Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Status.RUNNING == PRDownloader.getStatus(download2)) {
                    PRDownloader.pause(download2);
                    return;
                }
                b2Start.setEnabled(false);
                p2.setIndeterminate(true);
                p2.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                if (Status.PAUSED == PRDownloader.getStatus(download2)) {
                    PRDownloader.resume(download2);
                    return;
                }
                download2 = downloadFile(2);
            }
        });

        b2Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRDownloader.cancel(download2);
            }
        });

        b3Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Status.RUNNING == PRDownloader.getStatus(download3)) {
                    PRDownloader.pause(download3);
                    return;
                }
                b3Start.setEnabled(false);
                p3.setIndeterminate(true);
                p3.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                if (Status.PAUSED == PRDownloader.getStatus(download3)) {
                    PRDownloader.resume(download3);
                    return;
                }
                download3 = downloadFile(3);
            }
        });

        b3Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRDownloader.cancel(download3);
            }
        });

        cancelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels every download the library holds; each one's own cancel listener then
                // resets its row.
                PRDownloader.cancelAll();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The downloads' listeners hold this screen's views, so they end with it.
        PRDownloader.cancelAll();
    }

    private void initViews() {
        b1Start = findViewById(R.id.b1Start);
        b2Start = findViewById(R.id.b2Start);
        b3Start = findViewById(R.id.b3Start);
        b1Cancel = findViewById(R.id.b1Cancel);
        b2Cancel = findViewById(R.id.b2Cancel);
        b3Cancel = findViewById(R.id.b3Cancel);
        cancelAll = findViewById(R.id.cancelAll);


        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);


        p1 = findViewById(R.id.p1);
        p2 = findViewById(R.id.p2);
        p3 = findViewById(R.id.p3);
    }

    /**
     * Formats current over total size; for example 1,572,864 of 5,242,880 bytes gives
     * 1.50Mb/5.00Mb.
     */
    private static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1024*1024 in double arithmetic and rounds to two decimals; Locale.ENGLISH
        // keeps the decimal point a period whatever the device language.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    /**
     * Picks a fixed URL and file name by row number (1, 2, anything else the third) and builds the
     * request with listeners bound to that row's views. It then starts the request and returns the
     * request id, which the caller stores.
     */
    private int downloadFile(final int downloadId) {
        String url, fileName;
        if (downloadId == 1) {
            url = "https://www.facebook.com/download/direct/fb4a/?f=1PlVEgzE8hzSJIKfV";
            fileName = "Facebook.apk";
        } else if(downloadId ==2) {
            url = "https://pollux.androidapksfree.com/polluxdata/47a8489b5ce1ea63f7deeea3001e2cf1/com.UCMobile.intl-v12.2.5.1102_10474-Android_4.0.apk";
            fileName = "UC-Browser.apk";
        }else {
            url = "http://sirius.androidapks.com/sdata/b435d8f68c8ecb2c25377bcf4304be8f/com.instagram.android_v59.0.0.23.76-121451810_Android-4.4.apk";
            fileName = "Instagram.apk";
        }

        // Every listener branches on the captured downloadId, so one builder serves all three
        // rows.
        return PRDownloader.download(url, dir, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // Fires on both the first start and each resume: the bar switches to
                        // determinate, and the start button is enabled again and relabelled Pause
                        // so the next click pauses.
                        if (downloadId == 1) {
                            p1.setIndeterminate(false);
                            b1Start.setEnabled(true);
                            b1Start.setText("Pause");
                            b1Cancel.setEnabled(true);
                        } else if(downloadId == 2) {
                            p2.setIndeterminate(false);
                            b2Start.setEnabled(true);
                            b2Start.setText("Pause");
                            b2Cancel.setEnabled(true);
                        }else {
                            p3.setIndeterminate(false);
                            b3Start.setEnabled(true);
                            b3Start.setText("Pause");
                            b3Cancel.setEnabled(true);
                        }
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        // Only the label changes; the button stays enabled, so the next click
                        // reaches the PAUSED branch and resumes.
                        if (downloadId == 1) {
                            b1Start.setText("Resume");
                        } else if(downloadId ==2) {
                            b2Start.setText("Resume");
                        }else {
                            b3Start.setText("Resume");
                        }
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Resets the row to its initial look and clears the stored id, so the next
                        // start click creates a new request.
                        if (downloadId == 1) {
                            b1Start.setText("Start");
                            b1Cancel.setEnabled(false);
                            p1.setProgress(0);
                            t1.setText("");
                            download1 = 0;
                            p1.setIndeterminate(false);
                        } else if(downloadId == 2) {
                            b2Start.setText("Start");
                            b2Cancel.setEnabled(false);
                            p2.setProgress(0);
                            t2.setText("");
                            download2 = 0;
                            p2.setIndeterminate(false);
                        }else {
                            b3Start.setText("Start");
                            b3Cancel.setEnabled(false);
                            p3.setProgress(0);
                            t3.setText("");
                            download3 = 0;
                            p3.setIndeterminate(false);
                        }
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // The percent is computed in long arithmetic and truncated; for example
                        // 1,572,864 * 100 / 5,242,880 = 30.
                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;

                        if (downloadId == 1) {
                            // The truncated percent is cast to int for the bar, while the text
                            // line beside it shows the exact megabyte counts.
                            p1.setProgress((int) progressPercent);

                            t1.setText(getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                            p1.setIndeterminate(false);
                        } else if(downloadId ==2) {
                            p2.setProgress((int) progressPercent);

                            t2.setText(getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                            p2.setIndeterminate(false);
                        }else {
                            p3.setProgress((int) progressPercent);

                            t3.setText(getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                            p3.setIndeterminate(false);
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // On completion both buttons are disabled and the id is kept, so the row
                        // cannot be restarted on this screen.
                        if (downloadId == 1) {
                            b1Start.setEnabled(false);
                            b1Cancel.setEnabled(false);
                            b1Start.setText("Complete");
                        } else if(downloadId == 2) {
                            b2Start.setEnabled(false);
                            b2Cancel.setEnabled(false);
                            b2Start.setText("Complete");
                        }else {
                            b3Start.setEnabled(false);
                            b3Cancel.setEnabled(false);
                            b3Start.setText("Complete");
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Unlike cancel, the error path also re-enables the start button and shows
                        // a toast naming the row, so the user can retry with a new request.
                        if (downloadId == 1) {
                            b1Start.setText("Start");
                            Toast.makeText(getApplicationContext(), "Error Occurred on Download ID: 1", Toast.LENGTH_SHORT).show();
                            t1.setText("");
                            p1.setProgress(0);
                            download1 = 0;
                            b1Cancel.setEnabled(false);
                            p1.setIndeterminate(false);
                            b1Start.setEnabled(true);
                        } else if(downloadId == 2) {
                            b2Start.setText("Start");
                            Toast.makeText(getApplicationContext(), "Error Occurred on Download ID: 2", Toast.LENGTH_SHORT).show();
                            t2.setText("");
                            p2.setProgress(0);
                            download2 = 0;
                            b2Cancel.setEnabled(false);
                            p2.setIndeterminate(false);
                            b2Start.setEnabled(true);
                        }else {
                            b3Start.setText("Start");
                            Toast.makeText(getApplicationContext(), "Error Occurred on Download ID: 3", Toast.LENGTH_SHORT).show();
                            t3.setText("");
                            p3.setProgress(0);
                            download3 = 0;
                            b3Cancel.setEnabled(false);
                            p3.setIndeterminate(false);
                            b3Start.setEnabled(true);
                        }
                    }

                });
    }

}
