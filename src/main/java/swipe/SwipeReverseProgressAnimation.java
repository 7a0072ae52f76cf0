package swipe;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

/**
 * Runs progress backward, from 1 to 0. At interpolated time 0.25 the layout gets 0.75.
 */
public final class SwipeReverseProgressAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeReverseProgressAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.layout.setAnimationProgress(1.0f - interpolatedTime);
    }
}
