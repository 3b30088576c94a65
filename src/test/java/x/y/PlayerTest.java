/*
 * Drives the app's player stack through real screens. The tests open the video pager, the movie
 * details page and the VIP dialog via Launch, run the looper forward, and then read
 * PlayerManager's singleton state: player state, current player view, render view and underlying
 * media player. Playback runs on Robolectric's ShadowMediaPlayer, whose media info Launch sets to
 * 10 s long with no delays; slowPrepare changes this to a 1000 ms prepare delay so the prepare
 * state can be observed before play. Two tests work on objects built directly:
 * AndroidMediaPlayer's reset and the danmaku JSON parser. openMovieAsVip and movieItem share the
 * movie tab at index 2.
 */
package x.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.player.VideoView;
import com.android.player.model.PlayerState;
import com.means.paperwork.subscribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.danmaku.DanmakuJsonParser;
import app.player.android.AndroidMediaPlayer;
import app.util.AppConfig;
import app.video.player.VideoPlayer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.android.JSONSource;
import master.flame.danmaku.ui.widget.DanmakuView;
import media.player.core.manager.PlayerManager;
import x.base.adv.widgets.VideoActivity;
import x.y.movie.bean.Movie;
import x.y.movie.widget.MovieDetailsActivity;
import x.y.movie.widget.MovieVerticalPlayerView;
import x.y.video.widget.FullScreenVideoPlayer;
import x.y.video.widget.VideoPlayerActivity;

