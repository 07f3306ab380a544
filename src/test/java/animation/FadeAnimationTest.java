/*
 * Checks that FadeAnimation builds one linear 300 ms ObjectAnimator that raises a view's alpha
 * from a start value to fully opaque, and that the no-argument form starts from 0.
 */
package animation;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FadeAnimationTest {

    @Test
    public void fadesLinearlyFromTheStartAlphaToOpaque() {
        View view = new View(RuntimeEnvironment.getApplication());
        Animator[] animators = new FadeAnimation(0.2f).createAnimators(view);
        assertEquals(1, animators.length);
        ObjectAnimator fade = (ObjectAnimator) animators[0];
        assertEquals(300, fade.getDuration());
        assertTrue(fade.getInterpolator() instanceof LinearInterpolator);
        // setCurrentFraction applies the animated value to the view without running the animation,
        // so alpha can be read at each point.
        fade.setCurrentFraction(0f);
        assertEquals(0.2f, view.getAlpha(), 1e-4);
        fade.setCurrentFraction(0.5f);
        // Halfway gives 0.2 + 0.5 × (1 − 0.2) = 0.6, which holds only with a linear interpolator.
        assertEquals(0.6f, view.getAlpha(), 1e-4);
        fade.setCurrentFraction(1f);
        assertEquals(1f, view.getAlpha(), 1e-4);

        ((ObjectAnimator) new FadeAnimation().createAnimators(view)[0]).setCurrentFraction(0f);
        assertEquals(0f, view.getAlpha(), 1e-4); // the default starts invisible
    }
}
