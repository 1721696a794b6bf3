package androiddeveloper.scorpionfun.android.tutorials.scopiosplash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Progress wheel of the splash: draws its count, 0 to 360, as an arc of as many degrees, clockwise
 * from the top.
 */
public class ScopioProgressWheel extends View {
    private final AtomicInteger count = new AtomicInteger();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ScopioProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setThemeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void resetCount() {
        count.set(0);
        invalidate();
    }

    /**
     * Called from the splash's counting thread: it only counts and asks the UI thread to redraw.
     */
    public void incrementProgress() {
        count.incrementAndGet();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, count.get(), false, paint);
    }
}
