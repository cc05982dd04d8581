/*
 * Fades a view from opaque to invisible over a given time.
 */
package ps.dogeserverminer.app;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeOutAnimation {

    /** Fades the view out over the given milliseconds. */
    public static void setUpFadeAnimation(View view, int ms) {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(ms);
        // Holds alpha 0 after the end instead of snapping back.
        fadeOut.setFillAfter(true);
        view.startAnimation(fadeOut);
    }
}
