package x.y.movie.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.player.base.BasePlayer;
import com.means.paperwork.subscribe.R;

import x.y.movie.controller.MovieVerticalController;

public class MovieVerticalPlayerView extends BasePlayer<MovieVerticalController> {

    public MovieVerticalPlayerView(Context context) {
        super(context);
    }

    public MovieVerticalPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieVerticalPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_movie_player_vertical_layout;
    }

    @Override
    public void initView() {

    }

    /**
     * 解锁后取消试看限制
     */
    public void onUnlocked() {
        if (controller != null) {
            controller.previewDuration = 0;
            controller.onReset();
        }
    }
}
