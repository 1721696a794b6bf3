/*
 * Stand-in for Spruce's RandomSort: the children one after another, in a random order.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public class RandomSort extends SortFunction {
    private final Random random = new Random();

    public RandomSort(long interObjectDelay) {
        super(interObjectDelay, false);
    }

    @Override
    double key(ViewGroup parent, View child) {
        return random.nextDouble();
    }
}
