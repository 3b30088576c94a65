/*
 * Robolectric tests for the user centre tab, index 4: user data and VIP state, the VIP dialog, and
 * becoming VIP through five rewards. They also follow the anchor strip to the anchor's media page
 * and on to the video player. GirlFriendTest's tab and becomeVip helpers open the tab and run the
 * rewards.
 */
package x.y.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.means.paperwork.subscribe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserStore;
import x.y.Launch;
import x.y.MainActivity;
import x.y.box.GirlFriendTest;
import x.y.user.dialog.VipDialog;
import x.y.user.widget.AnchorMediaActivity;
import x.y.video.widget.VideoPlayerActivity;

/** The user centre, the VIP dialog and the anchor's media page. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * This runs before each test, so the stored uid is in place when Launch.main starts the app;
     * commit writes it synchronously.
     */
    @Before
    public void freshProcess() {
        // a returning user whose stored id owns videos in the asset
        RuntimeEnvironment.getApplication().getSharedPreferences("app_kv", 0).edit().putString("uid", "u001").commit();
    }

    @Test
    public void userCentreShowsUserDataAndVipState() {
        View page = GirlFriendTest.tab(Launch.main(), 4);
        assertEquals(UserStore.getInstance().getNickname(), Launch.text(page, R.id.user_nickname));
        assertEquals("ID: u001", Launch.text(page, R.id.user_id));
        // A fresh store counts 0 of its 5 unlocks, and the VIP badge stays hidden.
        assertEquals("0/5", Launch.text(page, R.id.user_unlock));
        assertEquals(View.GONE, page.findViewById(R.id.user_vip).getVisibility());
    }

    @Test
    public void vipButtonOpensTheVipDialog() {
        GirlFriendTest.tab(Launch.main(), 4).findViewById(R.id.btn_vip).performClick();
        Launch.idle(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fiveRewardsMakeTheUserVip() {
        MainActivity main = Launch.main();
        GirlFriendTest.becomeVip(main);
        View page = main.fragments.get(4).getView();
        // Five rewards fill the count to 5/5, which shows the badge and hides the VIP button.
        assertEquals("5/5", Launch.text(page, R.id.user_unlock));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_vip).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_vip).getVisibility());
    }

    @Test
    public void anchorStripOpensTheAnchorPageWhoseItemOpensThePlayer() {
        MainActivity main = Launch.main();
        View page = GirlFriendTest.tab(main, 4);
        RecyclerView strip = page.findViewById(R.id.view_recycler_view);
        // The strip's five items match the count text beside it.
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("5", Launch.text(page, R.id.view_count));
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        AnchorMediaActivity anchor = Launch.next(main, AnchorMediaActivity.class);
        // The wait lets the anchor page load its six videos.
        Launch.idle(600);
        RecyclerView list = anchor.findViewById(R.id.recycler_view);
        assertEquals(6, anchor.adapter.getData().size());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity reads the intent without launching the player. index 1 is the
        // tapped position, and uid comes from the stored u001.
        Intent player = shadowOf(anchor).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u001", player.getStringExtra("uid"));
        assertEquals(1, player.getIntExtra("index", -1));
    }
}
