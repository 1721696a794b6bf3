/*
 * Stand-in for StorageChooser's file picker: a list dialog of the predefined folder (hidden files
 * left out unless asked for). Tapping a folder lists that folder; tapping a file hands its absolute
 * path to the listener. It shows no memory bar and takes no typed path.
 */
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageChooser {
    public static final String FILE_PICKER = "file";

    private final Builder builder;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String path);
    }

    private StorageChooser(Builder builder) {
        this.builder = builder;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        // Without withPredefinedPath, new File(null) throws NullPointerException here; the real
        // chooser opens on its overview of storage volumes instead.
        show(new File(builder.predefinedPath));
    }

    private void show(File folder) {
        File[] listed = folder.listFiles();
        final List<File> entries = new ArrayList<>();
        for (File entry : listed == null ? new File[0] : listed) {
            if (builder.showHidden || !entry.isHidden()) entries.add(entry);
        }
        entries.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).getName() + (entries.get(i).isDirectory() ? "/" : "");
        }
        new AlertDialog.Builder(builder.activity)
                .setTitle(builder.dialogTitle + ": " + builder.content.internalStorageText + "/" + folder.getName())
                .setItems(names, (dialog, which) -> {
                    File chosen = entries.get(which);
                    if (chosen.isDirectory()) {
                        show(chosen);
                    } else if (onSelectListener != null) {
                        onSelectListener.onSelect(chosen.getAbsolutePath());
                    }
                })
                .setNegativeButton(builder.content.cancelLabel, null)
                .show();
    }

    public static class Builder {
        private Activity activity;
        private String predefinedPath;
        private boolean showHidden;
        private String dialogTitle;
        private Content content = new Content();

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The list is a plain dialog of the activity's, so no fragment manager is needed. */
        public Builder withFragmentManager(FragmentManager fragmentManager) {
            return this;
        }

        public Builder withMemoryBar(boolean memoryBar) {
            return this;
        }

        /** Only the file picker is offered. */
        public Builder setType(String type) {
            return this;
        }

        public Builder showHidden(boolean showHidden) {
            this.showHidden = showHidden;
            return this;
        }

        public Builder allowCustomPath(boolean allowCustomPath) {
            return this;
        }

        public Builder withPredefinedPath(String predefinedPath) {
            this.predefinedPath = predefinedPath;
            return this;
        }

        public Builder setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder withContent(Content content) {
            this.content = content;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }
}
