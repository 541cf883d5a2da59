/*
 * On each animation frame, copies the animator's current value into the view's field E, then calls
 * invalidate on the view with its field a.
 */
package app.subtitle;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.b_2;

public final class SubtitleFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final b_2 view;

    public SubtitleFadeListener(b_2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that produces Float values, such as one built with
        // ValueAnimator.ofFloat.
        this.view.E = (Float) valueAnimator.getAnimatedValue();
        this.view.invalidate(this.view.a);
    }
}
