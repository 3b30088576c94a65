/*
 * Gives BaseMovieController the view_movie_controller_vertical layout. After the shared setup, it
 * fills the unlock and mobile-network labels with text from app config. For landscape it builds
 * another controller of this same class and layout.
 */
package x.y.movie.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.player.base.BaseController;
import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

public class MovieVerticalController extends BaseMovieController {

    public MovieVerticalController(Context context) {
        super(context);
    }

    public MovieVerticalController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieVerticalController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_movie_controller_vertical;
    }

    @Override
    public void initViews() {
        // The base setup runs first, so the shared listeners and view fields already exist when
        // the labels are filled.
        super.initViews();

        ((TextView) findViewById(R.id.controller_tv_deblocking)).setText(AppConfig.getInstance().getConfig().getVideo_tips());
        ((TextView) findViewById(R.id.controller_tv_mobile)).setText(AppConfig.getInstance().getConfig().getVideo_mobile_tips());

    }

    /**
     * Creates a fresh controller for landscape and carries over the preview length and the
     * listener; isVip and progress are not copied.
     */
    @Override
    public BaseController getLandscapeController() {
        MovieVerticalController controller = new MovieVerticalController(getContext());
        // Passing a previewDuration of 0 sets no limit on the new controller and only hides its
        // tip.
        controller.setPreViewTotalDuration(previewDuration);
        controller.setOnControllerListener(controllerListener);
        return controller;
    }
}
