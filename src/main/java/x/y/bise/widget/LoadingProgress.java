/*
 * Dialog showing a progress layout with an optional message; touchCancelable decides both
 * outside-touch cancellation and how the back key is handled.
 */
package x.y.bise.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import x.y.base.BaseDialog;

public class LoadingProgress extends BaseDialog {

    public TextView messageView;
    public CancelListener cancelListener;
    public boolean touchCancelable;

    public LoadingProgress(Context context) {
        super(context, R.style.StyleCenterDialog);
        touchCancelable = false;
        setContentView(R.layout.dialog_progress_view);
        setCanceledOnTouchOutside(true);
        // This call runs last, so a new dialog ends up cancelable by outside touch and by the back
        // key even though the field was set to false above.
        setTouchCancelable(true);
    }


    @Override
    public void onContentLoaded() {
        messageView = findViewById(R.id.tv_msg_content);
    }

    public void setTouchCancelable(boolean cancelable) {
        touchCancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
    }

    public void setMessage(String message) {
        // Until onContentLoaded has looked up the text view, the message is dropped rather than
        // stored.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When not cancelable, the back key notifies cancelListener, if one was assigned, and
            // returns false without passing the key to the superclass.
            if (!touchCancelable) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface CancelListener {
        void onCancel();
    }
}
