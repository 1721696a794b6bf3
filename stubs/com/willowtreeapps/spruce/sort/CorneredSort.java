/*
 * Stand-in for Spruce's CorneredSort: children by their distance from a corner of the group;
 * children as far from it start together.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class CorneredSort extends SortFunction {

    public enum Corner {
        BOTTOM_LEFT(0, 1), BOTTOM_RIGHT(1, 1);

        final float x;
        final float y;

        Corner(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Corner corner;

    public CorneredSort(long interObjectDelay, boolean reversed, Corner corner) {
        super(interObjectDelay, reversed);
        this.corner = corner;
    }

    @Override
    double key(ViewGroup parent, View child) {
        return distance(parent, child, corner.x, corner.y);
    }
}
