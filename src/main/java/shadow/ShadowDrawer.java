/*
 * Holds the paints, path and gradient stop arrays used to draw shadows; the constructor only
 * configures the paints and draws nothing.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

    /**
     * The color arrays start as all zeros. Edge gradients use three stops at 0, 0.5 and 1, and
     * corner gradients use four, the first two both at 0.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0F, 0.5F, 1.0F};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0F, 0.0F, 0.5F, 1.0F};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint cornerPaint;
    /**
     * -16777216 is opaque black, 0xFF000000; setAlphaComponent replaces its alpha with 68, 20 or 0
     * out of 255.
     */
    public final int keyShadowAlpha = ColorUtils.setAlphaComponent(-16777216, 68);
    public final int ambientShadowAlpha = ColorUtils.setAlphaComponent(-16777216, 20);
    public final int spotShadowAlpha = ColorUtils.setAlphaComponent(-16777216, 0);

    public ShadowDrawer() {
        super();
        this.shadowPaint.setColor(this.keyShadowAlpha);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. cornerPaint is copied after the FILL style is set, so it
        // both dithers and fills.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.cornerPaint = new Paint(this.blurPaint);
    }

}
