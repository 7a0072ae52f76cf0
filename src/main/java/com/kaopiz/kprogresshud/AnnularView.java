/*
 * Draws a determinate ring in three steps: setProgress stores the value and invalidates,
 * onSizeChanged fits rect c to the view, and onDraw turns progress over max into a sweep for two
 * arcs. onMeasure ignores the parent's specs and always reports a 40dp square. The paints and the
 * rect are made once and reused on every draw.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Ring progress view. The white arc shows progress and the grey arc the remainder, both starting
 * at the top and running clockwise.
 */
public final class AnnularView extends View implements Determinate {
    /**
     * a strokes the white progress arc and b the grey remainder, each 3dp wide.
     */
    public Paint a, b;
    public RectF c;

    /**
     * e is progress and d the maximum, 0 of 100 at first, so a new view shows a fully grey ring.
     */
    public int e = 0;
    public int d = 100;

    public AnnularView(Context context) {
        super(context);
        a = new Paint(Paint.ANTI_ALIAS_FLAG);
        a.setStyle(Paint.Style.STROKE);
        a.setStrokeWidth(HudUtils.dpToPixel(getContext(), 3));
        a.setColor(Color.WHITE);

        b = new Paint(Paint.ANTI_ALIAS_FLAG);
        b.setStyle(Paint.Style.STROKE);
        b.setStrokeWidth(HudUtils.dpToPixel(getContext(), 3));
        b.setColor(context.getResources().getColor(R.color.kprogresshud_grey_color));

        c = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 25 of max 100 gives a 90 degree sweep, so the grey arc starts at 360 and sweeps
        // the remaining 270.
        float sweep = (e * 360f) / d;
        canvas.drawArc(c, 270, sweep, false, a);
        canvas.drawArc(c, 270 + sweep, 360 - sweep, false, b);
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
        // The 4dp inset keeps the 3dp stroke, centred on the rect edge, inside the view.
        c.set(padding, padding, w - padding, h - padding);
    }

    @Override
    public void setProgress(int progress) {
        this.e = progress;
        invalidate();
    }

    @Override
    public void setMax(int max) {
        // Stores the maximum without invalidating, so the new scale shows at the next redraw.
        this.d = max;
    }
}
