package x.y.bise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Title bar of a page; a tap on it is handed to the title listener (the pages use it for back).
 */
public class TitleView extends FrameLayout {

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier click listener; a null listener still makes the bar clickable, but a
     * tap then does nothing.
     */
    public void setOnTitleClickListener(final OnTitleClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
    }

    public interface OnTitleClickListener {
        void onTitleClick(View v);
    }
}
