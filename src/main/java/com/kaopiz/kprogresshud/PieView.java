/*
 * Draws a determinate pie: setProgress stores progress and invalidates, onSizeChanged insets rect
 * c by 4dp, and onDraw turns progress over max into a wedge in c plus a 2dp outline circle.
 * onMeasure ignores the parent's specs and reports a 40dp square; setMax only stores the scale.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Pie progress: a filled wedge grows clockwise from the top, inside a white outline circle.
 */
public final class PieView extends View implements Determinate {
    /**
     * a fills the wedge and b strokes the outline circle, both white.
     */
    public Paint a, b;
    public RectF c;

    /**
     * d is the maximum and e progress, 0 of 100 at first, so a new view shows only the outline.
     */
    public int d = 100;
    public int e = 0;

    public PieView(Context context) {
        super(context);

        a = new Paint(Paint.ANTI_ALIAS_FLAG);
        a.setStyle(Paint.Style.FILL_AND_STROKE);
        // 0.1dp truncates to 0px at any density below 10, and a zero stroke width draws as a
        // hairline.
        a.setStrokeWidth(HudUtils.dpToPixel(getContext(), 0.1f));
        a.setColor(Color.WHITE);

        b = new Paint(Paint.ANTI_ALIAS_FLAG);
        b.setStyle(Paint.Style.STROKE);
        b.setStrokeWidth(HudUtils.dpToPixel(getContext(), 2));
        b.setColor(Color.WHITE);

        c = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 30 of max 120 gives a 90 degree wedge.
        float sweep = e * 360f / d;
        // useCenter set to true closes the arc through the centre, giving a wedge rather than a
        // bare arc.
        canvas.drawArc(c, 270, sweep, true, a);
        // Centre and radius come from integer halves, so a 41px view centres at 20, and only the
        // width sets the radius, relying on the square size onMeasure requests.
        final int width = HudUtils.dpToPixel(getContext(), 4);
        // The outline radius is half the width minus 4dp, the same inset the wedge rect gets in
        // onSizeChanged.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - width, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultSize = HudUtils.dpToPixel(getContext(), 40);
        setMeasuredDimension(defaultSize, defaultSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int padding = HudUtils.dpToPixel(getContext(), 4);
        c.set(padding, padding, w - padding, h - padding);
    }

    @Override
    public void setProgress(int progress) {
        this.e = progress;
        invalidate();
    }

    @Override
    public void setMax(int max) {
        this.d = max;
    }
}
