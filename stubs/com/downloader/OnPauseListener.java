/*
 * Stand-in for PRDownloader's OnPauseListener: is told when a download pauses.
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
