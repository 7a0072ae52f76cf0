package swipe;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

/**
 * Image view drawn on an oval ShapeDrawable background with elevation. setBackgroundColor recolors
 * that oval rather than replacing it.
 */
public final class CircleImageView2 extends AppCompatImageView {
    public Animation.AnimationListener animationListener;

    public CircleImageView2(Context context) {
        super(context);
        ShapeDrawable shapeDrawable;
        float density = getContext().getResources().getDisplayMetrics().density;
        shapeDrawable = new ShapeDrawable(new OvalShape());
        // Four density-independent pixels of elevation, turned into pixels: at density 2.0 this is
        // 8.
        ViewCompat.setElevation(this, density * 4.0f);
        shapeDrawable.getPaint().setColor(-328966);
        setBackgroundDrawable(shapeDrawable);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
