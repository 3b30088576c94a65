/*
 * Robolectric tests of the two task kinds offered instead of a reward video. Each test enables a
 * task type in the loaded TaskConfig before MainActivity opens. It then opens the task dialog
 * through the VIP dialog's unlock button and walks the task screen. Both cases install a package,
 * leave the app for 15 s and expect the total count to grow by 1.
 */
package x.base.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.means.paperwork.subscribe.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;

import app.data.AppUtils;
import app.data.UserStore;
import x.base.adv.widgets.VideoActivity;
import x.base.bean.TaskConfig;
import x.y.Launch;
import x.y.MainActivity;

/** Tasks offered in place of a reward video. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void apkTaskDownloadsInstallsAndIsCreditedAfterTryingTheApp() throws Exception {
        // All-zero bytes are enough because only the download and the install intent's MIME type
        // are checked.
        byte[] apk = new byte[4096];
        // Port 0 lets the system pick a free port, read back through getAddress when building the
        // download path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", ex -> {
            // A positive length makes HttpServer send a fixed Content-Length instead of chunked
            // encoding.
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        try {
            Activity splash = Launch.launcher();
            TaskConfig config = AppUtils.getUserData().getTaskConfig();
            // The config is edited after the splash has loaded it and before MainActivity opens.
            config.getCpa().setStatus(1);
            config.getCpa().getValue().get(0).setDown_path("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
            MainActivity main = Launch.next(splash, MainActivity.class);
            openTask().findViewById(R.id.task_finished).performClick();
            TaskApkActivity task = Launch.next(main, TaskApkActivity.class);
            assertEquals("去完成", ((TextView) task.findViewById(R.id.btn_step1)).getText().toString());

            // The downloader's service, as Android would bind it.
            FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            // Robolectric does not start the downloader's separate-process service, so binding to
            // that component returns the binder of a service built here.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
            task.findViewById(R.id.step1).performClick();
            Intent install = null;
            // Polls up to 250 rounds of a 20 ms sleep plus Launch.idle(20), stopping at the first
            // started activity with ACTION_VIEW; other started activities are consumed and
            // skipped.
            for (int i = 0; i < 250 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
                Thread.sleep(20);
                Launch.idle(20);
                install = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("no install intent", install);
            assertEquals("application/vnd.android.package-archive", install.getType());

            // Read after the download, so only the credit for installing and trying the app is
            // measured.
            int credited = UserStore.getInstance().getTotalCount();
            installPackage("com.example.game");
            tryTheApp(task, splash, main, task);
            assertEquals(credited + 1, UserStore.getInstance().getTotalCount());
            assertTrue(task.findViewById(R.id.btn_status).isEnabled());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void videoTaskCompletesItsThreeSteps() throws Exception {
        Activity splash = Launch.launcher();
        AppUtils.getUserData().getTaskConfig().getVideo().setStatus(1);
        MainActivity main = Launch.next(splash, MainActivity.class);
        Dialog dialog = openTask();
        dialog.findViewById(R.id.task_finished).performClick();
        // The click opens VideoActivity first and then TaskVideoActivity, both expected from main
        // in that order.
        VideoActivity video = Launch.next(main, VideoActivity.class);
        TaskVideoActivity task = Launch.next(main, TaskVideoActivity.class);
        // Step 1 already shows the label that steps 2 and 3 show once done.
        assertEquals("已完成", ((TextView) task.findViewById(R.id.btn_step1)).getText().toString());

        int credited = UserStore.getInstance().getTotalCount();
        installPackage("com.example.game");
        task.findViewById(R.id.step2).performClick();
        assertEquals("已完成", ((TextView) task.findViewById(R.id.btn_step2)).getText().toString());
        // Every started activity, VideoActivity included, is stopped before the task screen comes
        // back.
        tryTheApp(task, splash, main, video, task);
        assertEquals("已完成", ((TextView) task.findViewById(R.id.btn_step3)).getText().toString());
        assertEquals(credited + 1, UserStore.getInstance().getTotalCount());
        task.findViewById(R.id.btn_status).performClick();
        Launch.idle(0);
        // Pressing the status button after the credit dismisses the task dialog.
        assertFalse(dialog.isShowing());
    }

    /** A reward request (the VIP dialog's button) that the config turns into a task. */
    private static Dialog openTask() {
        Launch.idle(30000);
        // Clicks the unlock button of the latest dialog, the VIP one, and expects the next dialog
        // shown to be a TaskDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deblocking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TaskDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The system installs the package and tells the app. */
    private void installPackage(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The shadow package manager only records the install, so ACTION_PACKAGE_ADDED is sent by
        // hand for the app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        Launch.idle(0);
    }

    /** The user leaves the app for 15 s, then comes back to the task screen. */
    private static void tryTheApp(Activity back, Activity... started) throws InterruptedException {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        for (Activity a : started) {
            // Each activity is paused and then stopped, the order Android uses when another app
            // comes to the front.
            in.callActivityOnPause(a);
            in.callActivityOnStop(a);
        }
        // Sleeps 15 s of real time and also calls Launch.idle(15000), so every test using this
        // takes at least 15 s.
        Thread.sleep(15000);
        Launch.idle(15000);
        // Only back is restarted, started and resumed; the others stay stopped.
        in.callActivityOnRestart(back);
        in.callActivityOnStart(back);
        in.callActivityOnResume(back);
        Launch.idle(0);
    }
}
