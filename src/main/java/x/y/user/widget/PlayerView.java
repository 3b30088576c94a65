/*
 * Player widget that binds BasePlayer to MovieVerticalController and supplies view_player_layout
 * as its layout; initView is left empty, so this subclass adds no setup of its own beyond the
 * layout id.
 */
package x.y.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.player.base.BasePlayer;
import com.means.paperwork.subscribe.R;

import x.y.movie.controller.MovieVerticalController;

public class PlayerView extends BasePlayer<MovieVerticalController> {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_player_layout;
    }


}
