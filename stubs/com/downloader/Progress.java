/*
 * Stand-in for PRDownloader's Progress: the bytes received so far and the size of the whole file.
 */
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
