/*
 * Inflates view_request into this layout and lets callers replace the loading spinner with a text
 * message through showMessage.
 */
package x.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

public class RequestView extends LinearLayout {


    public RequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_request, this);
    }

    /**
     * Hides the progress bar and shows msg in the content text; nothing here turns the spinner
     * back on.
     */
    public void showMessage(String msg) {
        ProgressBar loading = findViewById(R.id.req_loading);
        loading.setIndeterminate(false);
        loading.setVisibility(GONE);

        TextView content = findViewById(R.id.req_content);
        content.setText(msg);
    }


}
