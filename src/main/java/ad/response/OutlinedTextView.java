/*
 * Text view that draws its text twice: first with a copied paint set to a white stroke, then
 * normally on top, which leaves a white outline around each glyph.
 */
package ad.response;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import widget.BaseTextView;

public final class OutlinedTextView extends BaseTextView {
    public final Paint outlinePaint;

    public OutlinedTextView(Context context) {
        super(context, (AttributeSet) null);
        // The copy of getPaint() gives the outline the same typeface and text size as the fill, so
        // the two passes line up. The copy is taken only once, so later text-size changes on the
        // view do not reach it.
        Paint paint = new Paint(getPaint());
        this.outlinePaint = paint;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4.0f);
        // -1 is 0xFFFFFFFF, which is opaque white. A 4px stroke straddles each glyph edge, so
        // about 2px shows outside the fill.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String text = getText().toString();
        float width = (float) getWidth();
        Paint paint = this.outlinePaint;
        // Draws the outline horizontally centred before the regular text is drawn on top.
        canvas.drawText(text, (width - paint.measureText(getText().toString())) / 2.0f, (float) getBaseline(), paint);
        // The fill is drawn after the stroke, so it covers the stroke's inner half and only the
        // outer edge stays visible.
        super.onDraw(canvas);
    }
}
