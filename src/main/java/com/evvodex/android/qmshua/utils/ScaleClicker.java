/*
 * Wraps a view's click so each accepted tap plays a short scale animation and only then calls the
 * given listener. A tap within 500 ms of the last tap on any wrapped view is dropped, since the
 * timestamp is static. Each setView call builds its own instance, which holds the view, the
 * listener and the current animation.
 */
package com.evvodex.android.qmshua.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleClicker {

    private View view;
    private View.OnClickListener onClickListener;
    private static long clickTimeStamp;
    AnimatorSet animatorSet;

    public static void setView(View view, View.OnClickListener onClickListener) {
        new ScaleClicker(view, onClickListener).setClickListener();
    }

    private ScaleClicker(View view, View.OnClickListener onClickListener) {
        this.view = view;
        this.onClickListener = onClickListener;
    }

    private void setClickListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    showScaleAnim();
                }
            }
        });
    }

    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The stamp moves on every tap, dropped or not, so steady taps 400 ms apart are all
        // dropped after the first.
        boolean isFastClick = time - clickTimeStamp < 500;
        clickTimeStamp = time;
        return isFastClick;
    }

    private void showScaleAnim() {
        if (animatorSet != null) {
            // Animator.cancel also dispatches onAnimationEnd, so a run cut short here still calls
            // the listener.
            animatorSet.cancel();
            animatorSet = null;
        }

        animatorSet = new AnimatorSet();
        // Scale starts at 1.15 and eases back to 1.0 over 200 ms, shrinking the view to its normal
        // size.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.15f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.15f, 1.0f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs the real click about 200 ms after the tap, once the animation ends.
                onClickListener.onClick(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

}
