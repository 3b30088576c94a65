package x.y.bise.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button drawn over a shape background set in the layout.
 */
public class ShapeTextView extends AppCompatTextView {

    /**
     * There is no Context-only constructor, so this view is built with attributes, as a layout
     * does.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
