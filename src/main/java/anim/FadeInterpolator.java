package anim;

import android.view.animation.Interpolator;

/**
 * Eases a fade in and out: slow at both ends, fastest in the middle (a half cosine).
 */
public class FadeInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
