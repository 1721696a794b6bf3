/*
 * Stand-in for Spruce's RadialSort: children by their distance from a point of the group; children
 * as far from it start together.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class RadialSort extends SortFunction {

    public enum Position {
        TOP_MIDDLE(0.5f, 0);

        final float x;
        final float y;

        Position(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    final Position position;

    public RadialSort(long interObjectDelay, boolean reversed, Position position) {
        super(interObjectDelay, reversed);
        this.position = position;
    }

    @Override
    double key(ViewGroup parent, View child) {
        return distance(parent, child, position.x, position.y);
    }
}
