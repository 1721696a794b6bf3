/*
 * Stand-in for FancyToast: a toast whose text sits on a rounded background in the type's colour,
 * after the Android icon or the given drawable.
 */
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static final int DEFAULT = 0;
    public static final int SUCCESS = 1;
    public static final int INFO = 2;
    public static final int WARNING = 3;
    public static final int ERROR = 4;
    public static final int CONFUSING = 5;

    private static final int[] COLORS = {0xFF353A3E, 0xFF388E3C, 0xFF1976D2, 0xFFF57C00, 0xFFD32F2F, 0xFF6A1B9A};

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return makeText(context, message, duration, type, androidIcon ? android.R.drawable.sym_def_app_icon : 0);
    }

    public static Toast makeText(Context context, String message, int duration, int type, int imageResource) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLORS[type]);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        // The type only picks the background colour here, and androidIcon puts the default app
        // icon in its place, whereas the real FancyToast also draws an icon for each type.
        if (imageResource != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(imageResource);
            layout.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (8 * density), 0, 0, 0);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }
}
