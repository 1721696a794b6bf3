/*
 * Stand-in for Spruce's LinearSort: children in rows or columns, from the direction's starting
 * side; children level with each other start together.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class LinearSort extends SortFunction {

    public enum Direction {
        RIGHT_TO_LEFT(-1, 0);

        final int x;
        final int y;

        Direction(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Direction direction;

    public LinearSort(long interObjectDelay, boolean reversed, Direction direction) {
        super(interObjectDelay, reversed);
        this.direction = direction;
    }

    @Override
    double key(ViewGroup parent, View child) {
        return direction.x * centerX(child) + direction.y * centerY(child);
    }
}
