/*
 * Loading dialog whose message is filled from the app config's VIP loading text when its content
 * loads.
 */
package x.y.movie.dialog;

import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

import x.y.base.BaseDialog;

public class MovieProgress extends BaseDialog {

    protected MovieProgress() {
        super(null);
    }

    @Override
    public void onContentLoaded() {
        ((TextView)findViewById(R.id.dialog_loading)).setText(AppConfig.getInstance().getConfig().getMovie_vip_loading());
    }
}
