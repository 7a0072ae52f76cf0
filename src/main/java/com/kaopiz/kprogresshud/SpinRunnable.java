package com.kaopiz.kprogresshud;

public final class e_2 implements Runnable {
    public final f_2 a;

    public e_2(f_2 view) {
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
