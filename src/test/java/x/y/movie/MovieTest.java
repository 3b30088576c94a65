/*
 * Robolectric tests drive the movie tab of MainActivity by clicks: its rows, the VIP prompt, the
 * question before a marked movie, the details page with its preview and comments, the cap on
 * played previews, the unlock that climbs to full through rewards, and leaving full screen. Tests
 * that need a VIP first fill the UserStore singleton's unlocks through vip. The helpers open tab
 * index 2, scroll to a row, click it and take the started activity with Launch.next. PhotoTest
 * reuses the public started and vip.
 */
package x.y.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.player.model.PlayerState;
import com.means.paperwork.subscribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.UserStore;
import media.player.core.manager.PlayerManager;
import x.base.adv.widgets.VideoActivity;
import x.y.Launch;
import x.y.MainActivity;
import x.y.movie.dialog.DeblockingResource;
import x.y.movie.dialog.ProgressPosition;
import x.y.movie.fragment.MovieFragment;
import x.y.movie.widget.MovieDetailsActivity;
import x.y.user.dialog.VipDialog;
import x.y.web.WebActivity;

/** The movie tab, the movie details and the unlock flow. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {

    /** The app's singletons start empty in a new process; the user is no VIP yet. */
    @Test
    public void movieTabShowsItsRows() {
        MainActivity main = Launch.main();
        MovieFragment tab = openTab(main);
        // Six data items plus one header view. row() uses adapter positions, which count the
        // header as well.
        assertEquals(6, tab.adapter.getData().size());
        assertEquals(1, tab.adapter.getHeaderLayoutCount());
        assertEquals("影片1", Launch.text(row(tab, 2), R.id.item_desp));
        assertEquals("网友热评", Launch.text(row(tab, 6), R.id.item_desp));
    }

    @Test
    public void tapWithoutVipShowsTheVipPrompt() {
        MainActivity main = Launch.main();
        MovieFragment tab = openTab(main);
        row(tab, 2).performClick();
        Launch.idle(100);
        // started drains every start queued so far, so this shows the tap opened no details page.
        assertFalse(started(main, MovieDetailsActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void markedMovieAsksBeforeOpening() {
        MainActivity main = Launch.main();
        MovieFragment tab = openTab(vip(main));
        row(tab, 5).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DeblockingResource);
        // This call also empties the started queue, so the details page Launch.next takes below
        // can only come from the dialog's submit button.
        assertFalse(started(main, MovieDetailsActivity.class));
        ask.findViewById(R.id.btn_submit).performClick();
        MovieDetailsActivity details = Launch.next(main, MovieDetailsActivity.class);
        assertEquals("m4", details.movieId);
    }

    @Test
    public void vipTapOpensDetailsPlayingThePreviewWithComments() {
        MovieDetailsActivity details = openDetails();
        assertEquals("影片1简介", Launch.text(details.getWindow().getDecorView(), R.id.tv_desp));
        assertEquals(3, details.commentAdapter.getData().size());
        assertNotNull(details.playerView.getParent());
        assertEquals(PlayerState.STATE_PLAY, PlayerManager.getInstance().getPlayerState());
        // The data source ends in the movie_preview raw resource id, so the preview clip is what
        // plays.
        assertTrue(PlayerManager.getInstance().dataSource.endsWith("/" + R.raw.movie_preview));

        // The preview is 60 s long: its countdown runs from there, not from the 10 s video's end.
        assertEquals("试看剩余 00:59", Launch.text(details.playerView, R.id.controller_tips));

        details.findViewById(R.id.ll_input).performClick();
        assertEquals("观看视频解锁影片", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.btn_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void afterThreePlayedPreviewsTheNextPageStaysLocked() {
        // The same row opens four times: i < 3 expects a playable page for i = 0, 1 and 2, and a
        // locked one for i = 3.
        MainActivity main = vip(Launch.main());
        MovieFragment tab = openTab(main);
        for (int i = 0; i < 4; i++) {
            row(tab, 3).performClick();
            MovieDetailsActivity details = Launch.next(main, MovieDetailsActivity.class);
            Launch.idle(1000);
            assertEquals(i < 3, details.isPlayable);
            details.findViewById(R.id.btn_back).performClick();
            Launch.idle(1000);
        }
        assertEquals(PlayerState.STATE_STOP, PlayerManager.getInstance().getPlayerState());
    }

    @Test
    public void unlockReachesFullThroughRewardsAndShowsTheUnlockedState() {
        MovieDetailsActivity details = openDetails();
        // Eleven more seconds pass the end of the 10 s video, after which the unlock control
        // shows.
        Launch.idle(11000);
        View unlock = details.playerView.findViewById(R.id.controller_deblocking);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        reward(details);
        ProgressPosition progress = (ProgressPosition) ShadowDialog.getLatestDialog();
        assertEquals("93.0%", progress.progressText.getText().toString());
        assertEquals(View.GONE, progress.coinText.getVisibility());
        // Each round submits again and takes another reward, and while the dialog stays open it
        // reads +1%. At most ten rounds run, so a dialog that never closes ends the loop and fails
        // the assertFalse below.
        for (int i = 0; i < 10 && progress.isShowing(); i++) {
            progress.findViewById(R.id.btn_submit).performClick();
            reward(details);
            if (progress.isShowing()) {
                assertEquals("+1%", progress.coinText.getText().toString());
            }
        }
        assertFalse(progress.isShowing());
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", details.anchorDetails.getUnlocked());
        View loading = details.findViewById(R.id.video_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Five seconds later the loading view shows its error view, which opens WebActivity when
        // tapped.
        Launch.idle(5000);
        View error = loading.findViewById(R.id.view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        WebActivity web = Launch.next(details, WebActivity.class);
        assertEquals("https://example.com/movie", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void titleBackLeavesFullScreenThenThePage() {
        MovieDetailsActivity details = openDetails();
        // Fullscreen adds full_screen_window to the decor view. The first title back removes it
        // and keeps the page; the second, on the inline player, closes the page.
        details.playerView.findViewById(R.id.controller_btn_fullscreen).performClick();
        View window = details.getWindow().getDecorView().findViewById(R.id.full_screen_window);
        window.findViewById(R.id.controller_title_back).performClick();
        assertNull(details.getWindow().getDecorView().findViewById(R.id.full_screen_window));
        assertFalse(details.isFinishing());
        details.playerView.findViewById(R.id.controller_title_back).performClick();
        assertNull(details.getWindow().getDecorView().findViewById(R.id.full_screen_window));
        assertTrue(details.isFinishing());
    }

    /** Takes what the activity started so far; true if one of them was cls. */
    public static boolean started(android.app.Activity from, Class<?> cls) {
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue.
        // Using |= keeps draining after a match, so a later call sees only newer starts. An intent
        // without a component gives null and never matches.
        boolean found = false;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            found |= cls.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName());
        }
        return found;
    }

    private static MovieDetailsActivity openDetails() {
        MainActivity main = Launch.main();
        MovieFragment tab = openTab(vip(main));
        row(tab, 2).performClick();
        MovieDetailsActivity details = Launch.next(main, MovieDetailsActivity.class);
        Launch.idle(1000);
        return details;
    }

    /** The ad the app opened from the page pays out, then the presenter answers. */
    private static void reward(MovieDetailsActivity details) {
        Launch.next(details, VideoActivity.class);
        Launch.idle(1500);
    }

    /** A VIP user has completed the five unlocks that UserStore counts. */
    public static MainActivity vip(MainActivity main) {
        // addUnLock runs until isLimitReached is true; a store already at its limit is left
        // unchanged.
        while (!UserStore.getInstance().isLimitReached()) {
            UserStore.getInstance().addUnLock();
        }
        return main;
    }

    private static MovieFragment openTab(MainActivity main) {
        Launch.tabs(main).get(2).performClick();
        Launch.idle(1000);
        return (MovieFragment) main.fragments.get(2);
    }

    private static View row(MovieFragment tab, int position) {
        // Scrolling first matters: findViewHolderForAdapterPosition returns null for a position
        // that is not laid out, and reading itemView would then throw.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        Launch.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
