/*
 * Stand-in for PRDownloader's OnCancelListener: is told when a download is cancelled.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
