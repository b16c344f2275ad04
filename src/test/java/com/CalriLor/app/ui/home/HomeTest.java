/*
 * Exercises the main home activity and its five tabs against the shared Platform. setUp resets
 * Platform and seeds a sharing account, a sharing-disabled account, one camera and a two-channel
 * DVR before signing in. Helpers build a fresh activity, switch tabs by clicking the tab strip and
 * idling the looper, and read device names by inflating list rows through the adapter. Tests cover
 * which fragment each tab shows, the device list and its reload, live view and playback launches,
 * the profile rows, the share row, push registration and opening a notification. Launches are
 * checked through Robolectric's recorded intents, unless a test builds the target activity itself.
 */
package com.CalriLor.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.MyShareActivity;
import com.CalriLor.app.ui.Nknet914AboutVersionActivity;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.Nknet914NativeSettingActivity;
import com.CalriLor.app.ui.account.Nknet914UserManagerActivity;
import com.CalriLor.app.ui.play.Nknet914AcRemotePlay2;
import com.CalriLor.app.ui.play.Nknet914PlayActivity;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;
import com.Player.Source.TVideoFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import core.app.module.push.config.PushConfig;
import player.log.PlayerLog;
import sdk.SdkHelper;
import util.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        // bob owns no devices and has sharing disabled. He is used for the empty device list and
        // for the hidden share row.
        Platform.get().addAccount("bob", "secret12", "Bob B").shareDisabled = true;
        Platform.get().addCamera("alice", "Front door", "UMID0001");
        // Two channels, which the live-view launch expects as Garage-1 and Garage-2.
        Platform.get().addDvr("alice", "Garage", "UMID0002", 2);
        // Cleared, so the push test can see registration fill it in.
        PushConfig.registrationId = "";
        Nknet914LaunchActivity.initApplication(app);
        signIn("alice");
    }

    /**
     * Tests call this again to switch user, and only activities built afterwards reflect the new
     * account.
     */
    private void signIn(String user) {
        Platform.get().login(user, "secret12");
        SdkHelper.onLoginSuccess(null);
    }

    private Nknet914MainHomeActivity home() {
        return Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup().get();
    }

    /**
     * Unchecked cast. The fragment is looked up by tab position in the fragment manager's list, so
     * that list's order has to follow the tab order.
     */
    private <T extends Fragment> T tab(Nknet914MainHomeActivity home, int index) {
        ((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) home.getSupportFragmentManager().getFragments().get(index);
    }

    private ListView list(Nknet914MainHomeActivity home) {
        return home.findViewById(R.id.tsid0723_lvLive);
    }

    private String row(ListView list, int position) {
        // Passing a null convertView makes the adapter inflate a fresh row, so names can be read
        // without laying out the ListView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tsid0723_tv_device_name)).getText().toString();
    }

    @Test
    public void tabBarShowsEachTabsFragment() {
        Nknet914MainHomeActivity home = home();
        assertEquals(5, home.tabLayout.getTabCount());
        Class<?>[] types = {Nknet914DeviceListFragment.class, Nknet914SelectPlaybackFragment.class, Nknet914CloudFragment.class, Nknet914AlbumFragment.class, Nknet914MineFragment.class};
        // Tabs are visited from last to first, which checks that the position lookup in tab() does
        // not depend on the order tabs are first opened.
        for (int i = types.length - 1; i >= 0; i--) {
            Fragment shown = tab(home, i);
            assertEquals(types[i], shown.getClass());
            assertTrue(shown.getView().isShown());
            // Exactly one fragment, the one just chosen, may be visible.
            for (Fragment other : home.getSupportFragmentManager().getFragments()) {
                assertEquals(other == shown, other.isVisible());
            }
        }
    }

    @Test
    public void deviceListShowsTheAccountsDevicesAndNoneForAnEmptyAccount() {
        ListView list = list(home());
        // The camera and the DVR are one row each; the DVR's channels are not listed as separate
        // rows.
        assertEquals(2, list.getCount());
        assertEquals("Front door", row(list, 0));
        assertEquals("Garage", row(list, 1));

        signIn("bob");
        // A fresh home is built after switching to bob, and his account lists nothing.
        assertEquals(0, list(home()).getCount());
    }

    @Test
    public void startLiveViewShowsTheCamerasAndChannelsTogether() {
        Nknet914DeviceListFragment devices = tab(home(), 0);
        devices.binding.startLiveviewButton.performClick();
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(Nknet914PlayActivity.class.getName(), live.getComponent().getClassName());
        // The extra is read with a default of true, so false here means the screen really sent
        // false.
        assertFalse(live.getBooleanExtra("isSingleSelect", true));
        List<String> names = new ArrayList<>();
        for (Cls0723PlayNode node : (ArrayList<Cls0723PlayNode>) live.getSerializableExtra("nodes")) {
            names.add(node.getName());
        }
        // The DVR is expanded into its channels, placed after the camera, so live view gets every
        // camera and channel in one list.
        assertEquals(Arrays.asList("Front door", "Garage-1", "Garage-2"), names);
    }

    @Test
    public void pullingDownReloadsAndAFailedReloadKeepsTheList() throws Exception {
        Nknet914MainHomeActivity home = home();
        Nknet914DeviceListFragment devices = tab(home, 0);
        // The first listed device, Front door, is removed and Yard is added. A reload should then
        // show Garage followed by Yard.
        Platform.get().removeNode("alice", devices.devices.get(0).getNodeId());
        Platform.get().addCamera("alice", "Yard", "UMID0003");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field, so
        // onRefresh can be called as a pull would call it, without simulating touch.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(devices.binding.swipeContainer);

        pull.onRefresh();
        // Checked right after onRefresh with no idling, so the reload has to finish synchronously.
        assertEquals("Garage", row(list(home), 0));
        assertEquals("Yard", row(list(home), 1));
        assertFalse(devices.binding.swipeContainer.isRefreshing());

        // After logout the next reload fails. The list keeps its two rows and a failure toast is
        // shown.
        Platform.get().logout();
        pull.onRefresh();
        assertEquals(2, list(home).getCount());
        assertEquals(app.getString(R.string.tsstr0723_device_list_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackTabStartsRemotePlaybackOfTheChosenNodesWithRecordings() throws Exception {
        Calendar today = Calendar.getInstance();
        TVideoFile file = new TVideoFile();
        file.syear = file.eyear = (short) today.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get the month number the recording
        // expects.
        file.smonth = file.emonth = (short) (today.get(Calendar.MONTH) + 1);
        file.sday = file.eday = (byte) today.get(Calendar.DAY_OF_MONTH);
        file.shour = 10;
        file.ehour = 11;
        // The camera gets a recording on channel 0 and the DVR on channel 1, which is why only
        // Front door and Garage-2 come back as play nodes.
        Platform.get().addDevice("UMID0001").addRecording(0, file);
        Platform.get().addDevice("UMID0002").addRecording(1, file);
        Nknet914MainHomeActivity home = home();
        Nknet914SelectPlaybackFragment picker = tab(home, 1);
        // With nothing checked, the add button only shows a toast.
        picker.tsf0723btnAdd.performClick();
        assertEquals(app.getString(R.string.tsstr0723_choose_device), ShadowToast.getTextOfLatestToast());
        // Three items are checked, but the launch below carries only the two nodes that have a
        // recording.
        for (int i = 0; i < 3; i++) {
            picker.tsf0723listView.setItemChecked(i, true);
        }
        picker.tsf0723btnAdd.performClick();
        // The recording search finishes off the main thread, so this waits up to about 300 rounds
        // of 10 ms plus idling for the launch.
        for (int i = 0; i < 300 && shadowOf(home).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Nknet914AcRemotePlay2.class.getName(), started.getComponent().getClassName());
        List<Cls0723PlayNode> nodes = (List<Cls0723PlayNode>) started.getSerializableExtra("playNodes");
        assertEquals("Front door", nodes.get(0).getName());
        assertEquals("Garage-2", nodes.get(1).getName());
        // The remote playback screen is built from the very intent the picker produced.
        Nknet914AcRemotePlay2 remote = Robolectric.buildActivity(Nknet914AcRemotePlay2.class, started).setup().get();
        Cls0723PlayBackLayout layout = remote.findViewById(R.id.tsid0723_play_layout);
        // There is one player per node, and the first row holds both cells, each labelled with its
        // node's name first.
        assertEquals(2, layout.players.length);
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            ViewGroup cell = (ViewGroup) row.getChildAt(i);
            assertTrue(((TextView) cell.getChildAt(0)).getText().toString().startsWith(nodes.get(i).getName()));
        }
        // Tapping the second cell selects it, and the title follows the selected node.
        row.getChildAt(1).performClick();
        assertEquals("Garage-2", ((TextView) remote.findViewById(R.id.tsid0723_tv_title)).getText().toString());
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        Nknet914MainHomeActivity home = home();
        tab(home, 4);
        assertEquals("Alice A", ((TextView) home.findViewById(R.id.tsid0723_tv_personal_center)).getText().toString());
        // rows and screens are parallel arrays: each row's click must start the screen at the same
        // index.
        int[] rows = {R.id.tsid0723_ll_settings, R.id.rl_my_share, R.id.tsid0723_ll_about, R.id.tsid0723_rl_personal_center};
        Class<?>[] screens = {Nknet914NativeSettingActivity.class, MyShareActivity.class, Nknet914AboutVersionActivity.class, Nknet914UserManagerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // One line goes to the app log and one to the player log, so feedback attaches two log
        // files.
        LogUtil.log("app line");
        PlayerLog.init(app);
        PlayerLog.log("sdk", "sdk line");
        home.findViewById(R.id.tsid0723_ll_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent wraps the send intent in EXTRA_INTENT, so the send action and its
        // attachments are read from the inner intent.
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        ArrayList<Uri> logs = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, logs.size());
    }

    @Test
    public void shareRowIsHiddenWhenSharingIsDisabled() {
        signIn("bob");
        Nknet914MainHomeActivity home = home();
        tab(home, 4);
        assertEquals(View.GONE, home.findViewById(R.id.rl_my_share).getVisibility());
    }

    @Test
    public void pushRegistersAndOpeningANotificationBringsHomeUp() throws Exception {
        // Idling lets the push registration callback deliver its id.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JPushInterface.getRegistrationID(app), PushConfig.registrationId);
        assertFalse(PushConfig.registrationId.isEmpty());

        JPushInterface.deliverNotification(app, "Motion", "Front door saw motion");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Sending the notification's PendingIntent records the activity it opens.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Nknet914MainHomeActivity.class.getName(), opened.getComponent().getClassName());
        // A new-task flag is needed because the start comes from outside an activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After a cold start nobody is signed in yet: home still opens, with no name.
        com.Player.web.response.UserInfo.setUserInfo(app, null);
        // No assertion follows: the test only requires setup with null user info not to throw.
        Robolectric.buildActivity(Nknet914MainHomeActivity.class, opened).setup();
    }
}
