/*
 * Stand-in for PRDownloader's PRDownloaderConfig: whether the download database is kept, so that
 * partial downloads survive a restart of the app.
 */
package com.downloader;

public class PRDownloaderConfig {
    final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean databaseEnabled;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
