/*
 * Stand-in for PRDownloader's DownloadRequest: one download, from its start to its completion,
 * failure or cancel. Pausing closes the connection and keeps the partial file; resuming asks the
 * server for the rest with a Range request; cancelling deletes the partial file.
 */
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final File file;
    private final File partialFile;
    private final int downloadId;
    volatile Status status = Status.UNKNOWN;
    private volatile HttpURLConnection connection;
    private boolean working;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

    /**
     * The real PRDownloader takes the hashCode of the hex MD5 digest of this same joined string;
     * this stub hashes the string itself, so its ids differ from the library's.
     */
    private DownloadRequest(Builder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
        partialFile = new File(builder.dirPath, builder.fileName + ".temp");
        // The same url, folder and name always give the same id, so a recorded partial download
        // is found again.
        downloadId = (url + File.separator + builder.dirPath + File.separator + builder.fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        if (!PRDownloader.isRecorded(downloadId)) {
            partialFile.delete();
        }
        PRDownloader.requests.put(downloadId, this);
        begin();
        return downloadId;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            disconnect();
        }
    }

    synchronized void resume() {
        if (status == Status.PAUSED) {
            begin();
        }
    }

    synchronized void cancel() {
        status = Status.CANCELLED;
        PRDownloader.requests.remove(downloadId);
        PRDownloader.forget(downloadId);
        if (working) {
            disconnect();
        } else {
            end(null);
        }
    }

    private void begin() {
        status = Status.QUEUED;
        working = true;
        PRDownloader.executor.execute(this::work);
    }

    private void disconnect() {
        HttpURLConnection current = connection;
        if (current != null) current.disconnect();
    }

    private void work() {
        IOException failure = null;
        try {
            long received = partialFile.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (received > 0) {
                connection.setRequestProperty("Range", "bytes=" + received + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                received = 0;
            }
            long total = received + connection.getContentLengthLong();
            synchronized (this) {
                if (status == Status.QUEUED) status = Status.RUNNING;
            }
            PRDownloader.record(downloadId, partialFile);
            post(() -> {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            });
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partialFile, received > 0)) {
                byte[] buffer = new byte[8192];
                int count;
                while (status == Status.RUNNING && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    received += count;
                    final Progress progress = new Progress(received, total);
                    post(() -> {
                        if (onProgressListener != null) onProgressListener.onProgress(progress);
                    });
                }
            }
        } catch (IOException e) {
            failure = e;
        } finally {
            disconnect();
            connection = null;
        }
        synchronized (this) {
            working = false;
            end(failure);
        }
    }

    /** Runs once the worker has stopped (or when nothing was working): acts on how it stopped. */
    private void end(IOException failure) {
        switch (status) {
            case PAUSED:
                PRDownloader.record(downloadId, partialFile);
                post(() -> {
                    if (onPauseListener != null) onPauseListener.onPause();
                });
                break;
            case CANCELLED:
                partialFile.delete();
                post(() -> {
                    if (onCancelListener != null) onCancelListener.onCancel();
                });
                break;
            default:
                PRDownloader.requests.remove(downloadId);
                PRDownloader.forget(downloadId);
                if (failure == null && partialFile.renameTo(file)) {
                    status = Status.COMPLETED;
                    post(() -> onDownloadListener.onDownloadComplete());
                } else {
                    status = Status.FAILED;
                    // This stub's Error carries nothing; PRDownloader's real Error tells a server
                    // error from a connection error.
                    post(() -> onDownloadListener.onError(new Error()));
                }
        }
    }

    private void post(Runnable callback) {
        PRDownloader.mainHandler.post(callback);
    }
}
