/*
 * Text view that paints its glyphs filled and stroked with strokeWidth, so the text looks heavier.
 * The width comes from the btv_stroke_width attribute (default 0.6) or from setStrokeWidth, which
 * invalidates the view so it redraws.
 */
package x.y.bise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.means.paperwork.subscribe.R;

public class BoldTextView extends AppCompatTextView {
    public boolean bold;

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float strokeWidth = 0.6f;

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With no attributes the field defaults stay: a stroke of 0.6 and bold false.
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
            strokeWidth = arr.getFloat(R.styleable.BoldTextView_btv_stroke_width, strokeWidth);
            bold = arr.getBoolean(R.styleable.BoldTextView_btv_bold, false);
            arr.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    @Override
    public boolean isFocused() {
        // Reports the btv_bold flag instead of real focus state, so anything that reads
        // isFocused() sees this flag.
        return bold;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        this.invalidate();
    }
}
