package app.ui;

import android.animation.ValueAnimator;

import java.util.Objects;

/**
 * Forwards each animated float value to its ControlsAnimator target, whatever the kind. The target must have
 * the class that its kind expects, or the cast throws.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    // Selects which kind of target this listener animates.
    public final int kind;
    public final Object target;

    public AnimationUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            // Every kind other than 0 treats the target as a ControlsAnimator.
            default:
                ControlsAnimator controlsAnimator = (ControlsAnimator) this.target;
                Objects.requireNonNull(controlsAnimator);
                controlsAnimator.setAnimationProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
