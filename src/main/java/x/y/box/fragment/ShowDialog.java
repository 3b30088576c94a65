/*
 * A dialog with a close image, a pay text and an open button that reports the user's choice
 * through the listener inherited from BaseDialog. The pay text sets state 1 and the open button
 * sets state 2; with no listener set, either tap just dismisses. bindGirlInfo switches picture and
 * texts to the alternate variant for states above 0.
 */
package x.y.box.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

import x.y.base.BaseDialog;

public class ShowDialog extends BaseDialog {
    public ShowDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_show_grils);
        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        findViewById(R.id.dialog_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener present the dialog stays open; the listener decides when to
                // dismiss it.
                state = 1;
                if (listener!=null){
                    listener.onChange(state);
                }else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onContentLoaded() {
        ((TextView)findViewById(R.id.tite_grils)).setText(AppConfig.getInstance().getTexts().getBox_girl_title());
        ((TextView)findViewById(R.id.more_girls)).setText(AppConfig.getInstance().getTexts().getBox_girl_subtitle());
        ((TextView)findViewById(R.id.look_open)).setText(AppConfig.getInstance().getTexts().getBox_girl_btn());
        ((TextView)findViewById(R.id.dialog_pay)).setText(AppConfig.getInstance().getTexts().getBox_girl_tips());

        // Wired here rather than in the constructor, so the open button responds only after
        // onContentLoaded has run.
        findViewById(R.id.look_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 2;
                if (listener!=null){
                    listener.onChange(state);
                }else {
                   dismiss();
                }

            }
        });
    }

    public void bindGirlInfo(int state) {
        // State 0 leaves the image and texts unchanged.
        if (state>0){
        ((ImageView)findViewById(R.id.image_girls)).setImageResource(R.mipmap.ic_bg_boy_box);
        ((TextView)findViewById(R.id.tite_grils)).setText(AppConfig.getInstance().getTexts().getBox_title());
        ((TextView)findViewById(R.id.more_girls)).setText(AppConfig.getInstance().getTexts().getBox_desc());
        }
    }
}
