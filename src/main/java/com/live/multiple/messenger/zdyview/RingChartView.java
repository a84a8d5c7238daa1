/*
 * Draws a ring split into arcs sized in proportion to the values given to setParts, with a short
 * white gap after each arc. onSizeChanged sets the stroke and builds the paints, and setParts
 * turns the values into angles. onDraw then walks the angles clockwise from the top, fading the
 * base color part by part. The paints exist only after the first size change, and the angles only
 * after setParts.
 */
package com.live.multiple.messenger.zdyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingChartView extends View {
    /**
     * Degrees of white gap drawn after every part; computeAngles takes one gap per part out of the
     * 360 degrees.
     */
    private float gap = 1;
    // Base color of the parts, faded for each following part
    private int color = 0xFF009688;
    // Arcs angles
    private float[] angles;
    // Paint
    private Paint basePaint;
    private Paint partPaint;
    private RectF bounds;
    // Size
    private int viewWidth;
    private int viewHeight;
    private int size;
    private int strokeWidth;
    // Start angle
    private float startAngle = -90;
    /**
     * The raw values as given; only their ratio to the sum matters.
     */
    private long[] parts;

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Keeps the RGB of color and replaces its alpha with alpha (0 to 1) scaled to 0..255.
     */
    private int getAlphaColor(int color, float alpha) {
        int r, g, b, a;
        r = (color & 0xFF0000) >> 16;
        g = (color & 0x00FF00) >> 8;
        b = color & 0x0000FF;
        a = (int) (alpha * 255);
        // Only the low 8 bits of a are kept, so alpha 0.5 gives 127 and turns 0xFF009688 into
        // 0x7F009688.
        a = ((a & 0xFF) << 24);

        return a | (r << 16) | (g << 8) | b;
    }

    private void init() {
        initPaints();
    }

    private void drawBase(Canvas canvas) {
        // With useCenter false the gap is a bare arc of gap degrees, starting where the preceding
        // part ended.
        canvas.drawArc(bounds, startAngle, gap, false, basePaint);
        startAngle += gap;
    }

    private void drawPart(Canvas canvas, float angle, int color) {
        partPaint.setColor(color);
        // The oval is inset by a whole stroke width while the stroke is centered on the oval's
        // edge. The ring's outer edge therefore sits half a stroke inside the view: in a 200 px
        // view with a 25 px stroke, the oval spans 25 to 175 and the ring reaches to 12.5 px from
        // each edge.
        bounds.set(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        canvas.drawArc(bounds, startAngle, angle, false, partPaint);
        startAngle += angle;
    }

    private void initPaints() {
        bounds = new RectF();
        // The stroke is one eighth of the smaller side, for example 25 px in a 200 px view.
        strokeWidth = (int) (size / 8.0f);

        partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        partPaint.setStyle(Paint.Style.STROKE);
        partPaint.setStrokeWidth(strokeWidth);

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(Color.WHITE);
    }

    private void computeAngles() {
        angles = new float[parts.length];

        // The sum is held as a long; an all-zero array makes it 0, and 0/0 in float makes every
        // angle NaN.
        long sum = 0;
        for (long part : parts) {
            sum += part;
        }

        float availableAngle = 360 - parts.length * gap;

        for (int i = 0; i < angles.length; i++) {
            // Each part gets its share of the angle left after the gaps; parts {1,1,1,1} with gap
            // 1 leave 356 degrees, 89 for each part.
            angles[i] = (float) parts[i] / sum * availableAngle;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (parts != null) {
            // drawPart and drawBase advance startAngle, so it is reset on every draw; -90 starts
            // the first part at the top.
            startAngle = -90;

            float ratio = 1;
            // Alpha falls by 1/(n+1) per part, so the last part still shows color: 4 parts get 1,
            // 0.8, 0.6 and 0.4.
            float step = ratio / (angles.length + 1);
            for (int i = 0; i < angles.length; i++) {
                drawPart(canvas, angles[i], getAlphaColor(color, ratio));
                // Reuses the bounds set by the preceding drawPart, so it must come after it.
                drawBase(canvas);
                ratio -= step;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // size only drives the stroke width; the oval still follows the full width and height, so
        // a non-square view draws an ellipse.
        size = Math.min(viewWidth, viewHeight);

        // The paints and stroke width are rebuilt on every size change so the stroke follows the
        // new size.
        init();
    }

    public void setParts(long[] parts) {
        // An empty array becomes four equal parts; a null array throws at parts.length.
        if (parts.length == 0) {
            parts = new long[]{1, 1, 1, 1};
        }
        this.parts = parts;

        computeAngles();
        invalidate();
    }


}
