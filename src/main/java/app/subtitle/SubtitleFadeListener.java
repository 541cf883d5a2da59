package app.subtitle;

import android.animation.ValueAnimator;

import java.util.Objects;

/**
 * Drives the subtitle view's fade from an animator: each frame stores the current value on the
 * view and redraws it.
 */
public final class SubtitleFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.exoplayer2.ui.b_2 view;

    public SubtitleFadeListener(com.google.android.exoplayer2.ui.b_2 view2) {
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.exoplayer2.ui.b_2 target = this.view;
        Objects.requireNonNull(target);
        // The animated value is cast to Float, so this listener only works with a float animator;
        // an int animator would throw here.
        target.E = (Float) valueAnimator.getAnimatedValue();
        target.invalidate(target.a);
    }
}
