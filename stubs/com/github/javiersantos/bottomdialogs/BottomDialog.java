/*
 * Stand-in for BottomDialogs: a material BottomSheetDialog holding the icon, title, content and
 * the negative and positive buttons, each button calling its callback.
 */
package com.github.javiersantos.bottomdialogs;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog {
    private final Builder builder;
    private final BottomSheetDialog dialog;

    public interface ButtonCallback {
        void onClick(@NonNull BottomDialog dialog);
    }

    private BottomDialog(Builder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        if (builder.icon != null) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(builder.icon);
            layout.addView(icon, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        TextView content = new TextView(activity);
        content.setText(builder.content);
        layout.addView(content);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        if (builder.negativeText != null) {
            buttons.addView(button(builder.negativeText, builder.negativeTextColor, 0, builder.onNegative));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(builder.positiveText, builder.positiveTextColor, builder.positiveBackgroundColor, builder.onPositive));
        }
        layout.addView(buttons);

        dialog = new BottomSheetDialog(activity);
        dialog.setCancelable(builder.cancelable);
        dialog.setContentView(layout);
    }

    private Button button(String text, int textColorRes, int backgroundColorRes, final ButtonCallback callback) {
        Button button = new Button(builder.activity);
        button.setText(text);
        if (textColorRes != 0) button.setTextColor(ContextCompat.getColor(builder.activity, textColorRes));
        if (backgroundColorRes != 0) button.setBackgroundColor(ContextCompat.getColor(builder.activity, backgroundColorRes));
        // A click only runs the callback and never closes the sheet here, whereas the real
        // BottomDialogs closes the dialog after a button click by default (its autoDismiss
        // option), so the caller must call dismiss itself.
        button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this);
        });
        return button;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private boolean cancelable;
        private Drawable icon;
        private String positiveText;
        private String negativeText;
        private int positiveTextColor;
        private int negativeTextColor;
        private int positiveBackgroundColor;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            positiveTextColor = colorRes;
            return this;
        }

        public Builder setNegativeTextColorResource(int colorRes) {
            negativeTextColor = colorRes;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            positiveBackgroundColor = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public BottomDialog show() {
            BottomDialog bottomDialog = new BottomDialog(this);
            bottomDialog.dialog.show();
            return bottomDialog;
        }
    }
}
