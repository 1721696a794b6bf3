/*
 * Stand-in for PRDownloader's Status: where a download stands.
 */
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
