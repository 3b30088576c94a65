/*
 * Robolectric tests for the video tab, fragment 0 of MainActivity, and for VideoPlayerActivity,
 * the full-screen pager it opens. Before each test a fresh MainActivity runs for 600 ms. list()
 * and grid() then reach the first category's VideoListFragment and its RecyclerView through the
 * fragment managers of the current main. open taps a grid cell and takes the started player, and
 * cell finds the FullScreenVideoPlayer on its current page. The tests cover the grid and its tabs,
 * load-more with pull-to-refresh, recreation, and the player's unlock, like, comment, back and
 * anchor actions.
 */
package x.y.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.means.paperwork.subscribe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.constants.StateCodes;
import app.core.video.widget.TabTitleView;
import app.data.UserStore;
import app.util.AppConfig;
import media.player.core.manager.PlayerManager;
import com.android.player.model.PlayerState;
import x.base.adv.widgets.VideoActivity;
import x.y.Launch;
import x.y.MainActivity;
import x.y.video.fragment.VideoFragment;
import x.y.video.fragment.VideoListFragment;
import x.y.video.widget.FullScreenVideoPlayer;
import x.y.video.widget.VideoPlayerActivity;

/** The video tab and the full-screen video pager. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * The recreation test reassigns this, so the helpers read it on every call.
     */
    MainActivity main;

    @Before
    public void start() {
        // A fresh app: the anchor avatar's first run starts at once.
        main = Launch.main();
        Launch.idle(600);
    }

    @Test
    public void videoTabShowsItsGrid() {
        // The adapter counts one item beyond the 10 videos, so 1 is taken off.
        assertEquals(10, grid().getAdapter().getItemCount() - 1);
        TextView first = grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title);
        assertEquals("小雨", first.getText().toString());
        ViewPager tabs = main.findViewById(R.id.fg_view_pager);
        assertEquals(2, tabs.getAdapter().getCount());
        // titles walks the tab layout depth-first in child order, so index 1 is the second tab.
        TabTitleView second = titles(main.findViewById(R.id.fg_tab_layout)).get(1);
        assertEquals("最新", second.getText().toString());
        second.performClick();
        Launch.idle(600);
        assertEquals(1, tabs.getCurrentItem());
        assertEquals(0xFFFF3B5C, second.getCurrentTextColor());
        VideoListFragment latest = (VideoListFragment) ((VideoFragment) main.fragments.get(0)).fragments.get(1);
        assertEquals(3, latest.adapter.getData().size());
    }

    @Test
    public void pullToRefreshDuringLoadMoreKeepsThePages() throws Exception {
        // Scrolling to position 10 starts a load-more, and the pull comes at the top while that
        // load is still running. The list ends with 12 items, and scrolling to 12 afterwards
        // leaves it at 12, so no page is added again.
        grid().scrollToPosition(10);
        Launch.idle(0);
        assertTrue(list().presenter.isLoading());
        grid().scrollToPosition(0);
        Launch.idle(0);
        pull(list().refreshLayout);
        Launch.idle(600);
        assertEquals(12, list().adapter.getData().size());
        grid().scrollToPosition(12);
        Launch.idle(600);
        assertEquals(12, list().adapter.getData().size());
    }

    @Test
    public void videoTabLoadsAgainWhenTheSystemRecreatesIt() {
        // Saving state, finishing, then building a new MainActivity from the same intent and
        // bundle mirrors a system recreation. The restored list must then load its 10 videos
        // again.
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        main.finish();
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        Launch.idle(600);
        assertEquals(10, grid().getAdapter().getItemCount() - 1);
    }

    /** What a pull down from the list's top ends in: the spinner shows and the app's refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener, so the private mListener field is
        // read by reflection and called directly. A SwipeRefreshLayout without that field makes
        // getDeclaredField throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static List<TabTitleView> titles(View view) {
        List<TabTitleView> found = new ArrayList<>();
        if (view instanceof TabTitleView) {
            found.add((TabTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void clickOpensThePlayerAtThatItem() {
        VideoPlayerActivity player = open(2);
        assertEquals(2, player.currentIndex);
        assertEquals("视频181", ((TextView) cell(player).findViewById(R.id.view_tv_desp)).getText().toString());
    }

    @Test
    public void pagingNearTheEndLoadsTheNextPage() {
        VideoPlayerActivity player = open(7);
        RecyclerView pager = player.findViewById(R.id.recycler_view);
        // Paging from 7 to 8 nears the end, and the adapter then holds 12 entries, more than the
        // grid's 10.
        pager.smoothScrollToPosition(8);
        Launch.idle(1000);
        assertEquals(8, player.currentIndex);
        assertEquals(12, player.videoAdapter.getData().size());
    }

    @Test
    public void lockedVideoPlaysAfterTheReward() {
        VideoPlayerActivity player = open(0);
        Launch.idle(400);
        // peekNextStartedActivity leaves the reward intent queued, so Launch.next can still take
        // it below.
        assertEquals(StateCodes.SCENE_VIDEO_UNLOCK, shadowOf(player).peekNextStartedActivity().getStringExtra("scene"));
        assertFalse(UserStore.getInstance().getVideoState("176").first);
        Launch.next(player, VideoActivity.class);
        Launch.idle(1000);
        assertTrue(UserStore.getInstance().getVideoState("176").first);
        assertEquals(PlayerState.STATE_PLAY, PlayerManager.getInstance().getPlayerState());
        // After the reward, video 176 counts as unlocked and plays, and the cell's url equals that
        // video's poster uri from UserStore.
        assertEquals(UserStore.getInstance().getPosterUri("176"), cell(player).videoInfo.getUrl());
    }

    @Test
    public void likeTogglesTheCount() {
        FullScreenVideoPlayer cell = cell(open(0));
        TextView count = cell.findViewById(R.id.view_tv_collect_num);
        // Each tap waits 400 ms before the count is read: 528 goes to 529 and back.
        assertEquals("528", count.getText().toString());
        cell.findViewById(R.id.btn_collect).performClick();
        Launch.idle(400);
        assertEquals("529", count.getText().toString());
        cell.findViewById(R.id.btn_collect).performClick();
        Launch.idle(400);
        assertEquals("528", count.getText().toString());
    }

    @Test
    public void commentAndWechatAskForTheirRewards() {
        VideoPlayerActivity player = open(0);
        // Clearing drops the unlock reward started by open(0), so each getNextStartedActivity
        // returns the start caused by the tap just before it.
        shadowOf(player).clearNextStartedActivities();
        cell(player).findViewById(R.id.btn_commend).performClick();
        assertEquals(StateCodes.SCENE_COMMENT, shadowOf(player).getNextStartedActivity().getStringExtra("scene"));
        cell(player).findViewById(R.id.btn_wechat).performClick();
        assertEquals(StateCodes.SCENE_WECHAT, shadowOf(player).getNextStartedActivity().getStringExtra("scene"));
    }

    @Test
    public void backShowsToastAndRewardThenFinishesAndTheGridRefreshes() {
        VideoPlayerActivity player = open(0);
        shadowOf(player).clearNextStartedActivities();
        // Back first shows the configured toast and keeps the page. Only taking the reward
        // finishes the page and sets the list reloading, which ends within 600 ms.
        player.findViewById(R.id.video_btn_back).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(AppConfig.getInstance().getConfig().getVideo_player_back(), toast.getText().toString());
        assertFalse(player.isFinishing());
        Launch.next(player, VideoActivity.class);
        assertTrue(player.isFinishing());
        assertTrue(list().presenter.isLoading());
        Launch.idle(600);
        assertFalse(list().presenter.isLoading());
    }

    @Test
    public void anchorAvatarTapAsksForItsReward() {
        VideoFragment tab = (VideoFragment) main.fragments.get(0);
        shadowOf(main).clearNextStartedActivities();
        tab.anchorView.findViewById(R.id.user_anatar).performClick();
        assertEquals(StateCodes.SCENE_ANCHOR, shadowOf(main).getNextStartedActivity().getStringExtra("scene"));
    }

    /** The first category's list, as the video tab shows it. */
    private VideoListFragment list() {
        // Both lookups take the first fragment a manager holds, so they rely on the video tab and
        // the first category being added first.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        return (VideoListFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    private RecyclerView grid() {
        return list().getView().findViewById(R.id.recycler_view);
    }

    private VideoPlayerActivity open(int index) {
        // It scrolls and lays out first, since findViewHolderForAdapterPosition returns null for a
        // position not on screen.
        grid().scrollToPosition(index);
        Launch.idle(0);
        grid().findViewHolderForAdapterPosition(index).itemView.performClick();
        VideoPlayerActivity player = Launch.next(main, VideoPlayerActivity.class);
        return player;
    }

    private static FullScreenVideoPlayer cell(VideoPlayerActivity player) {
        RecyclerView pager = player.findViewById(R.id.recycler_view);
        // The holder at currentIndex is the page in view; its item_player child is the cell the
        // tests act on.
        return pager.findViewHolderForAdapterPosition(player.currentIndex).itemView.findViewById(R.id.item_player);
    }
}
