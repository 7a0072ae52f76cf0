/*
 * Draws a determinate bar: onSizeChanged sizes the outline rect c from the view, while the fill
 * rect d is rebuilt from the current width and height on each setProgress. onMeasure ignores the
 * parent's specs and reports 100dp by 20dp. setMax only stores the scale, so it applies at the
 * next setProgress.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Horizontal bar with a rounded outline and a filled rounded bar whose right edge follows
 * progress.
 */
public final class BarView extends View implements Determinate {
    /**
     * a strokes the 2dp white outline and b fills the progress bar in white.
     */
    public Paint a, b;
    public RectF c, d;
    /**
     * g is the 5dp inset of the fill on its left, top and bottom.
     */
    public float g;

    /**
     * f is progress and e the maximum, 0 of 100 until set.
     */
    public int f = 0;
    public int e = 100;

    public BarView(Context context) {
        super(context);
        a = new Paint(Paint.ANTI_ALIAS_FLAG);
        a.setStyle(Paint.Style.STROKE);
        a.setStrokeWidth(HudUtils.dpToPixel(getContext(), 2));
        a.setColor(Color.WHITE);

        b = new Paint(Paint.ANTI_ALIAS_FLAG);
        b.setStyle(Paint.Style.FILL);
        b.setColor(Color.WHITE);

        g = HudUtils.dpToPixel(getContext(), 5);
        // The fill rect is recomputed on each setProgress. Its right edge is (width - 5dp) *
        // progress / max, so with 5dp = 15px, 50 of 100 on a 300px view ends at 142.5.
        d = new RectF(g, g, (getWidth() - g) * f / e, getHeight() - g);
        c = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(c, c.height() / 2, c.height() / 2, a);
        canvas.drawRoundRect(d, d.height() / 2, d.height() / 2, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(HudUtils.dpToPixel(getContext(), 100), HudUtils.dpToPixel(getContext(), 20));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int stroke = HudUtils.dpToPixel(getContext(), 2);
        // Inset by the 2dp stroke width so the outline stays inside the view.
        c.set(stroke, stroke, w - stroke, h - stroke);
    }

    @Override
    public void setProgress(int progress) {
        this.f = progress;
        // g is a float, so the whole expression is float math: 50 of 200 on a 301px view with g at
        // 15 ends at 71.5 rather than 71.
        d.set(g, g, (getWidth() - g) * this.f / e, getHeight() - g);
        invalidate();
    }

    @Override
    public void setMax(int max) {
        this.e = max;
    }
}
