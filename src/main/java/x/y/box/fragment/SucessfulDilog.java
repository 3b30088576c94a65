/*
 * A confirmation dialog whose texts come from AppConfig at construction; its OK button reports
 * state 1 to the listener and its close image dismisses it.
 */
package x.y.box.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

import x.y.base.BaseDialog;

public class SucessfulDilog  extends BaseDialog {
    public SucessfulDilog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sucessful_tip);
        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        findViewById(R.id.sucessful_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ShowDialog there is no dismiss fallback: without a listener the OK tap
                // does nothing, and with one the listener closes the dialog.
                state = 1;
                if (listener != null) {
                    listener.onChange(state);
                }
            }
        });

        ((TextView)findViewById(R.id.dialog_pay_tiltie)).setText(AppConfig.getInstance().getTexts().getBox_dialog_title());

        ((TextView)findViewById(R.id.dialog_subtitle)).setText(AppConfig.getInstance().getTexts().getBox_dialog_subtitle());

        ((TextView)findViewById(R.id.sucessful_btn)).setText(AppConfig.getInstance().getTexts().getBox_dialog_btn());
    }


    /**
     * Nothing to do here; every text is already set in the constructor.
     */
    @Override
    public void onContentLoaded() {
    }
}
