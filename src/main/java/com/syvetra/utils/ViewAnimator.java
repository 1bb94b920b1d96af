package com.syvetra.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/** Animates a container's height open or closed. */
public class ViewAnimator {

    /**
     * @param collapse true to close the container to no height (then it is gone), false to open
     *                 it to size px
     */
    public static void animateContainer(final View container, int durationMs, final boolean collapse, int size) {
        // Closing starts from the current height, so a half-open container shrinks from where it
        // is. Opening always starts at 0.
        ValueAnimator animator = collapse ? ValueAnimator.ofInt(container.getHeight(), 0) : ValueAnimator.ofInt(0, size);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            // The height goes into the layout params and needs a new layout on each frame to show.
            container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            container.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set only at the end, so a closing container stays visible while it shrinks. An
                // opened one keeps the fixed size height.
                container.setVisibility(collapse ? View.GONE : View.VISIBLE);
            }
        });
        // Made visible before the first frame, or a GONE container would grow unseen.
        if (!collapse) {
            container.setVisibility(View.VISIBLE);
        }
        animator.start();
    }
}
