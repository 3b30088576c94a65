/*
 * An abstract FrameLayout that hosts a video view and hands playback work to the shared
 * PlayerManager singleton. Subclasses supply the layout id and view setup. The constructor
 * inflates that layout, can attach a default controller when an XML attribute asks for one, and
 * makes a click on the view toggle playback. PlayerCallback events are passed on to the attached
 * controller and, for some of them, to the listener, and state changes are posted and turned into
 * numeric controller codes. Full screen adds a second instance of the same class to the activity's
 * decor view and records this player so exitFullScreen can reattach it later.
 */
package com.android.player.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.means.paperwork.subscribe.R;
import app.player.controller.DefaultPlayerController;
import app.player.api.PlayerListenerAdapter;
import app.player.api.PlayerCallback;
import media.player.core.manager.PlayerManager;
import app.player.core.MediaPlayerBase;
import video.player.lib.utils.ActivityUtils;
import video.player.lib.utils.LogUtil;

import com.android.player.model.PlayerState;

import java.util.List;

/**
 * Description: 播放器基类
 */
public abstract class BasePlayer<V extends BaseController> extends FrameLayout implements PlayerCallback {

    /**
     * The controller view sits inside the player_controller container. attachController sets it
     * and release sets it to null, so every use checks it for null first.
     */
    public V controller;
    // 播放器监听器
    public PlayerListenerAdapter listener;
    /**
     * Holds the last URL passed to setDataSource. reloadDataSource reopens it, and enterFullScreen
     * copies it to the full-screen instance.
     */
    public String dataSource;
    /**
     * Holds the title that setTitle also pushes to the controller. enterFullScreen copies it to
     * the full-screen instance.
     */
    public String title;

    // 1：全屏播放，0：非全屏
    public int screenOrientation = 0;

    /**
     * enterFullScreen sets 1 on the new instance. exitFullScreen sets 0 on this player or on the
     * last player once it is reattached.
     */
    private void setScrrenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * Chains to the three-argument constructor, so inflation and the click listener apply on every
     * creation path. This includes the reflective call in newPlayerInstance.
     */
    public BasePlayer(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId and initView are called from the superclass constructor, so subclass field
        // initializers have not run yet. A layout id of 0 skips both inflation and reading the
        // initController attribute.
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            if (attrs != null) {
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BasePlayer);
                // The attribute defaults to false. attachController(null, true) builds a
                // DefaultPlayerController only when the XML sets it.
                boolean initController = array.getBoolean(R.styleable.BasePlayer_initController, false);
                if (initController) {
                    attachController(null, true);
                }
                array.recycle();
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        // Runs after inflation and the click listener are set up, but before the body of any
        // subclass constructor.
        initView();
    }

