/*
 * Stand-in for Spruce's DefaultAnimations: the animators that Spruce copies onto each child.
 */
package com.willowtreeapps.spruce.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class DefaultAnimations {

    public static Animator shrinkAnimator(View view, long duration) {
        return scale(view, duration, 1f, 0.1f);
    }

    public static Animator growAnimator(View view, long duration) {
        return scale(view, duration, 0.1f, 1f);
    }

    public static Animator fadeAwayAnimator(View view, long duration) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(duration);
    }

    public static Animator fadeInAnimator(View view, long duration) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration);
    }

    public static Animator spinAnimator(View view, long duration) {
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).setDuration(duration);
    }

    private static Animator scale(View view, long duration, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)).setDuration(duration);
    }
}
