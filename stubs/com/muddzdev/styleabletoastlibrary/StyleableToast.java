/*
 * Stand-in for StyleableToast: a toast in the colours, icon and corner radius given in code or
 * read from a style (android:textColor, android:colorBackground, android:icon, android:radius).
 */
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    /** In ascending order of id, as obtainStyledAttributes needs. */
    private static final int[] STYLE_ATTRIBUTES = {android.R.attr.icon, android.R.attr.colorBackground,
            android.R.attr.textColor, android.R.attr.radius};

    private final Context context;
    private String text;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.DKGRAY;
    private int iconStart;
    private float cornerRadius;

    private StyleableToast(Context context) {
        this.context = context;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        StyleableToast toast = new StyleableToast(context);
        toast.text = text;
        // The style is read through the platform's android:icon, android:colorBackground,
        // android:textColor and android:radius attributes, unlike the real StyleableToast, which
        // reads its own st-prefixed attributes (stTextColor, stColorBackground, stIconStart,
        // stRadius), so a style written only with those gives the defaults here.
        TypedArray attributes = context.obtainStyledAttributes(style, STYLE_ATTRIBUTES);
        toast.iconStart = attributes.getResourceId(0, 0);
        toast.backgroundColor = attributes.getColor(1, toast.backgroundColor);
        toast.textColor = attributes.getColor(2, toast.textColor);
        toast.cornerRadius = attributes.getDimension(3, 0);
        attributes.recycle();
        return toast;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        layout.setBackground(background);
        if (iconStart != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconStart);
            layout.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        }
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(textColor);
        message.setPadding((int) (8 * density), 0, 0, 0);
        layout.addView(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static class Builder {
        private final StyleableToast toast;

        public Builder(Context context) {
            toast = new StyleableToast(context);
        }

        public Builder text(String text) {
            toast.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            toast.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            toast.backgroundColor = backgroundColor;
            return this;
        }

        public void show() {
            toast.show();
        }
    }
}
