/*
 * Shows text with a copy action for a download URL. setContent() stores the URL and sets the text.
 * The submit button copies that URL and toasts the configured copy text, and the close button
 * dismisses the dialog.
 */
package x.y.photo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;
import app.util.NumberUtils;
import app.util.ToastUtils;

import x.y.base.BaseDialog;

public class PhotoSuccessDialog extends BaseDialog {

    public String downloadUrl;

    public PhotoSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_photo_deblock_success);
        adjustWidth();

        // Back presses and outside taps cannot close it, so the close button is the only path to
        // dismissal and to any dismiss listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onContentLoaded() {
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        dismiss();
                        break;
                    case R.id.dialog_submit:
                        // With no URL set, submit does nothing, and in either case the dialog
                        // stays open.
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            NumberUtils.copyToClipboard(getContext(), downloadUrl);
                            ToastUtils.showCenter(AppConfig.getInstance().getConfig().getText_copy());
                        }
                        break;
                }
            }
        };
        findViewById(R.id.dialog_close).setOnClickListener(l);
        findViewById(R.id.dialog_submit).setOnClickListener(l);
    }

    public void setContent(String content, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
    }
}
