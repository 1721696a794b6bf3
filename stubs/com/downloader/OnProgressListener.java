/*
 * Stand-in for PRDownloader's OnProgressListener: is told of the bytes received so far.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
