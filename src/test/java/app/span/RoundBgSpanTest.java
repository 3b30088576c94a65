/*
 * Lays out "VIP HH" at 60 px text with RoundBgSpan over the last two characters, then checks
 * measuring and drawing. The span's width must be the width of "HH" plus 20 with radius 10,
 * truncated to int. The line width must be the plain prefix plus that width, within 1 px. In the
 * drawn bitmap, 10 px above the baseline, the pixel 5 px into the span must be the background
 * colour. A scan across the inner width must meet at least one text-coloured pixel.
 */
package app.span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundBgSpanTest {

    @Test
    public void measuresAndDrawsItsTextOnARoundBackground() {
        // As VipDialog builds it: radius, then text colour, then background colour.
        RoundBgSpan span = new RoundBgSpan(10, Color.BLUE, Color.RED);
        SpannableString text = new SpannableString("VIP HH");
        text.setSpan(span, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPaint paint = new TextPaint();
        paint.setTextSize(60);
        paint.setColor(Color.BLACK);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, 1000).build();

        float start = paint.measureText("VIP ");
        assertEquals((int) (paint.measureText("HH") + 20), span.width);
        assertEquals(start + span.width, layout.getLineWidth(0), 1f);

        Bitmap bitmap = Bitmap.createBitmap(1000, layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        int baseline = layout.getLineBaseline(0);
        // the padding left of the text is background, the text itself is drawn in the text colour
        assertEquals(Color.RED, bitmap.getPixel((int) start + 5, baseline - 10));
        boolean blueText = false;
        for (int x = (int) start + 10; x < start + span.width - 10 && !blueText; x++) {
            blueText = bitmap.getPixel(x, baseline - 10) == Color.BLUE;
        }
        assertTrue(blueText);
    }
}
