package x.y.movie.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.core.MediaPlayerBase;
import app.player.api.PlayerListenerAdapter;
import media.player.core.manager.PlayerManager;

import com.android.player.base.BaseController;
import com.means.paperwork.subscribe.R;

import app.home.HomeConfigManager;
import app.home.ValueResolver;
import app.constants.StateCodes;
import app.player.android.AndroidMediaPlayer;
import app.movie.presenter.MoviePresenter;
import app.movie.view.MovieView;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.ScreenUtils;
import app.video.player.VideoPlayer;
import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;

import java.util.ArrayList;
import java.util.List;

import x.base.adv.widgets.ExpressAdView;
import x.y.base.BaseActivity;
import x.y.bise.widget.LoadingView;
import x.y.movie.adapter.CommentAdapter;
import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Barrage;
import x.y.movie.bean.Deblocking;
import x.y.movie.bean.Movie;
import x.y.movie.controller.MovieVerticalController;
import x.y.movie.dialog.DeblockingResource;
import x.y.movie.dialog.ProgressPosition;
import x.y.web.WebActivity;

/**
 * 视屏详情页面
 */
public class MovieDetailsActivity extends BaseActivity<MoviePresenter> implements MovieView {

    public MovieVerticalPlayerView playerView;

    public String movieId;

    public String coverUrl;

    public String title;

    public AnchorDetails anchorDetails;

    public LoadingView pageLoadingView;

    public CommentAdapter commentAdapter;

    public boolean isPlayable = false;

    public DeblockingResource deblockingDialog;

