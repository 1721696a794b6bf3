/*
 * Robolectric tests that click MainActivityPRDownload's buttons and check its third row's label,
 * progress bar, saved file and toasts against a local HttpServer. setUp starts the server and
 * points the JVM proxy properties at it before building the activity, and tearDown stops the
 * server and clears those properties. The server logs each request's Range header into ranges and
 * answers with the shared status field, which a test may change before clicking.
 */
package androiddeveloper.scorpionfun.android.tutorials.home.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import androiddeveloper.scorpionfun.android.tutorials.R;
import androiddeveloper.scorpionfun.android.tutorials.Ui;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * The demo's downloads reach a local server through the JVM's proxy settings. It serves 256 KiB
 * slowly, honours Range, and refuses https tunnels.
 */
@RunWith(RobolectricTestRunner.class)
public class PRDownloadTest {
    /**
     * Filled in setUp from a Random seeded with 3, so every run serves the same 262144 bytes that
     * the tests compare with the saved file.
     */
    private static final byte[] APK = new byte[256 * 1024];
    /**
     * Gets one entry per request, the string "null" when the request had no Range header;
     * copy-on-write because server threads add while the test thread reads.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Volatile because server threads read it; any value but 200 is sent as the response code with
     * no body and also stops the chunk loop.
     */
    private volatile int status = 200;
    private HttpServer server;
    private ActivityController<MainActivityPRDownload> controller;
    private MainActivityPRDownload activity;
    private Button start;
    private File apk;

    @Before
    public void setUp() throws IOException {
        new Random(3).nextBytes(APK);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Strips every non-digit, so "bytes=65536-" gives 65536; this only fits the open-ended
            // form that a resume sends.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (from > 0) exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (APK.length - 1) + "/" + APK.length);
            // Sends 206 with the remaining length for a range and 200 with 262144 for a whole
            // file; -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(status != 200 ? status : from > 0 ? 206 : 200, status != 200 ? -1 : APK.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // Sixteen chunks of 16 KiB, 25 ms apart, take about 400 ms for the whole file,
                // which leaves a test time to pause or cancel mid-download.
                for (int i = from; i < APK.length && status == 200; i += 16384) {
                    out.write(APK, i, Math.min(16384, APK.length - i));
                    out.flush();
                    Thread.sleep(25);
                }
            } catch (IOException | InterruptedException e) {
                // The download was paused or cancelled.
            }
        });
        server.start();
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            // The server was bound to port 0, so the port the system chose is read back here for
            // both proxy properties.
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getAddress().getPort()));
        }
        controller = Robolectric.buildActivity(MainActivityPRDownload.class).setup();
        activity = controller.get();
        start = activity.findViewById(R.id.b3Start);
        apk = new File(Environment.getExternalStorageDirectory(), "Instagram.apk");
    }

    @After
    public void tearDown() {
        server.stop(0);
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
    }

    private String progressText() {
        return ((TextView) activity.findViewById(R.id.t3)).getText().toString();
    }

    @Test
    public void downloadShowsProgressAndCompletes() throws Exception {
        start.performClick();
        assertFalse(start.isEnabled());
        Ui.waitUntil(() -> "Complete".contentEquals(start.getText()));
        // Once complete, 262144 bytes show as 0.25Mb on both sides of the label.
        assertEquals("0.25Mb/0.25Mb", progressText());
        assertEquals(100, ((android.widget.ProgressBar) activity.findViewById(R.id.p3)).getProgress());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void resumeGoesOnFromThePartialFile() throws Exception {
        start.performClick();
        Ui.waitUntil(() -> !progressText().isEmpty());
        start.performClick();
        Ui.waitUntil(() -> "Resume".contentEquals(start.getText()));
        long partial = new File(apk.getPath() + ".temp").length();
        assertTrue(partial > 0 && partial < APK.length);

        start.performClick();
        Ui.waitUntil(() -> "Complete".contentEquals(start.getText()));
        // Exactly two requests: the first without Range and the second from the saved length
        // (bytes=65536- after 65536 bytes), so resuming did not start again from zero.
        assertEquals(List.of("null", "bytes=" + partial + "-"), ranges);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelResetsTheRowAndDeletesThePartialFile() throws Exception {
        // Runs once with the row's cancel button and once with cancel-all; the second pass also
        // shows that the row starts again after a cancel.
        for (int cancel : new int[]{R.id.b3Cancel, R.id.cancelAll}) {
            start.performClick();
            // Waiting for both Pause and progress text makes the cancel hit a running download.
            Ui.waitUntil(() -> "Pause".contentEquals(start.getText()) && !progressText().isEmpty());
            activity.findViewById(cancel).performClick();
            Ui.waitUntil(() -> "Start".contentEquals(start.getText()));
            assertEquals("", progressText());
            assertFalse(activity.findViewById(R.id.b3Cancel).isEnabled());
            assertFalse(new File(apk.getPath() + ".temp").exists());
            assertFalse(apk.exists());
        }
    }

    @Test
    public void closingTheScreenCancelsItsDownloads() throws Exception {
        start.performClick();
        Ui.waitUntil(() -> !progressText().isEmpty());
        controller.pause().stop().destroy();
        // getStatus gives UNKNOWN for an id that is no longer tracked.
        assertEquals(Status.UNKNOWN, PRDownloader.getStatus(activity.download3));
        // The partial file is deleted by the download's worker after its connection closes, so the
        // test waits for it.
        Ui.waitUntil(() -> !new File(apk.getPath() + ".temp").exists());
        assertFalse(apk.exists());
    }

    @Test
    public void failedDownloadsReachTheErrorToast() throws Exception {
        status = 404;
        start.performClick();
        Ui.waitUntil(() -> "Error Occurred on Download ID: 3".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(start.isEnabled());
        assertEquals("Start", start.getText().toString());

        Button first = activity.findViewById(R.id.b1Start);
        first.performClick();
        Ui.waitUntil(() -> "Error Occurred on Download ID: 1".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first.isEnabled());
    }
}