    /*
     * 监听播放器状态
     * */
    @Override
    public void onStateChanged(final PlayerState state, final String message) {
        LogUtil.d("BasePlayer", "onPlayerState-->state:" + state);
        if (state.equals(PlayerState.STATE_ERROR) && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
        // With no controller attached, the whole switch is skipped. The listener callbacks and the
        // PlayerManager pause and completion calls inside it are then skipped as well.
        if (controller != null) {
            // post defers handling to the view's message queue. Each case checks controller again
            // because release may set it to null before the runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case STATE_PREPARE:
                        case STATE_BUFFER:
                            if (controller != null) {
                                if (controller.shouldStopOnPrepare()) {
                                    PlayerManager.getInstance().stop();
                                }
                                // The codes are 0 for stop, 1 for prepare or buffer, 2 for
                                // playing, 3 for paused, 4 for mobile, 5 for completion and 6 for
                                // error, the same values toPlayerStateCode returns.
                                controller.setPlayerState(1, message);
                            }
                            break;
                        case STATE_START:
                        case STATE_PLAY:

                            if (controller != null) {
                                controller.setPlayerState(2, message);
                            }
                            if (listener != null) {
                                listener.onStart();
                            }
                            break;
                        case STATE_MOBILE:
                            if (controller != null) {
                                controller.setPlayerState(4, message);
                            }
                            break;
                        case STATE_ON_PAUSE:
                        case STATE_PAUSE:
                            PlayerManager.getInstance().onPause();
                            if (controller != null) {
                                controller.setPlayerState(3, message);
                            }

                            break;
                        case STATE_STOP:
                            if (controller != null) {
                                controller.setPlayerState(0, message);
                            }
                            break;
                        case STATE_COMPLETION:
                            PlayerManager.getInstance().onCompletion();
                            // If this instance is the registered full-screen player,
                            // exitFullScreen releases it, which sets controller and listener to
                            // null. The completion calls below are then skipped for it.
                            if (screenOrientation == 1) {
                                exitFullScreen();
                            }
                            if (controller != null) {
                                controller.setPlayerState(5, message);
                            }
                            if (listener != null) {
                                listener.onCompletion();
                            }
                            break;
                        case STATE_ERROR:
                            if (controller != null) {
                                controller.setPlayerState(6, message);
                            }
                            if (listener != null) {
                                // The listener always receives error code 0, and the message goes
                                // only to the controller and the toast.
                                listener.onError(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onBufferingChanged(int percent) {
        // Buffering and progress updates go straight to the controller on the calling thread,
        // without the post used for state changes.
        if (controller != null) {
            controller.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onProgress(long position, long duration, int bufferPercentage) {
        if (controller != null) {
            controller.onProgress(position, duration, bufferPercentage);
        }
        if (listener != null) {
            listener.onProgress(position, duration, bufferPercentage);
        }
    }

    @Override
    public void onStopped() {
        if (controller != null) {
            controller.onStop();
        }
        if (listener != null) {
            listener.onStopped();
        }
    }

    public void onReady() {

    }

    // XML文件布局ID
    public abstract int getLayoutId();

    // 初始化View，用于findViewById等
    public abstract void initView();

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public BasePlayer getVideoPlayer() {
        return this;
    }

    @Override
    public MediaPlayerBase getMediaPlayer() {
        // The media player comes only from the listener, so this returns null until
        // setOnPlayerActionListener has been called.
        if (listener != null) {
            return listener.getMediaPlayer();
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public V getVideoController() {
        return controller;
    }

    public ImageView getVideoCover() {
        // Returns null when the inflated layout has no player_cover view.
        if (findViewById(R.id.player_cover) != null) {
            return findViewById(R.id.player_cover);
        }
        return null;
    }

    public boolean handleBackPress() {
        // Returns false when the back press was used to leave full screen, and true when the
        // caller should handle it.
        if (screenOrientation == 1 || PlayerManager.getInstance().getFullScreenPlayer() != null) {
            exitFullScreen();
            return false;
        }
        return true;
    }

    public final BasePlayer newPlayerInstance() {
        // If the listener supplies its own player, that player is used as the full-screen instance
        // instead of a new one.
        if (listener != null) {
            //调用者是否有自己的播放器
            BasePlayer player = listener.getVideoPlayer();
            //使用调用者自己的播放器
            if (player != null) return player;

        }
        try {
            // Reflection needs a public constructor that takes a single Context on the concrete
            // subclass. Any failure is printed and returns null, and enterFullScreen then does
            // nothing.
            return getClass().getConstructor(Context.class).newInstance(getContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册当前播放器
     */
    public void registerPlayer() {
        PlayerManager.getInstance().registerPlayer(this);
    }

    /**
     * 释放当前播放器中播放数据
     */
    public void releasePlayer() {
        PlayerManager.getInstance().release();
        PlayerManager.getInstance().release();
    }

    /**
     * 根据播放状态，得到控制器中相应的播放状态
     *
     * @param state 播放状态
     * @return 控制器播放状态
     */
    public final int toPlayerStateCode(PlayerState state) {
        // States not listed fall through to the default and keep code 0, the same as STATE_STOP.
        int code = 0;
        switch (state) {
            case STATE_PREPARE:
            case STATE_BUFFER:
                code = 1;
                break;
            case STATE_START:
            case STATE_PLAY:
                code = 2;
                break;
            case STATE_PAUSE:
            case STATE_ON_PAUSE:
                code = 3;
                break;
            case STATE_STOP:
                code = 0;
                break;
            case STATE_COMPLETION:
                code = 5;
                break;
            case STATE_ERROR:
                code = 6;
                break;
            case STATE_MOBILE:
                code = 4;
                break;
            default:
                break;
        }
        return code;
    }

    public void reloadDataSource() {
        openDataSource(this.dataSource);
    }

    public void openDataSource(String url) {
        PlayerManager.getInstance().openDataSource(url);
    }

    /**
     * 注册当前播放器并播放已设置的数据源
     */
    public void startPlay() {
        // Registration happens first, so this player is already registered with the manager when
        // the stored data source is opened.
        registerPlayer();
        reloadDataSource();
    }

    /**
     * 设置播放回调
     */
    public void setCallBackSpaceMilliss(int millis) {
        PlayerManager.getInstance().setCallBackSpaceMillis(millis);
    }

    /**
     * 设置弹幕数据
     */
    public void setDanmuData(List<String> data) {
        PlayerManager.getInstance().setDanmuData(data);
    }

    public void setDataSource(String dataSource) {
        // The URL is kept locally for reloadDataSource and for the full-screen copy, and it is
        // also handed to the manager.
        this.dataSource = dataSource;
        PlayerManager.getInstance().setDataSource(dataSource);
    }

    public void setLoop(boolean loop) {
        PlayerManager.getInstance().setLoop(loop);
    }

    public void setOnPlayerActionListener(PlayerListenerAdapter listener) {
        this.listener = listener;
    }

    public void setScaleModel(int scaleModel) {
        PlayerManager.getInstance().setScaleModel(scaleModel);
    }

    public void setTitle(String title) {
        // The title is stored even when there is no controller. attachController does not push it
        // later, so call setTitle after attaching for it to show.
        this.title = title;
        if (controller != null) {
            controller.setVideoTitle(title);
        }
    }

    /**
     * 暂停/播放
     */
    public final void togglePlayback() {
        PlayerManager.getInstance().playOrPause();
    }

    /**
     * 退出全屏播放模式
     */
    public final void exitFullScreen() {

        Activity activity = ActivityUtils.getInstance().getActivity(getContext());
        // Does nothing when no activity can be resolved from the context or when the activity is
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            //获取当前全屏播放器
            View currentFullScreenWindow = activity.getWindow().getDecorView().findViewById(R.id.full_screen_window);
            //不存在时，直接返回即可
            if (currentFullScreenWindow == null) {
                // When no full-screen view exists, only this player's flag is reset.
                setScrrenOrientation(0);
                return;
            }
            //销毁并释放当前全屏播放器
            BasePlayer fullScreenPlayer = PlayerManager.getInstance().getFullScreenPlayer();
            if (fullScreenPlayer != null) {
                // Releasing first runs onDestroy on the full-screen controller and drops its
                // listener before the player is removed from the manager.
                fullScreenPlayer.release();
                PlayerManager.getInstance().removePlayer(fullScreenPlayer);
            }
            //取消全屏播放模式
            ActivityUtils.getInstance().removeView(currentFullScreenWindow);
            //清除对全屏播放器的引用对象
            PlayerManager.getInstance().setFullScreenPlayer(null);
            //设置activity的播放模式为竖向模式
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //获取最后播放的视频容器
            BasePlayer lastedPlayer = PlayerManager.getInstance().getLastPlayer();
            // Without a recorded last player, the full-screen view is gone and portrait is
            // requested, but no inline player is reattached.
            if (lastedPlayer == null) {
                return;
            }
            // The inline player is attached and registered again so playback returns to it. Its
            // controls are then shown and its flag is reset to 0.
            PlayerManager.getInstance().attachPlayer(lastedPlayer);
            PlayerManager.getInstance().registerPlayer(lastedPlayer);
            //退出全屏后获取当前播放器的控制器，并显示控制器
            BaseController baseController = lastedPlayer.getVideoController();
            if (baseController != null) {
                baseController.showControls();
            }
            //更新退出后播放器模式
            lastedPlayer.setScrrenOrientation(0);
        }
    }

    /**
     * Removes the given view from its own parent.
     */
    public final void removeFromParent(ViewGroup view) {
        // Does nothing for a null view or a view that has no parent.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Only the controller and listener are dropped here. The view stays in its parent and playback
     * is not stopped.
     */
    public final void release() {
        if (controller != null) {
            controller.onDestroy();
            controller = null;
        }
        this.listener = null;
    }

    /**
     * 进入全屏模式
     */
    public final void enterFullScreen() {
        // Returns early when this instance is already the full-screen one.
        if (screenOrientation == 1) {
            return;
        }
        //获取activity窗口对象
        Activity activity = ActivityUtils.getInstance().getActivity(getContext());
        if (activity != null && !activity.isFinishing()) {
            //创建列表播放器的实例对象
            BasePlayer instancePlayer = newPlayerInstance();
            // If no instance could be made, the orientation stays as it was and nothing is added.
            if (instancePlayer != null) {
                //设置activity为横屏播放
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                //标记播放器为全屏播放
                instancePlayer.setScrrenOrientation(1);
                //获取activity的根布局
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                if (rootView != null) {
                    //根据根布局，获取全屏播放器
                    View oldFullScreenPlaer = rootView.findViewById(R.id.full_screen_window);
                    // Any stale full-screen view is removed first, so only one view in the decor
                    // carries the full_screen_window id.
                    if (oldFullScreenPlaer != null) {
                        rootView.removeView(oldFullScreenPlaer);
                    }
                    //向根布局中添加全屏播放器实例对象
                    rootView.addView(instancePlayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
                    //记录进入全屏前的播放器
                    PlayerManager.getInstance().setLastPlayer(this);
                    instancePlayer.setBackgroundColor(Color.parseColor("#000000"));
                    instancePlayer.setId(R.id.full_screen_window);
                    // This also calls PlayerManager.setDataSource again with the same URL.
                    instancePlayer.setDataSource(dataSource);
                    //标记全屏播放器的引用
                    PlayerManager.getInstance().setFullScreenPlayer(instancePlayer);
                    //继承列表式播放器控制器UI样式
                    if (controller != null) {
                        // The full-screen controller comes from the inline controller. The local
                        // variable hides the field of the same name within this block.
                        BaseController controller = this.controller.getLandscapeController();
                        if (controller != null) {
                            //全屏播放器添加控制器
                            instancePlayer.attachController(controller, false);
                            controller.setTitleTopOffset(ActivityUtils.getInstance().getStatusBarHeight(getContext()));
                            // The new controller is synced to the manager's current state code,
                            // position and duration so it matches the playback already in
                            // progress.
                            controller.setPlayerState(toPlayerStateCode(PlayerManager.getInstance().getPlayerState()), null);
                            //标记控制器为横屏播放
                            controller.setScrrenOrientation(1);
                            controller.showControls();
                            controller.updateProgress(PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
                        }
                    }
                    //向全屏播放器中设置视频标题
                    instancePlayer.setTitle(title);
                    // The full-screen instance is attached and registered last, after its
                    // controller and title are in place.
                    PlayerManager.getInstance().attachPlayer(instancePlayer);
                    PlayerManager.getInstance().registerPlayer(instancePlayer);
                }
            }
        }
    }

    /**
     * 添加自定义的播控制器
     *
     * @param c            播放控制器
     * @param createDefault c为空时是否创建默认控制器
     */
    public void attachController(V c, boolean createDefault) {

        // Without a player_controller container in the layout, the method returns and the current
        // controller is left untouched.
        FrameLayout rootView = findViewById(R.id.player_controller);
        if (rootView == null) return;
        // Detaches the current controller view from its parent and then clears whatever else is in
        // the container.
        removeFromParent(controller);
        if (rootView.getChildCount() > 0) {
            rootView.removeAllViews();

        }
        if (c != null) {
            controller = c;
        } else {
            // With a null argument and createDefault false, the existing controller reference is
            // kept even though its view was just removed.
            if (createDefault) {
                controller = (V) new DefaultPlayerController(getContext());
            }
        }
        if (this.controller != null) {
            // The event listener is set again on every attach. Its full-screen button checks this
            // player's screenOrientation to decide between exiting and entering full screen.
            controller.setOnPlayerEventListener(new BaseController.OnPlayerEventListener() {
                @Override
                public void onFullScreen() {
                    if (screenOrientation == 1) {
                        exitFullScreen();
                    } else {
                        enterFullScreen();
                    }
                }
                @Override
                public void onPlayClick() {
                    togglePlayback();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // The controller fills the whole container.
            rootView.addView(controller, params);
        }
    }
}
