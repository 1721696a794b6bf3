/*
 * Stand-in for StorageChooser's Content: the labels the chooser's dialog shows.
 */
package com.codekidlabs.storagechooser;

public class Content {
    String internalStorageText = "Internal Storage";
    String cancelLabel = "Cancel";
    String selectLabel = "Select";
    String overviewHeading = "Choose Drive";

    public void setInternalStorageText(String internalStorageText) {
        this.internalStorageText = internalStorageText;
    }

    public void setCancelLabel(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public void setSelectLabel(String selectLabel) {
        this.selectLabel = selectLabel;
    }

    public void setOverviewHeading(String overviewHeading) {
        this.overviewHeading = overviewHeading;
    }
}
