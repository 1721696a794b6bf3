/*
 * Stand-in for Spruce's InlineSort: the children one after another, row by row, each row read
 * from the corner's side, starting with the row nearest the corner.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class InlineSort extends SortFunction {
    private final CorneredSort.Corner corner;

    public InlineSort(long interObjectDelay, boolean reversed, CorneredSort.Corner corner) {
        super(interObjectDelay, reversed);
        this.corner = corner;
    }

    @Override
    double key(ViewGroup parent, View child) {
        double row = Math.abs(child.getTop() - parent.getHeight() * corner.y);
        return row * (parent.getWidth() + 1) + Math.abs(centerX(child) - parent.getWidth() * corner.x);
    }
}
