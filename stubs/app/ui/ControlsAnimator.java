// Stand-in for the player control view's controls animator that ActionClickListener (kind 1) and
// AnimationUpdateHandler drive as ControlsAnimator: it fades a view's controls in and out.
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ControlsAnimator {
    private static final long DURATION_MS = 250;

    private final View view;
    private float progress;
    private boolean shown;
    private ValueAnimator animator;

    public ControlsAnimator(View view) {
        this.view = view;
        this.progress = view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0f;
        this.shown = progress > 0f;
    }

    // 0 is hidden (GONE), 1 fully shown; values between fade the view.
    public void setAnimationProgress(float progress) {
        this.progress = progress;
        view.setAlpha(progress);
        view.setVisibility(progress > 0f ? View.VISIBLE : View.GONE);
    }

    // A click toggles the controls: shown ones fade out, hidden ones fade in, from where they are.
    public static void handleClick(ControlsAnimator animator, View clicked) {
        animator.shown = !animator.shown;
        if (animator.animator != null) {
            animator.animator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(animator.progress, animator.shown ? 1f : 0f);
        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.addUpdateListener(new AnimationUpdateHandler(animator, 1));
        animator.animator = valueAnimator;
        valueAnimator.start();
    }
}
