/*
 * Draws one subtitle cue onto a Canvas, either as laid-out text with an optional background box
 * and edge effect, or as a bitmap scaled into a rectangle. The constructor reads line spacing from
 * the theme and derives edge sizes from screen density. Everything else lives in public fields
 * that a caller fills in before each drawCue call: text mode reads textLayout, edgeLayout,
 * textLeft, textTop, textPaddingX and the colors, and bitmap mode reads cueBitmap and bitmapRect.
 * The three paints are kept across calls, so drawCue clears the shadow state after drawing text.
 */
package app.subtitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class CueRenderer {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    /**
     * Extra line spacing in pixels and the line-spacing multiplier, read from the context's theme;
     * they are 0 and 1.0 when the theme sets neither.
     */
    public final float spacingAdd;
    public final float spacingMult;
    /**
     * Outline stroke width in pixels, equal to 2dp; shadowRadius and shadowOffset take the same
     * value.
     */
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public CharSequence cueText;
    public Layout.Alignment textAlignment;
    public Bitmap cueBitmap;
    public float linePosition;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public float bitmapHeight;
    public int foregroundColor;
    public int windowColor;
    public int backgroundColor;
    public int edgeColor;
    /**
     * Edge style chosen in drawCue: 1 strokes an outline, 2 adds a drop shadow, 3 and 4 add paired
     * shadows; any other value draws plain text.
     */
    public int edgeType;
    public float defaultTextSize;
    public float cueTextSize;
    public float bottomPaddingFraction;
    public int parentLeft;
    public int parentTop;
    public int parentRight;
    public int parentBottom;
    public StaticLayout textLayout;
    public StaticLayout edgeLayout;
    /**
     * Top-left corner, in canvas pixels, where drawCue places both text layouts.
     */
    public int textLeft;
    public int textTop;
    /**
     * Widens the background box by this many pixels on the left and on the right.
     */
    public int textPaddingX;
    public Rect bitmapRect;

    public CueRenderer(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        // TypedArray indexes follow the order of the attribute array above: 0 is lineSpacingExtra
        // and 1 is lineSpacingMultiplier.
        this.spacingAdd = attributes.getDimensionPixelSize(0, 0);
        this.spacingMult = attributes.getFloat(1, 1.0f);
        // The TypedArray must be recycled once the values are read, and must not be used
        // afterwards.
        attributes.recycle();
        // densityDpi * 2 / 160 converts 2dp to pixels and rounds the result: 480 dpi gives 6 and
        // 160 dpi gives 2.
        this.outlineWidth = Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f);
        this.shadowRadius = this.outlineWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        // Filtering smooths the cue bitmap when drawBitmap scales it into bitmapRect.
        this.bitmapPaint.setFilterBitmap(true);
    }

    public void drawCue(Canvas canvas, boolean drawText) {
        int topShadowColor;
        int bottomShadowColor;
        if (drawText) {
            // Text mode draws nothing unless both layouts are set.
            if (this.textLayout != null && this.edgeLayout != null) {
                // Saving before the translate lets restoreToCount at the end return the canvas to
                // the caller's coordinates.
                int save = canvas.save();
                canvas.translate(this.textLeft, this.textTop);
                // A fully transparent background is skipped. Otherwise the box spans the layout's
                // height, and its width plus textPaddingX on each side: a width of 300 with
                // padding 10 runs from x -10 to 310.
                if (Color.alpha(this.backgroundColor) > 0) {
                    this.backgroundPaint.setColor(this.backgroundColor);
                    canvas.drawRect(-this.textPaddingX, 0.0f, this.textLayout.getWidth() + this.textPaddingX, this.textLayout.getHeight(), this.backgroundPaint);
                }
                int type = this.edgeType;
                boolean raised = true;
                if (type == 1) {
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.outlineWidth);
                    this.textPaint.setColor(this.edgeColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // The outline is drawn first, so the plain text fill drawn afterwards sits on
                    // top of the stroke.
                    this.edgeLayout.draw(canvas);
                } else if (type == 2) {
                    // Only the shadow is set here; it takes effect when textLayout is drawn below.
                    this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.edgeColor);
                } else if (type == 3 || type == 4) {
                    // type 3 is raised, type 4 is depressed: the shadow colors swap
                    if (type != 3) {
                        raised = false;
                    }
                    if (raised) {
                        topShadowColor = Color.WHITE;
                    } else {
                        topShadowColor = this.edgeColor;
                    }
                    if (raised) {
                        bottomShadowColor = this.edgeColor;
                    } else {
                        bottomShadowColor = Color.WHITE;
                    }
                    // Each shadow sits half a radius away from the glyphs. With a radius of 6, the
                    // first shadow falls 3px up-left when edgeLayout is drawn, and the second
                    // falls 3px down-right under the final text.
                    float offset = this.shadowRadius / 2.0f;
                    this.textPaint.setColor(this.foregroundColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, topShadowColor);
                    this.edgeLayout.draw(canvas);
                    this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, bottomShadowColor);
                }
                this.textPaint.setColor(this.foregroundColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                this.textLayout.draw(canvas);
                // The shadow is cleared because textPaint is reused; without this it would carry
                // into the next call.
                this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                canvas.restoreToCount(save);
            }
        } else {
            // Bitmap mode requires both fields, and throws NullPointerException here before any
            // drawing if either is null.
            Objects.requireNonNull(this.bitmapRect);
            Objects.requireNonNull(this.cueBitmap);
            // A null source rectangle takes the whole bitmap and scales it to fill bitmapRect.
            canvas.drawBitmap(this.cueBitmap, null, this.bitmapRect, this.bitmapPaint);
        }
    }
}
