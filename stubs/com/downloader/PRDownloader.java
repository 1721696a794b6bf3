/*
 * Stand-in for PRDownloader: downloads over HTTP on worker threads and calls its listeners on the
 * main thread. A download is written to <file>.temp and renamed when complete. With the database
 * enabled, each partial download is recorded (in the app's shared preferences) so that a later
 * download of the same url, folder and name goes on from its partial file, even after a restart.
 */
package com.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PRDownloader {
    static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    static final ExecutorService executor = Executors.newCachedThreadPool();
    static Handler mainHandler;
    /** Partial downloads by id: "time of last change|path of the partial file". Null when disabled. */
    static SharedPreferences database;

    public static void initialize(Context context, PRDownloaderConfig config) {
        requests.clear();
        mainHandler = new Handler(Looper.getMainLooper());
        database = config.databaseEnabled ? context.getSharedPreferences("prdownloader", Context.MODE_PRIVATE) : null;
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) request.pause();
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) request.resume();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) request.cancel();
    }

    public static void cancelAll() {
        for (DownloadRequest request : new ArrayList<>(requests.values())) {
            request.cancel();
        }
    }

    /** Forgets partial downloads untouched for the given number of days and deletes their files. */
    public static void cleanUp(int days) {
        if (database == null) return;
        long before = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
        for (Map.Entry<String, ?> entry : database.getAll().entrySet()) {
            String[] record = String.valueOf(entry.getValue()).split("\\|", 2);
            if (Long.parseLong(record[0]) < before && !requests.containsKey(Integer.valueOf(entry.getKey()))) {
                new File(record[1]).delete();
                database.edit().remove(entry.getKey()).apply();
            }
        }
    }

    static void record(int downloadId, File partialFile) {
        if (database != null) {
            database.edit().putString(String.valueOf(downloadId), System.currentTimeMillis() + "|" + partialFile).apply();
        }
    }

    static boolean isRecorded(int downloadId) {
        return database != null && database.contains(String.valueOf(downloadId));
    }

    static void forget(int downloadId) {
        if (database != null) database.edit().remove(String.valueOf(downloadId)).apply();
    }
}
