/*
 * Shows a two-button dialog whose button labels come from the app config and whose body text is
 * set as parsed HTML through setContent. Either button writes a choice into the inherited state
 * field, 0 for btn_cancel and 1 for btn_lock, then dismisses the dialog and reports that state to
 * listener.onChange.
 */
package x.y.video.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AppConfig;
import app.util.NumberUtils;

import com.means.paperwork.subscribe.R;

import x.y.base.BaseDialog;

public class DeblockingVideoDialog extends BaseDialog {

    public DeblockingVideoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_deblock_video);
        adjustWidth();
    }

    @Override
    public void onContentLoaded() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        state = 0;
                        break;
                    case R.id.btn_lock:
                        state = 1;
                        break;
                }

                // Dismiss is called before the callback, so whatever the listener opens comes
                // after this dialog has been asked to close.
                dismiss();

                if (listener != null) {
                    listener.onChange(DeblockingVideoDialog.this.state);
                }
            }
        };

        TextView cancelTv = findViewById(R.id.btn_cancel);
        TextView lockTv = findViewById(R.id.btn_lock);

        cancelTv.setText(AppConfig.getInstance().getConfig().getText_think());
        lockTv.setText(AppConfig.getInstance().getConfig().getText_deblock());

        cancelTv.setOnClickListener(onClickListener);
        lockTv.setOnClickListener(onClickListener);
    }

    public void setContent(String content) {
        TextView textView = findViewById(R.id.dialog_content);
        textView.setText(NumberUtils.parseHtml(content));

    }
}
