/*
 * Stand-in for SwipeBackLayout: a drag that starts within 20dp of an enabled edge moves the
 * content with it, and closes the activity once it has gone a third of the way across; a shorter
 * drag puts the content back. Drags from other edges are left to the content.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;

    private int edgeFlags = EDGE_LEFT;
    private int trackingEdge;
    private float startX;
    private float startY;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edgeSize = 20 * getResources().getDisplayMetrics().density;
            int touched = (event.getX() < edgeSize ? EDGE_LEFT : 0)
                    | (event.getX() > getWidth() - edgeSize ? EDGE_RIGHT : 0)
                    | (event.getY() > getHeight() - edgeSize ? EDGE_BOTTOM : 0);
            trackingEdge = Integer.lowestOneBit(touched & edgeFlags);
            startX = event.getX();
            startY = event.getY();
        }
        return trackingEdge != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (trackingEdge == 0) return false;
        View content = getChildAt(0);
        float dx = Math.max(0, trackingEdge == EDGE_LEFT ? event.getX() - startX : startX - event.getX());
        float dy = Math.max(0, startY - event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(trackingEdge == EDGE_LEFT ? dx : trackingEdge == EDGE_RIGHT ? -dx : 0);
                content.setTranslationY(trackingEdge == EDGE_BOTTOM ? -dy : 0);
                break;
            case MotionEvent.ACTION_UP:
                boolean farEnough = trackingEdge == EDGE_BOTTOM ? dy > getHeight() / 3f : dx > getWidth() / 3f;
                if (farEnough) {
                    ((Activity) getContext()).finish();
                    break;
                }
                // Falls through: the content goes back unless the activity closes.
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationX(0);
                content.setTranslationY(0);
                trackingEdge = 0;
                break;
        }
        return true;
    }
}
