/*
 * Draws a text run over a rounded background rectangle, padded on each side by the corner radius.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBgSpan extends ReplacementSpan {


    public int radius;
    public int width;
    /**
     * Zero means the text keeps the paint's existing color.
     */
    public int textColor = 0;
    public int backgroundColor;

    public RoundBgSpan(int radius, int textColor, int backgroundColor) {
        this.radius = radius;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // The rectangle spans from ascent to descent around the baseline y and uses the width
        // stored by the last getSize call.
        RectF rect = new RectF(x, y + paint.ascent(), x + width, y + paint.descent());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor != 0 ? textColor : color);
        canvas.drawText(text, start, end, x + radius, y, paint);

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text 40 px wide with a radius of 6 gives 52 px, and the text is drawn 6 px
        // in from the left. The font metrics are left unchanged.
        width = (int) (paint.measureText(text, start, end) + 2 * radius);
        return width;
    }
}
