package swipe;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jude.easyrecyclerview.swipe.MaterialProgressDrawable;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

public final class SwipeColorAnimation extends Animation {
    public final int endOffset;
    public final SwipeRefreshLayout layout;
    public final int startOffset;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        MaterialProgressDrawable materialProgressDrawable = this.layout.x;
        int start = this.startOffset;
        materialProgressDrawable.b.u = (int) ((this.endOffset - start) * interpolatedTime + start);
    }

    public SwipeColorAnimation(SwipeRefreshLayout swipeRefreshLayout, int startOffset, int endOffset) {
        this.layout = swipeRefreshLayout;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
