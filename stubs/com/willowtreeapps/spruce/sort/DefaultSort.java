/*
 * Stand-in for Spruce's DefaultSort: the children one after another, in their order in the group.
 */
package com.willowtreeapps.spruce.sort;

import android.view.View;
import android.view.ViewGroup;

public class DefaultSort extends SortFunction {

    public DefaultSort(long interObjectDelay) {
        super(interObjectDelay, false);
    }

    @Override
    double key(ViewGroup parent, View child) {
        return parent.indexOfChild(child);
    }
}
