/*
 * One tick of a SpinView: it steps the view's angle, redraws, and posts itself again after b ms
 * while c stays true.
 */
package com.kaopiz.kprogresshud;

public final class SpinRunnable implements Runnable {
    public final SpinView a;

    public SpinRunnable(SpinView view) {
        this.a = view;
    }

    @Override
    public void run() {
        // Turns 30 degrees per tick and wraps at 360, so 12 ticks make one turn.
        a.a += 30;
        a.a = a.a >= 360 ? a.a - 360 : a.a;
        a.invalidate();
        if (a.c) {
            a.postDelayed(this, a.b);
        }
    }
}
