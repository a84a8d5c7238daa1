/*
 * Robolectric tests that draw the app's two custom views and check the shapes and colours they
 * produce. For the ring, drawRing passes a Canvas whose drawArc only records each call, so the
 * tests compare start, sweep and alpha in drawing order. For the circle, drawCircle measures, lays
 * out and draws a CustomView on a plain Canvas, then reads the first circle back from
 * Robolectric's ShadowCanvas. Every test builds its own view, so no state is shared between tests.
 */
package com.live.multiple.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.live.multiple.messenger.zdyview.CustomView;
import com.live.multiple.messenger.zdyview.RingChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Draws the ring and returns start angle, sweep and alpha of each arc, as drawn. */
    private List<float[]> drawRing(long[] parts) {
        RingChartView view = new RingChartView(app);
        // layout sets the 200x200 bounds directly, without a measure pass.
        view.layout(0, 0, 200, 200);
        view.setParts(parts);
        final List<float[]> arcs = new ArrayList<>();
        // drawArc is the only method overridden, so anything else the view draws is not recorded.
        view.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                // The unsigned shift keeps only the top byte of the ARGB colour, so an opaque
                // paint gives 255 rather than a negative number.
                arcs.add(new float[]{start, sweep, paint.getColor() >>> 24});
            }
        });
        return arcs;
    }

    @Test
    public void ringGivesPartsArcsInProportionWithGapsAndFadingAlpha() {
        // The parts 1 and 3 add up to 4, so the first part covers a quarter of the ring and the
        // second three quarters. The expected arcs run from -90 to -0.5, then a 1-degree arc from
        // -0.5 to 0.5, then 0.5 to 269, and finally 269 to 270.
        List<float[]> arcs = drawRing(new long[]{1, 3});
        assertEquals(4, arcs.size());
        assertArrayEquals(new float[]{-90f, 89.5f, 255}, arcs.get(0), 0.01f);
        assertArrayEquals(new float[]{-0.5f, 1f, 255}, arcs.get(1), 0.01f);
        assertArrayEquals(new float[]{0.5f, 268.5f, 169}, arcs.get(2), 0.01f);
        assertArrayEquals(new float[]{269f, 1f, 255}, arcs.get(3), 0.01f);
    }

    @Test
    public void emptyPartsDrawFourEqualParts() {
        List<float[]> arcs = drawRing(new long[0]);
        // The eight arcs are four parts, each followed by another arc, and only the even-index
        // part arcs are checked. Each part is 89 degrees wide and starts every 90 degrees from
        // -90. Its alpha falls by 51 per part.
        assertEquals(8, arcs.size());
        float[] alphas = {255, 204, 153, 102};
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(new float[]{-90f + 90f * i, 89f, alphas[i]}, arcs.get(2 * i), 0.01f);
        }
    }

    /** Lays the view out at 200x300 and returns the circle it draws. */
    private static ShadowCanvas.CirclePaintHistoryEvent drawCircle(CustomView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 300);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // Index 0 is the first circle the view drew.
        return shadowOf(canvas).getDrawnCircle(0);
    }

    @Test
    public void customViewReadsLayoutAttributesAndCapsRadiusToFitItsLargestPulse() {
        // Robolectric builds the attributes so the constructor reads them as it would from a
        // layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.radius, "100px")
                .addAttribute(R.attr.color, "#FFFF0000").addAttribute(R.attr.ratio, "2").build();
        ShadowCanvas.CirclePaintHistoryEvent circle = drawCircle(new CustomView(app, attrs));
        // 50 is the 200 px width halved and then divided by the ratio of 2, which is smaller than
        // the 100px the attributes ask for.
        assertEquals(50f, circle.radius, 0.01f);
        assertEquals(0xFFFF0000, circle.paint.getColor());
    }

    @Test
    public void customViewMadeInCodeDrawsItsDefaults() {
        ShadowCanvas.CirclePaintHistoryEvent circle = drawCircle(new CustomView(app));
        assertEquals(62f, circle.radius, 0.01f);
        assertEquals(0xff00ff00, circle.paint.getColor());
    }
}
