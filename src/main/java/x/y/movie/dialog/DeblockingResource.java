/*
 * Centered dialog that shows a message, a close button and a submit button whose label comes from
 * the app config. Submit closes the dialog and then calls the registered listener. Callers build
 * it with newInstance, chain setContent and setListener, then call show.
 */
package x.y.movie.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

import x.y.base.BaseDialog;
import x.y.bise.widget.ShapeTextView;

public class DeblockingResource extends BaseDialog {

    /**
     * Set through setListener and may stay null, in which case submit only closes the dialog.
     */
    public SubmitListener submitListener;

    public static DeblockingResource newInstance(Context context) {
        return new DeblockingResource(context);
    }

    public DeblockingResource(Context context) {
        super(context, R.style.CenterStyle2);
        // setContent looks up its text view inside this layout, so the layout has to be set here
        // in the constructor before any setContent call.
        setContentView(R.layout.dialog_deblocking_resource);
        adjustWidth();
    }

    public DeblockingResource setContent(String text) {
        ((TextView)findViewById(R.id.tv_contemt)).setText(text);
        return this;
    }

    @Override
    public void onContentLoaded() {
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ShapeTextView textView = findViewById(R.id.btn_submit);
        textView.getPaint().setFakeBoldText(true);
        // The label is read from the app config each time the content loads rather than fixed in
        // the layout.
        textView.setText(AppConfig.getInstance().getConfig().getMovie_start_unlocker());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback, so it is already gone when the
                // listener opens the next step.
                dismiss();
                if (submitListener != null) {
                    submitListener.onSubmit();
                }
            }
        });
    }




    public DeblockingResource setListener(SubmitListener listener) {
        this.submitListener = listener;
        return this;
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
