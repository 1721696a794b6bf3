/*
 * Draws a line of spaced-out text along the upper half of an oval that surrounds this layout's
 * first child, grown outward on every side by a dimension resource. onDraw builds the arc path
 * from that child's bounds, sets up a white, bold-italic, outlined paint with a cyan shadow, and
 * draws the text along the path. It needs a first child to exist whenever the view is drawn.
 */
package androiddeveloper.scorpionfun.android.tutorials.scopiosplash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androiddeveloper.scorpionfun.android.tutorials.R;

/**
 * CustomView responsible for painting the "SCORPIONFUN" text along the arc (top half of a circle).
 */
public class ScopioCustomView extends RelativeLayout {
    private Context context;
    /**
     * Five density-independent pixels converted to pixels; on a screen with density 2 this is 10.
     */
    private final float mShadowBlurRadius = 5 * getResources().getDisplayMetrics().density;

    public ScopioCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ScopioCustomView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Android arc angles run clockwise from the 3 o'clock position, so starting at 180 (the
        // leftmost point) and sweeping 180 passes over the top and ends at the rightmost point.
        double angle = 180;
        double startAngle = 180;
        Path path = new Path();

        // The oval is the first child's bounds, in this layout's coordinates, widened by
        // spalsh_text_length on each side, so the text arcs clear of the child.
        path.addArc(
                new RectF(getChildAt(0).getLeft() - context.getResources().getDimension(R.dimen.spalsh_text_length),
                        getChildAt(0).getTop() - context.getResources().getDimension(R.dimen.spalsh_text_length),
                        getChildAt(0).getRight() + context.getResources().getDimension(R.dimen.spalsh_text_length),
                        getChildAt(0).getBottom() + context.getResources().getDimension(R.dimen.spalsh_text_length)),
                (float) startAngle,
                (float) angle);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("HELVETICA", Typeface.BOLD_ITALIC));
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize(context.getResources().getDimension(R.dimen.splash_text_size));//Dimension resource in pixels
        paint.setStrokeWidth(3.0f);
        // STROKE draws each letter as a 3-pixel outline rather than a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        // Blur radius 5, with the shadow shifted 10 pixels right and 10 down.
        paint.setShadowLayer(5, 10.0f, 10.0f, Color.parseColor("#00ccff"));

        // Zero offsets put the text directly on the arc, with no shift along it or away from it.
        canvas.drawTextOnPath("S  C  O  R  P  I  O  N  F  U  N",
                path, 0, 0, paint);
    }


}
