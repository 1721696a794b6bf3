/*
 * Stand-in for StorageChooser's Content: the labels the chooser's dialog shows. The plain file list
 * has no drive overview and no select button, so those two labels are not shown.
 */
package com.codekidlabs.storagechooser;

public class Content {
    String internalStorageText = "Internal Storage";
    String cancelLabel = "Cancel";

    public void setInternalStorageText(String internalStorageText) {
        this.internalStorageText = internalStorageText;
    }

    public void setCancelLabel(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public void setSelectLabel(String selectLabel) {
    }

    public void setOverviewHeading(String overviewHeading) {
    }
}
