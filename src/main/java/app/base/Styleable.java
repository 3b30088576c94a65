package app.base;

import com.means.paperwork.subscribe.R;

/**
 * Styleable arrays read by the app's custom views.
 */
public class Styleable {

    public static final int[] BoldTextView = R.styleable.BoldTextView;
}