/** The player framework, reached through the video and movie screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void videoPagerPreparesPlaysPausesOnTapAndLoops() {
        MainActivity main = Launch.main();
        // Called after Launch.main, so the players prepared from here on get the 1 s prepare
        // delay.
        slowPrepare();
        Launch.idle(1000);
        // Uses the first fragment's grid; tapping its first item starts VideoPlayerActivity, which
        // in turn starts a VideoActivity before playing.
        RecyclerView grid = main.fragments.get(0).getView().findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoPlayerActivity activity = Launch.next(main, VideoPlayerActivity.class);
        Launch.idle(500);
        Launch.next(activity, VideoActivity.class); // the reward that unlocks the video
        // waitFor polls up to 30 steps of 100 ms. With the 1000 ms prepare delay the state is
        // still PREPARE here, and the loading view shows.
        waitFor(PlayerState.STATE_PREPARE);
        FullScreenVideoPlayer cell = (FullScreenVideoPlayer) manager().player;
        assertTrue(cell.findViewById(R.id.video_loading).isShown());

        // 1500 ms is past the 1000 ms prepare delay, so playback has begun. The loading view,
        // start button and cover are hidden, and the progress bar's max of 10000 matches the 10 s
        // duration.
        Launch.idle(1500);
        assertEquals(PlayerState.STATE_PLAY, manager().getPlayerState());
        assertFalse(cell.findViewById(R.id.video_loading).isShown());
        assertFalse(cell.findViewById(R.id.video_start).isShown());
        assertFalse(cell.getVideoCover().isShown());
        ProgressBar progress = cell.findViewById(R.id.video_bottom_progress);
        assertEquals(10000, progress.getMax());
        assertTrue(progress.getProgress() > 0);

        // A tap on the cell toggles between pause and play, and the start button shows only while
        // paused.
        cell.performClick();
        Launch.idle(100);
        assertEquals(PlayerState.STATE_PAUSE, manager().getPlayerState());
        assertTrue(cell.findViewById(R.id.video_start).isShown());
        cell.performClick();
        // 11000 ms carries playback past the 10 s end; a position under 5000 afterwards shows that
        // it wrapped rather than completing.
        Launch.idle(11000);
        // Looping: past the 10 s end it plays on from the start.
        assertEquals(PlayerState.STATE_PLAY, manager().getPlayerState());
        assertTrue(manager().getCurrentPosition() < 5000);

        // Finishing the activity must release the player at once, with no idle in between: the
        // manager's player is null and its state is STOP.
        activity.finish();
        assertNull(manager().player);
        assertEquals(PlayerState.STATE_STOP, manager().getPlayerState());
    }

    @Test
    public void moviePreviewPlaysToCompletionUnderTheBarrage() {
        MovieDetailsActivity details = openMovieAsVip();
        slowPrepare();
        waitFor(PlayerState.STATE_PREPARE);
        MovieVerticalPlayerView player = details.playerView;
        // The loading controller shows while the state is PREPARE; one more second covers the
        // prepare delay, after which playback has begun.
        assertTrue(player.findViewById(R.id.controller_loading).isShown());

        Launch.idle(1000);
        assertEquals(PlayerState.STATE_PLAY, manager().getPlayerState());
        assertFalse(player.findViewById(R.id.controller_loading).isShown());
        assertFalse(player.findViewById(R.id.controller_play).isShown());
        // Tapping controller_root_view toggles pause and play, and controller_play shows only
        // while paused.
        player.findViewById(R.id.controller_root_view).performClick();
        Launch.idle(100);
        assertEquals(PlayerState.STATE_PAUSE, manager().getPlayerState());
        assertTrue(player.findViewById(R.id.controller_play).isShown());
        player.findViewById(R.id.controller_root_view).performClick();

        // The barrage strings come in one every 2 s, white, each crossing for 4 s.
        DanmakuView danmaku = player.findViewById(R.id.sv_danmaku);
        // The visible items are read in the order the view keeps them, so each check fixes both
        // which items are on screen and their order; after the next 2000 ms the first item has
        // gone and a new one follows.
        Launch.idle(2500);
        assertEquals(List.of("好看", "来了"), texts(danmaku));
        Launch.idle(2000);
        assertEquals(List.of("来了", "支持"), texts(danmaku));
        assertEquals(0xFFFFFFFF, danmaku.getCurrentVisibleDanmakus().getCollection().get(0).textColor);

        // 6000 ms more puts playback past the 10 s duration with no looping. The state is
        // COMPLETION, the deblocking control shows the config's movie_vip_play2 text, and the
        // barrage is paused.
        Launch.idle(6000);
        assertEquals(PlayerState.STATE_COMPLETION, manager().getPlayerState());
        assertTrue(player.findViewById(R.id.controller_deblocking).isShown());
        assertEquals(AppConfig.getInstance().getConfig().getMovie_vip_play2(),
                ((TextView) player.findViewById(R.id.controller_tips)).getText().toString());
        assertTrue(danmaku.isPaused());
    }

    @Test
    public void fullScreenTakesThePlaybackAndBackReturnsIt() {
        MovieDetailsActivity details = openMovieAsVip();
        Launch.idle(1000);
        MovieVerticalPlayerView player = details.playerView;
        // The render view is kept before the switch. Going full screen moves this same view under
        // full_screen_window's player_surface, and Back moves it under the vertical player's
        // player_surface again.
        View surface = manager().renderView;
        player.findViewById(R.id.controller_btn_fullscreen).performClick();
        Launch.idle(100);
        View window = details.getWindow().getDecorView().findViewById(R.id.full_screen_window);
        // In full screen, full_screen_window is both the manager's full-screen player and its
        // current player, the activity requests sensor landscape, and playback continues.
        assertSame(window, manager().getFullScreenPlayer());
        assertSame(window, manager().player);
        assertSame(window.findViewById(R.id.player_surface), surface.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, details.getRequestedOrientation());
        assertEquals(PlayerState.STATE_PLAY, manager().getPlayerState());

        // The first Back only leaves full screen, restoring the vertical player as current player,
        // the surface's parent and portrait orientation; only the second Back finishes the
        // activity.
        details.onBackPressed();
        assertNull(details.getWindow().getDecorView().findViewById(R.id.full_screen_window));
        assertFalse(details.isFinishing());
        assertSame(player, manager().player);
        assertSame(player.findViewById(R.id.player_surface), surface.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, details.getRequestedOrientation());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void vipDialogLoopsItsVideoMutedUntilClosed() {
        MainActivity main = Launch.main();
        movieItem(main).performClick(); // not VIP yet: the VIP dialog comes up instead
        Launch.idle(500);
        // The VIP dialog plays its own clip through a VideoView that PlayerManager holds as its
        // current player; its MediaPlayer loops with both volumes at 0.
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(manager().player instanceof VideoView);
        assertEquals(PlayerState.STATE_PLAY, manager().getPlayerState());
        MediaPlayer media = ((VideoPlayer) manager().mediaPlayer).mediaPlayer;
        assertTrue(media.isLooping());
        assertEquals(0f, shadowOf(media).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(media).getRightVolume(), 0f);

        // Closing the dialog must stop and release that player immediately.
        vip.findViewById(R.id.btn_close).performClick();
        assertFalse(vip.isShowing());
        assertNull(manager().player);
        assertEquals(PlayerState.STATE_STOP, manager().getPlayerState());
    }

    @Test
    public void androidPlayerIsIdleOnceResetReturns() throws Exception {
        // Sets the 10 s, no-delay media info itself, because this test does not go through
        // Launch.launcher.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        AndroidMediaPlayer player = new AndroidMediaPlayer(RuntimeEnvironment.getApplication());
        player.setDataSource("android.resource://x/1");
        // The shadow state must already be IDLE when reset returns, without running the looper.
        player.reset();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void danmakuParserReadsSecondsColourAndText() throws Exception {
        DanmakuJsonParser parser = new DanmakuJsonParser();
        // Each object's c field is comma-separated. The test expects the first value in seconds
        // (1.5 becomes 1500 ms, 3 becomes 3000 ms), the second as an RGB colour given full alpha
        // (255 becomes 0xFF0000FF), and the third as a type, with type 7 dropped. An object
        // without m gets "...." as text. Black text gets a white shadow, while the blue text gets
        // a black one.
        parser.load(new JSONSource("[{\"c\":\"1.5,255,1,25\",\"m\":\"hi\"},"
                + "{\"c\":\"3,0,1,25\"},{\"c\":\"2,16777215,7,25\",\"m\":\"advanced\"}]"));
        parser.setConfig(DanmakuContext.create());
        List<BaseDanmaku> items = parser.getDanmakus().getCollection();
        assertEquals(2, items.size()); // one per object; type 7 is skipped
        assertEquals(1500, items.get(0).getTime());
        assertEquals(0xFF0000FF, items.get(0).textColor);
        assertEquals("hi", items.get(0).text);
        assertEquals(0xFF000000, items.get(0).textShadowColor);
        assertEquals(3000, items.get(1).getTime());
        assertEquals("....", items.get(1).text);
        assertEquals(0xFFFFFFFF, items.get(1).textShadowColor);
    }

    private static PlayerManager manager() {
        return PlayerManager.getInstance();
    }

    /**
     * Polls in 100 ms looper steps, at most 30 of them (3 s), and then fails showing the actual
     * state if the wanted one never came.
     */
    private static void waitFor(PlayerState state) {
        for (int i = 0; i < 30 && manager().getPlayerState() != state; i++) {
            Launch.idle(100);
        }
        assertEquals(state, manager().getPlayerState());
    }

    private static void slowPrepare() {
        // Keeps the 10 s length but gives each prepare 1000 ms, so PREPARE can be seen before
        // PLAY.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 1000));
    }

    /** Movie tab, the VIP dialog's five rewards, then the first movie. */
    private static MovieDetailsActivity openMovieAsVip() {
        MainActivity main = Launch.main();
        movieItem(main).performClick();
        Launch.idle(500);
        Dialog vip = ShadowDialog.getLatestDialog();
        // Each deblocking click starts a VideoActivity; after five the dialog has closed, and a
        // second tap on the movie opens MovieDetailsActivity instead.
        for (int i = 0; i < 5; i++) {
            vip.findViewById(R.id.btn_deblocking).performClick();
            Launch.next(main, VideoActivity.class);
            Launch.idle(1000);
        }
        assertFalse(vip.isShowing());
        movieItem(main).performClick();
        return Launch.next(main, MovieDetailsActivity.class);
    }

    private static View movieItem(MainActivity main) {
        // The movie tab is index 2; 1000 ms lets its list load. The first child row tagged with a
        // Movie is returned, rows with other tags are skipped, and having none fails the test.
        Launch.tabs(main).get(2).performClick();
        Launch.idle(1000);
        RecyclerView list = main.fragments.get(2).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof Movie) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no movie in the list");
    }

    /**
     * Copies the text of each visible barrage item in the view's own order.
     */
    private static List<String> texts(DanmakuView view) {
        List<String> out = new ArrayList<>();
        for (BaseDanmaku item : view.getCurrentVisibleDanmakus().getCollection()) {
            out.add(item.text.toString());
        }
        return out;
    }
}
