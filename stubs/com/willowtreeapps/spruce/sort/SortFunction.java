/*
 * Stand-in for Spruce's SortFunction: orders a group's children by a key, smallest first (largest
 * first when reversed). Children with equal keys start together; each later key starts one
 * interObjectDelay after the one before it.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SortFunction {
    final long interObjectDelay;
    final boolean reversed;

    SortFunction(long interObjectDelay, boolean reversed) {
        this.interObjectDelay = interObjectDelay;
        this.reversed = reversed;
    }

    abstract double key(ViewGroup parent, View child);

    /** Start delay of the child whose key is the rank-th smallest, at fraction of the way from the first key to the last. */
    long delay(int rank, double fraction) {
        return rank * interObjectDelay;
    }

    /** Each child with its start delay in ms, in the order the children start. */
    public Map<View, Long> getTimeOffsets(ViewGroup parent, List<View> children) {
        Map<View, Long> offsets = new LinkedHashMap<>();
        if (children.isEmpty()) return offsets;
        final Map<View, Double> keys = new HashMap<>();
        for (View child : children) {
            keys.put(child, reversed ? -key(parent, child) : key(parent, child));
        }
        List<View> sorted = new ArrayList<>(children);
        sorted.sort((a, b) -> Double.compare(keys.get(a), keys.get(b)));
        double first = keys.get(sorted.get(0));
        double range = keys.get(sorted.get(sorted.size() - 1)) - first;
        int rank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            double key = keys.get(sorted.get(i));
            if (i > 0 && key > keys.get(sorted.get(i - 1))) rank++;
            offsets.put(sorted.get(i), delay(rank, range == 0 ? 0 : (key - first) / range));
        }
        return offsets;
    }

    /** The child's distance from the point at the given fractions of the parent's width and height. */
    static double distance(ViewGroup parent, View child, float xFraction, float yFraction) {
        return Math.hypot(centerX(child) - parent.getWidth() * xFraction, centerY(child) - parent.getHeight() * yFraction);
    }

    static float centerX(View child) {
        return child.getLeft() + child.getWidth() / 2f;
    }

    static float centerY(View child) {
        return child.getTop() + child.getHeight() / 2f;
    }
}
