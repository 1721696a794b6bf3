/*
 * Stand-in for Spruce's ContinuousSort: children by their distance from a point of the group, each
 * starting in proportion to that distance, so that the farthest starts after the whole duration.
 */
package com.willowtreeapps.spruce.sort;

public class ContinuousSort extends RadialSort {

    public ContinuousSort(long duration, boolean reversed, RadialSort.Position position) {
        super(duration, reversed, position);
    }

    @Override
    long delay(int rank, double fraction) {
        return Math.round(interObjectDelay * fraction);
    }
}
