/*
 * Robolectric tests for the photo tab, index 3 of MainActivity. They cover its album list and the
 * VIP prompt without VIP. For a VIP they cover the reward ad before the album page, whose save
 * button runs another reward, a loading dialog and a dialog that copies a link. MovieTest's vip
 * and started are reused.
 */
package x.y.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.means.paperwork.subscribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x.base.adv.widgets.VideoActivity;
import x.y.Launch;
import x.y.MainActivity;
import x.y.bise.widget.LoadingProgress;
import x.y.movie.MovieTest;
import x.y.photo.dialog.PhotoSuccessDialog;
import x.y.photo.fragment.PhotoFragment;
import x.y.photo.widget.PictureActivity;
import x.y.user.dialog.VipDialog;

/** The photo tab and the album page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void photoTabShowsItsAlbums() {
        PhotoFragment tab = openTab(Launch.main());
        assertEquals(4, tab.photoAdapter.getData().size());
        assertEquals("相册1", Launch.text(album(tab, 0), R.id.item_title));
    }

    @Test
    public void tapWithoutVipShowsTheVipPrompt() {
        MainActivity main = Launch.main();
        album(openTab(main), 0).performClick();
        Launch.idle(100);
        // started drains the queued starts; without VIP no reward ad opens.
        assertFalse(MovieTest.started(main, VideoActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void vipTapGoesThroughTheRewardToTheAlbumPage() {
        PictureActivity page = openAlbum();
        View root = page.getWindow().getDecorView();
        // openAlbum taps position 1, the album after the one at position 0 checked in the first
        // test.
        assertEquals("相册2", Launch.text(root, R.id.task_titlw));
        assertEquals("22张", Launch.text(root, R.id.tv_num));
        assertEquals("20MB", Launch.text(root, R.id.tv_size));
        page.findViewById(R.id.title_view).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void saveShowsTheDownloadInfoAndCopyPutsTheUrlOnTheClipboard() {
        PictureActivity page = openAlbum();
        page.findViewById(R.id.btn_save).performClick();
        // Save starts a reward ad. Once that is taken, the loading dialog shows after 100 ms and
        // is gone 600 ms later, replaced by the success dialog.
        Launch.next(page, VideoActivity.class);
        Launch.idle(100);
        LoadingProgress loading = page.progressDialog;
        assertTrue(loading.isShowing());
        Launch.idle(600);
        assertFalse(loading.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoSuccessDialog);
        assertEquals("提取码：1234", Launch.text(dialog.getWindow().getDecorView(), R.id.dialog_content));

        dialog.findViewById(R.id.dialog_submit).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Submit copies the download link to the clipboard and shows the app's own toast layout,
        // whose text sits in toast_text.
        assertEquals("https://pan.example.com/s/demo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", Launch.text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
        dialog.findViewById(R.id.dialog_close).performClick();
        // Closing the dialog finishes the page once pending work has run.
        Launch.idle(0);
        assertTrue(page.isFinishing());
    }

    private static PictureActivity openAlbum() {
        MainActivity main = MovieTest.vip(Launch.main());
        album(openTab(main), 1).performClick();
        // For a VIP the album tap starts the reward ad first; the album page is then taken from
        // main's started activities.
        Launch.next(main, VideoActivity.class);
        Launch.idle(100);
        return Launch.next(main, PictureActivity.class);
    }

    private static PhotoFragment openTab(MainActivity main) {
        Launch.tabs(main).get(3).performClick();
        Launch.idle(1000);
        return (PhotoFragment) main.fragments.get(3);
    }

    private static View album(PhotoFragment tab, int position) {
        // There is no scroll here, unlike MovieTest.row, so only positions already laid out, such
        // as 0 and 1, can be read.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