    public boolean unlocking = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate so that the base class applies the translucent
        // window.
        setStatusBarTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_center);
        handleIntent(getIntent());
    }

    /**
     * This runs again for each new intent. If the id is missing, the activity closes before any
     * views or the presenter are touched.
     */
    public final void handleIntent(Intent intent) {
        movieId = intent.getStringExtra("id");
        coverUrl = intent.getStringExtra("cover");
        title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(movieId)) {
            Toast.makeText(ensureContext(), AppConfig.getInstance().getTexts().getText_id_error(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        isPlayable = false;
        pageLoadingView = findViewById(R.id.loading);
        pageLoadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != presenter) {
                    presenter.loadAnchor(movieId);
                }
            }
        });

        // A new presenter is attached on every intent, and the old one is detached. The refresh
        // listener above reads the field at call time, so it uses the latest presenter.
        if (presenter != null) {
            presenter.clearLoadingView();
        }
        presenter = new MoviePresenter();
        presenter.attachView(this);
        presenter.loadAnchor(movieId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.status_view).getLayoutParams();
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(ensureContext());
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(ensureContext(), RecyclerView.VERTICAL, false));
        recycler_view.setAdapter(commentAdapter = new CommentAdapter(null));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is only allowed once unlocked is the string "1"; in any other state, a
                // hint is shown.
                if (null == anchorDetails || !"1".equals(anchorDetails.getUnlocked())) {
                    Toast.makeText(ensureContext(), AppConfig.getInstance().getTexts().getMovie_locker_tips(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView tv_send_comment = findViewById(R.id.tv_send_comment);
        tv_send_comment.setText(AppConfig.getInstance().getTexts().getText_send_comment());
        //广告
        ExpressAdView expressAdView = findViewById(R.id.express_view);
        // The ad is given the screen width minus 16dp of margin on each side.
        expressAdView.loadAd(ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(32));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is handled. This keeps a held back key from going back more than
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // While a player exists, it decides whether back leaves the page. When canGoBack is false,
        // the press is used up here.
        if (null != playerView) {
            if (playerView.handleBackPress()) {
                super.onBackPressed();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerManager.getInstance().resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().release();
    }

    @Override
    public void showLoading(String progress, String msg) {
        if (null != pageLoadingView && null == anchorDetails) {
            pageLoadingView.setVisibility(View.VISIBLE);
            pageLoadingView.startLoading();
        }
        // A progress dialog is shown only when progress is the string "1". The full-page loading
        // view is shown only before any details have arrived.
        if (!TextUtils.isEmpty(progress) && "1".equals(progress)) {
            showProgressLoading(msg);
        }
    }

    public void complete(String type) {
        closeProgressDialog();
    }

    public void showError(String type, int errorCode, String errorMsg) {
        if (!isFinishing()) {
            if (null != pageLoadingView) {
                pageLoadingView.showErrorMessage(errorMsg);
            }
            // Error code 4001 hides the loading view entirely instead of leaving its error message
            // on screen.
            if (4001 == errorCode && null != pageLoadingView) {
                pageLoadingView.stopLoading();
                pageLoadingView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Call this once the details have arrived. Each call replaces the player view in the layout.
     */
    public final void initPlayer() {
        FrameLayout player_layout = findViewById(R.id.video_player);
        if (playerView != null) {
            playerView.release();
            player_layout.removeView(playerView);
        }
        Context mContext = player_layout.getContext();
        playerView = new MovieVerticalPlayerView(mContext);
        playerView.setOnPlayerActionListener(new PlayerListenerAdapter() {

            @Override
            public MediaPlayerBase getMediaPlayer() {
                return new AndroidMediaPlayer(ensureContextForPlayer());
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        player_layout.addView(playerView, params);
        View video_container = findViewById(R.id.video_container);
        ViewGroup.LayoutParams layoutParams = video_container.getLayoutParams();
        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        // The container is set to a 16:9 box across the full screen width. For example, a 1080px
        // width gives a height of 607px.
        layoutParams.height = screenWidth * 9 / 16;
        // This listener replaces the one set above, so VideoPlayer is the engine the player
        // actually creates.
        playerView.setOnPlayerActionListener(new PlayerListenerAdapter() {
            @Override
            public MediaPlayerBase getMediaPlayer() {
                return new VideoPlayer(MovieDetailsActivity.this);
            }
        });

        playerView.setLoop(false);
        playerView.setCallBackSpaceMilliss(200);
        playerView.initView();
        MovieVerticalController movieController = new MovieVerticalController(ensureContext());
        movieController.initController();
        movieController.setOnControllerListener(new BaseController.OnControllerListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public String getTotalTime() {
                return null != anchorDetails && !TextUtils.isEmpty(anchorDetails.getTotalTime()) ? anchorDetails.getTotalTime() : "0";
            }

            @Override
            public void onUnlockClick() {
                showUnlockDialog(isPlayable);
            }

            @Override
            public void onRequestDeblocking() {
                // The unlocking flag blocks repeat checks while one is in progress.
                if (!unlocking && null != presenter && null != anchorDetails) {
                    unlocking = true;
                    presenter.recordView(anchorDetails.getId());
                }
            }
        });
        playerView.attachController(movieController, false);
        if (null != playerView.getVideoCover() && !TextUtils.isEmpty(coverUrl)) {
            //加载小封面
            ImageLoader.getInstance().loadImage(playerView.getVideoCover(), coverUrl);
        }
        if (!TextUtils.isEmpty(title)) {
            playerView.setTitle(title);
        }
    }

    // The base class context hook runs before this activity is handed out as a context.
    private Context ensureContext() {
        getContext();
        return this;
    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        closeProgressDialog();
        if (isFinishing() || null == anchorDetails) return;
        String look_finish_progress = ValueResolver.getInstance().resolveValue(deblocking.getProgress());
        // A resolved progress value of 1 or more counts as already unlocked. Text that can't be
        // parsed counts as 0.
        if (NumberUtils.parseDoubleOr(look_finish_progress, 0.0) >= 1) {
            onUnlockSuccess();
        } else {
            ProgressPosition progressPosition = ProgressPosition.newInstance(ensureContext());
            progressPosition.setMovieId(anchorDetails.getId());
            progressPosition.setFinishListener(new ProgressPosition.FinishListener() {
                @Override
                public void onFinish() {
                    onUnlockSuccess();

                }
            });
            // The last argument is true when the look count is below 1.
            progressPosition.showProgress(look_finish_progress, deblocking.getCoin(), NumberUtils.parseInt(deblocking.getLook_num()) < 1);
        }
    }

    @Override
    public void showMovieList(List<Movie> movieList) {

    }

    @Override
    public void showAnchor(AnchorDetails anchor) {
        if (isFinishing()) {
            return;
        }
        anchorDetails = anchor;
        initPlayer();
        if (null != pageLoadingView) {
            pageLoadingView.stopLoading();
            pageLoadingView.setVisibility(View.GONE);
        }
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        TextView tv_desp = findViewById(R.id.tv_desp);
        tv_desp.setText(anchor.getDescption());
        if (null != commentAdapter) {
            // setList is handed the comment list from the details.
            commentAdapter.setList(anchorDetails.getComment());
        }
        if (null != playerView) {
            // Only mark "0" plays. Any other mark stops the shared player and leaves the content
            // locked.
            if ("0".equals(anchor.getMark())) {
                isPlayable = true;
                getContext();
                String url = new StringBuilder("android.resource://").append(getPackageName()).append("/").append(R.raw.movie_preview).toString();
                playerView.setDataSource(url);
                List<Barrage> barrages = anchor.getBarrage();
                // Barrage contents are passed as plain strings, in the same order as the list.
                if (null != barrages && barrages.size() > 0) {
                    List<String> danmas = new ArrayList<>();
                    for (Barrage barrage : barrages) {
                        danmas.add(barrage.getContent());
                    }
                    playerView.setDanmuData(danmas);
                }
                playerView.startPlay();
            } else {
                isPlayable = false;
                PlayerManager.getInstance().stop();
            }
        }
    }

    public final void requestUnlock() {
        if (null != anchorDetails) {
            PermissionHelper.request(ensureContext(), StateCodes.UNLOCK_REWARD, new RewardAdCallback() {

                @Override
                public void onRewardCompleted(PermissionResult result) {
                    if (result.isRewarded() && null != presenter) {
                        presenter.applyDeblocking(anchorDetails.getId());
                    }
                }
            });
        }
    }

    public final void showUnlockDialog(boolean isPlayable) {
        // Only one dialog exists at a time. Dismissing it clears the field, so the next click
        // creates it again with the current text.
        if (null == deblockingDialog) {
            getContext();
            deblockingDialog = DeblockingResource.newInstance(this);
            // The dialog text is chosen when the dialog is created, depending on whether the
            // content is already playable.
            deblockingDialog.setContent(isPlayable ?
                    AppConfig.getInstance().getTexts().getMovie_vip_play() : AppConfig.getInstance().getTexts().getMovie_today_remove());
            deblockingDialog.setListener(new DeblockingResource.SubmitListener() {

                @Override
                public void onSubmit() {
                    requestUnlock();
                }
            });
            deblockingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    deblockingDialog = null;
                }
            });
            deblockingDialog.show();
        }
    }

    private Context ensureContextForPlayer() {
        getContext();
        return this;
    }

    /**
     * Unlocked is set to "1", so the comment input check above passes from now on.
     */
    public final void onUnlockSuccess() {
        closeProgressDialog();
        if (null != playerView) {
            playerView.onUnlocked();
        }
        if (null != anchorDetails) {
            anchorDetails.setUnlocked("1");
        }
        // The config flag is_youxun equal to "1" sends the user to the configured page. If no URL
        // is set, a notice is shown instead of the loading view.
        boolean showRiskAd = "1".equals(HomeConfigManager.getInstance().getConfig().getIs_youxun());
        if (showRiskAd) {
            String unlock_jump = HomeConfigManager.getInstance().getConfig().getUnlock_jump();
            if (!TextUtils.isEmpty(unlock_jump)) {
                Intent webIntent = new Intent(ensureContext(), WebActivity.class);
                // NEW_TASK is added because the intent is built with the context returned by
                // ensureContext.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.putExtra("url", unlock_jump);
                getContext();
                startActivity(webIntent);
            } else {
                Toast.makeText(getApplicationContext(), AppConfig.getInstance().getTexts().getMovie_inavil(), Toast.LENGTH_SHORT).show();
            }
        } else {
            VideoLoadingView view = findViewById(R.id.video_loading);
            view.setVisibility(View.VISIBLE);
            view.startLoading();
        }
    }
}
