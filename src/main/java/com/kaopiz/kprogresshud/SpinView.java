/*
 * Spins the spinner image in steps: the SpinRunnable in d advances angle a and reposts itself
 * every b ms while c is true. Attaching starts that loop, detaching stops it, and onDraw rotates
 * the canvas by a about the centre before the image draws.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

public final class SpinView extends ImageView implements Indeterminate {
    public int b;
    public boolean c;
    public float a;
    public SpinRunnable d;

    public SpinView(Context context) {
        super(context);
        setImageResource(R.drawable.kprogresshud_spinner);
        // About 83ms per 30 degree step, roughly one turn per second.
        this.b = 1000 / 12;
        d = new SpinRunnable(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before posting so the first tick keeps rescheduling. Detaching clears it, which
        // stops the loop.
        c = true;
        post(d);
    }

    @Override
    public void onDetachedFromWindow() {
        c = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(a, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // Scale 2 gives 41ms per step, doubling the speed.
        this.b = (int) ((1000 / 12) / scale);
    }
}
