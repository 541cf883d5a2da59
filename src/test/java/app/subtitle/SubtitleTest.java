/*
 * Robolectric tests with native graphics for the subtitle drawing code, most of which render into
 * a real ARGB bitmap and read pixels back. A shared factory builds a text cue with fixed geometry,
 * white text, a blue edge and a chosen background. Other tests cover bitmap cues, span
 * normalisation on a caption builder, font-size resolution for each size type, and the fade
 * animation listener. Because pixel colours are the evidence, the factory's geometry and the
 * probed coordinates must stay in step.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ui.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import text.Caption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleTest {
    /**
     * This is the same sentinel that normalizeSpans writes and resolveFontSize returns for a size
     * that is not set.
     */
    private static final float UNSET = -Float.MAX_VALUE;

    /**
     * Both layouts hold "WWW" at 40 px within a 160 px width and are placed at (20, 20) with 10 px
     * of horizontal padding. The probe at x = 12 in the background test relies on these numbers.
     */
    private CueRenderer textCue(int edgeType, int background) {
        CueRenderer renderer = new CueRenderer(RuntimeEnvironment.getApplication());
        renderer.textPaint.setTextSize(40f);
        renderer.textLayout = new StaticLayout("WWW", renderer.textPaint, 160, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        renderer.edgeLayout = new StaticLayout("WWW", renderer.textPaint, 160, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        renderer.textLeft = 20;
        renderer.textTop = 20;
        renderer.textPaddingX = 10;
        renderer.foregroundColor = Color.WHITE;
        renderer.edgeColor = Color.BLUE;
        renderer.backgroundColor = background;
        renderer.edgeType = edgeType;
        return renderer;
    }

    /**
     * A pixel counts as edge only if its blue is above 100 and its red below 60. Blue edges pass,
     * while white text and a red background both fail on red, so the check isolates the edge
     * colour.
     */
    private static boolean hasEdgeColour(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 0 && Color.blue(pixel) > 100 && Color.red(pixel) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void textCueDrawsItsBackgroundOnlyWhenNotTransparent() {
        Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        textCue(0, Color.RED).drawCue(new Canvas(bitmap), true);
        // The box reaches textPaddingX to the left of the text.
        assertEquals(Color.RED, bitmap.getPixel(12, 22));
        assertFalse(hasEdgeColour(bitmap));

        Bitmap clear = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        textCue(0, Color.TRANSPARENT).drawCue(new Canvas(clear), true);
        assertEquals(0, clear.getPixel(12, 22));
    }

    @Test
    public void everyEdgeTypeDrawsInTheEdgeColour() {
        // Edge types 1 to 4 must each leave blue pixels, while type 0 was shown above to draw
        // none.
        for (int type = 1; type <= 4; type++) {
            Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
            CueRenderer renderer = textCue(type, Color.TRANSPARENT);
            renderer.drawCue(new Canvas(bitmap), true);
            assertTrue("edge type " + type, hasEdgeColour(bitmap));
            // After each draw the paint must have no shadow layer left, so a shadow-based edge
            // cannot leak into the next draw.
            assertEquals(0f, renderer.textPaint.getShadowLayerRadius(), 0f);
        }
    }

    @Test
    public void bitmapCueFillsItsRect() {
        // A 2×2 green source is stretched into the 20×20 rect from (10,10) to (30,30). The pixel
        // at (20,20) lies inside and must be green, while (5,5) lies outside and must stay
        // untouched.
        CueRenderer renderer = new CueRenderer(RuntimeEnvironment.getApplication());
        renderer.cueBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        renderer.cueBitmap.eraseColor(Color.GREEN);
        renderer.bitmapRect = new Rect(10, 10, 30, 30);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        renderer.drawCue(new Canvas(bitmap), false);
        assertEquals(Color.GREEN, bitmap.getPixel(20, 20));
        assertEquals(0, bitmap.getPixel(5, 5));
    }

    @Test
    public void normalizeSpansDropsSizeSpansAndResetsTheSize() {
        // Covers three span kinds: an absolute size on 0..2, an overlapping relative size on 1..3,
        // and a style span over the whole text that must survive.
        SpannableString source = new SpannableString("hello");
        source.setSpan(new AbsoluteSizeSpan(30), 0, 2, 0);
        source.setSpan(new RelativeSizeSpan(2f), 1, 3, 0);
        source.setSpan(new StyleSpan(1), 0, 5, 0);
        Caption.Builder builder = new Caption.Builder();
        builder.text = new SpannedString(source);
        builder.textSize = 0.5f;
        builder.textSizeType = 1;

        SpanUtils.normalizeSpans(builder);

        // Both size fields go back to their unset sentinels, whatever values they held before.
        assertEquals(UNSET, builder.textSize, 0f);
        assertEquals(Integer.MIN_VALUE, builder.textSizeType);
        Spanned text = (Spanned) builder.text;
        assertEquals(0, text.getSpans(0, 5, AbsoluteSizeSpan.class).length);
        assertEquals(0, text.getSpans(0, 5, RelativeSizeSpan.class).length);
        assertEquals(1, text.getSpans(0, 5, StyleSpan.class).length);
    }

    @Test
    public void resolveFontSizeFollowsTheSizeType() {
        // With size 0.05 and arguments 200 and 1080: type 0 multiplies by 1080 to give 54, type 1
        // multiplies by 200 to give 10, and type 2 returns 0.05 unchanged. Type 3 and an unset
        // size both give UNSET.
        assertEquals(54f, SpanUtils.resolveFontSize(0, 0.05f, 200, 1080), 0.001f);
        assertEquals(10f, SpanUtils.resolveFontSize(1, 0.05f, 200, 1080), 0.001f);
        assertEquals(0.05f, SpanUtils.resolveFontSize(2, 0.05f, 200, 1080), 0f);
        assertEquals(UNSET, SpanUtils.resolveFontSize(3, 0.05f, 200, 1080), 0f);
        assertEquals(UNSET, SpanUtils.resolveFontSize(0, UNSET, 200, 1080), 0f);
    }

    @Test
    public void fadeListenerStoresTheValueAndInvalidates() {
        Rect[] invalidated = new Rect[1];
        b_2 view = new b_2(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate(Rect dirty) {
                invalidated[0] = dirty;
            }
        };
        // Half the duration has elapsed. The expected value is read back from the animator itself,
        // so the test does not depend on the interpolator's curve.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setCurrentPlayTime(500);
        new SubtitleFadeListener(view).onAnimationUpdate(animator);
        assertEquals((Float) animator.getAnimatedValue(), view.E, 0f);
        // The comparison is by identity, so an equal copy would fail.
        assertSame(view.a, invalidated[0]);
    }
}
