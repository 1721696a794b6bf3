/*
 * Stand-in for the Spruce animation library: gives each child of a group its own copy of the
 * animators, started after the delay that the sort function gives that child.
 */
package com.willowtreeapps.spruce;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.willowtreeapps.spruce.sort.SortFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Spruce {

    public static class SpruceBuilder {
        private final ViewGroup viewGroup;
        private SortFunction sortFunction;
        private Animator[] animators;

        public SpruceBuilder(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        public SpruceBuilder sortWith(SortFunction sortFunction) {
            this.sortFunction = sortFunction;
            return this;
        }

        public SpruceBuilder animateWith(Animator... animators) {
            this.animators = animators;
            return this;
        }

        /** Starts the children's animators, in the sort's order, and returns them as one set. */
        public Animator start() {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                children.add(viewGroup.getChildAt(i));
            }
            List<Animator> childAnimators = new ArrayList<>();
            for (Map.Entry<View, Long> child : sortFunction.getTimeOffsets(viewGroup, children).entrySet()) {
                for (Animator animator : animators) {
                    Animator copy = animator.clone();
                    copy.setTarget(child.getKey());
                    copy.setStartDelay(child.getValue());
                    childAnimators.add(copy);
                }
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(childAnimators);
            set.start();
            return set;
        }
    }
}
