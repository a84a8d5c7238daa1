/*
 * Draws a filled, anti-aliased circle centred in the view, with radius, colour and peak scale
 * ratio read from XML attributes when inflated with the two-argument constructor. startAnimation
 * runs a repeating, reversing ValueAnimator that writes the shared scale field and requests
 * redraws, so onDraw paints radius times scale. onLayout shrinks radius so the circle still fits
 * at the peak ratio. Detaching from the window ends the animation.
 */
package com.live.multiple.messenger.zdyview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.live.multiple.messenger.R;

public class CustomView extends View {
    //默认半径、颜色、比例
    private int defaultSize = 100;
    private int defaultColor = Color.GREEN;

    private float defaultRatio = 1.6f;
    private int height, width;
    //半径
    private int radius = defaultSize;
    //颜色
    private int color = defaultColor;
    private Paint paint;
    private ValueAnimator animator;
    //当前缩放、最大比例
    private Float scale = 1f, ratio = defaultRatio;

    public CustomView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the attributes; the other two keep the defaults.
     */
    public CustomView(Context context,
                      AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes
                (attrs, R.styleable.CustomView, 0, 0);

        // Values set in XML are converted to pixels, but the fallback defaultSize is used directly
        // as pixels.
        radius = a.getDimensionPixelSize
                (R.styleable.CustomView_radius, defaultSize);

        color = a.getColor
                (R.styleable.CustomView_color, defaultColor);

        ratio = a.getFloat
                (R.styleable.CustomView_ratio, defaultRatio);
        // Recycling must come after all reads.
        a.recycle();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAnimation() {
        // Pulses from the current scale up to ratio and back, 500 ms each way, until ended. A pulse
        // already running is cancelled first, so stopAnimation always reaches the running one.
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current scale means a restart mid-pulse oscillates between that scale
        // and ratio, e.g. 1.3 to 1.6.
        animator = ValueAnimator.ofFloat(scale, ratio);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs on every frame; postInvalidate schedules onDraw to use the new scale.
                scale = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        // The centre uses integer division, so odd sizes round down by half a pixel.
        canvas.drawCircle(width / 2, height / 2, radius * scale, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Example: height 200, width 300, ratio 1.6 gives min(62.5, 93.75), truncated to 62, so
        // the peak circle is 99.2 px in radius, within half the height.
        int maxRadius = (int) Math.min(height / (ratio * 2f), width / (ratio * 2f));
        // The radius is only ever reduced, so a later, larger layout never restores it.
        radius = radius > maxRadius ? maxRadius : radius;

    }
}
