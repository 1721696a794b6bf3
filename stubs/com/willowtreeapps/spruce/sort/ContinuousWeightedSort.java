/*
 * Stand-in for Spruce's ContinuousWeightedSort: a ContinuousSort whose distances weigh the
 * horizontal and the vertical offsets from the point by the given weights.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class ContinuousWeightedSort extends ContinuousSort {
    private final double horizontalWeight;
    private final double verticalWeight;

    public ContinuousWeightedSort(long duration, boolean reversed, RadialSort.Position position,
                                  double horizontalWeight, double verticalWeight) {
        super(duration, reversed, position);
        this.horizontalWeight = horizontalWeight;
        this.verticalWeight = verticalWeight;
    }

    @Override
    double key(ViewGroup parent, View child) {
        return Math.hypot((centerX(child) - parent.getWidth() * position.x) * horizontalWeight,
                (centerY(child) - parent.getHeight() * position.y) * verticalWeight);
    }
}
