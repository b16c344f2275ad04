/*
 * Drives the home screen's cloud tab against a local CloudServer. setUp points ApiConfig at the
 * server, seeds one bucket holding one object, and signs in an account with three cameras, two of
 * them flagged supportOss. The single test adds events, opens the third tab and checks the first
 * load, the alarm-type and device filters, a tap that starts playback, and a pull-to-refresh that
 * picks up a new event. Loading finishes off the main thread, so each check follows an await call
 * that polls while idling the main looper. tearDown stops the server after every test.
 */
package com.CalriLor.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.widget.VideoLayout;
import com.Player.Platform;
import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.core.net.api.ApiConfig;
import sdk.SdkHelper;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudTabTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events are stamped with the current day in the same yyyy-MM-dd form that start_time uses, so
     * the tab's first load can find them.
     */
    final String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
    CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudServer();
        // Set before any activity is built, so every request the screens make goes to this server.
        ApiConfig.server.baseUrl = cloud.url();
        cloud.buckets.add("clips");
        // The key is bucket then object, matching the bucket and object fields that event()
        // writes, so every event's clip resolves to these three bytes.
        cloud.objects.put("/clips/a.mp4", new byte[]{1, 2, 3});
        // Platform.get() is shared across tests, so its accounts and devices are cleared before
        // new ones are seeded.
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        Platform.get().addCamera("alice", "Front door", "CAM1").supportOss = true;
        // CAM2 is not flagged supportOss, and no event is ever added for it.
        Platform.get().addCamera("alice", "Yard", "CAM2");
        Platform.get().addCamera("alice", "Gate", "CAM3").supportOss = true;
        // The application is initialised before login, and login success is then reported to
        // SdkHelper, as the app's own start-up does.
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        SdkHelper.onLoginSuccess(null);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    void event(String id, String uid, int type) {
        // The JSON is built by concatenation, so id and uid go in unescaped and must not contain
        // quotes. Channel, the 08:00 time, bucket, object, file_type and file_code are fixed; only
        // the alarm type varies.
        cloud.events.add(JSON.parseObject("{\"id\":\"" + id + "\",\"uid\":\"" + uid + "\",\"channel\":1,\"start_time\":\"" + today
                + " 08:00:00\",\"type\":" + type + ",\"bucket\":\"clips\",\"object\":\"a.mp4\",\"file_type\":1,\"file_code\":6}"));
    }

    /**
     * Polls up to 100 times at 30 ms, about three seconds, idling the main looper each round so
     * posted callbacks run. It returns quietly on timeout, so the assertion after each call is
     * what reports a failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void pick(int item) {
        // Assumes the most recent dialog is a list AlertDialog, as both filter dialogs are.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    @Test
    public void listsFiltersRefreshesAndPlaysClips() throws Exception {
        // Three events over the two flagged cameras. The first load is expected to show two rows,
        // and alarm item 3 later leaves only e2, the type-3 event.
        event("e1", "CAM1", 1);
        event("e2", "CAM1", 3);
        event("e3", "CAM3", 1);
        Nknet914MainHomeActivity home = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
        ((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        // The tab switch is committed only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Nknet914CloudFragment tab = (Nknet914CloudFragment) home.getSupportFragmentManager().getFragments().get(2);
        await(() -> tab.fileAdapter.getData().size() == 2);
        assertEquals(2, tab.fileAdapter.getData().size());
        // The refresh indicator must have stopped once the load is done.
        assertFalse(tab.tsf0723srl.isRefreshing());

        tab.onViewClicked(tab.tsf0723tv_filte_alarm);
        pick(3);
        await(() -> tab.fileAdapter.getData().size() == 1);
        assertEquals("e2", tab.fileAdapter.getData().get(0).id);
        // The filter label now shows the name of the chosen type.
        assertEquals(app.getString(R.string.tsstr0723_alarminfo_video_cover), tab.tsf0723tv_filte_alarm.getText().toString());

        RecyclerView list = tab.tsf0723recyclerView;
        // Under Robolectric the RecyclerView has no size until it is measured and laid out, and
        // without this findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> tab.player.getState() == VideoLayout.PLAY_PLAYING);
        assertEquals(VideoLayout.PLAY_PLAYING, tab.player.getState());

        // Alarm item 0 removes the type filter, then device item 1 is expected to leave e3 from
        // CAM3 at the top.
        tab.onViewClicked(tab.tsf0723tv_filte_alarm);
        pick(0);
        tab.onViewClicked(tab.tsf0723tv_filte_device);
        pick(1);
        await(() -> tab.fileAdapter.getData().get(0).id.equals("e3"));
        assertEquals("e3", tab.fileAdapter.getData().get(0).id);

        // A type-5 event for CAM3 is added after the first load. autoRefresh reloads from the
        // server, and under the current device filter it brings the list to two rows.
        event("e4", "CAM3", 5);
        tab.tsf0723srl.autoRefresh();
        await(() -> tab.fileAdapter.getData().size() == 2);
        assertEquals(2, tab.fileAdapter.getData().size());
    }
}
