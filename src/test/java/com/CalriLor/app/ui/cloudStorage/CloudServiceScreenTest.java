/*
 * Tests the cloud-storage and data-plan screen and how live view leads into it. setUp resets the
 * Platform stub with one account and two cameras, of which only the first supports cloud storage.
 * It then signs in, reloads the application's play nodes and sets the payment server. menu opens
 * live view for the play node at the given index and returns its menu types in adapter order. open
 * starts the plan screen from an intent and idles the looper so its data is shown.
 */
package com.CalriLor.app.ui.cloudStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.play.Nknet914CloudStoragePLayActivity;
import com.CalriLor.app.ui.play.Nknet914PlayActivity;
import com.CalriLorLibs.play.Cls0723MenuBean;
import com.CalriLorLibs.play.Cls0723PlayNode;
import com.Player.Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import sdk.SdkHelper;
import stub.pay.PaymentProvider;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        // Only this camera has supportOss, so only its live view is expected to list a Cloud
        // entry.
        Platform.get().addCamera("alice", "Front door", "CAM1").supportOss = true;
        Platform.get().addCamera("alice", "Yard", "CAM2");
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        SdkHelper.onLoginSuccess(null);
        ((Nknet914MyApplication) app).reloadPlayNodes();
        // Host and port of the payment server. The statement link is built from them with an http
        // scheme and a statement page path.
        AppConstants.payServer = "pay.example:8080";
    }

    Cls0723MenuBean.MenuType[] menu(int node) {
        ArrayList<Cls0723PlayNode> nodes = new ArrayList<>();
        nodes.add(((Nknet914MyApplication) app).getPlayNodes().get(node));
        // The screen is kept in the live field so tests can reach its menu adapter after menu
        // returns.
        live = Robolectric.buildActivity(Nknet914PlayActivity.class, new Intent(app, Nknet914PlayActivity.class).putExtra("nodes", nodes)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The types are returned in adapter order, so the last element is the last menu item.
        return live.menuAdapter.getData().stream().map(b -> b.type).toArray(Cls0723MenuBean.MenuType[]::new);
    }

    Nknet914PlayActivity live;

    Nknet914PayYunServiceActivity open(Intent intent) {
        Nknet914PayYunServiceActivity screen = Robolectric.buildActivity(Nknet914PayYunServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    String text(Nknet914PayYunServiceActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void liveViewsCloudEntryOpensThePlanWhoseActivePlanOpensCloudClips() {
        // An order ending far in the future makes the plan active. The clips button then opens
        // cloud playback for CAM1 on channel 1.
        Platform.get().addCloudOrder("CAM1", 0, 1, "2099-01-01 00:00:00");
        Cls0723MenuBean.MenuType[] types = menu(0);
        assertEquals(Cls0723MenuBean.MenuType.Cloud, types[types.length - 1]);
        // Simulates a tap on the last menu item through the adapter's child-click listener. The
        // view argument is null, so the handler can only use the position.
        live.menuAdapter.getOnItemChildClickListener().onItemChildClick(live.menuAdapter, null, types.length - 1);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(Nknet914PayYunServiceActivity.class.getName(), intent.getComponent().getClassName());

        Nknet914PayYunServiceActivity screen = open(intent);
        assertEquals(app.getString(R.string.tsstr0723_pay_cloud_plan, "2099-01-01 00:00:00"), text(screen, R.id.tv_pay_plan));
        screen.findViewById(R.id.btn_pay_clips).performClick();
        Intent clips = shadowOf(screen).getNextStartedActivity();
        assertEquals(Nknet914CloudStoragePLayActivity.class.getName(), clips.getComponent().getClassName());
        assertEquals("CAM1", clips.getStringExtra("umid"));
        assertEquals(1, clips.getIntExtra("channel", 0));

        // The statement link opens a web screen whose go2Url comes from payServer.
        screen.findViewById(R.id.tv_pay_statement).performClick();
        assertEquals("http://pay.example:8080/statement.html", shadowOf(screen).getNextStartedActivity().getStringExtra("go2Url"));
    }

    @Test
    public void aDeviceWithoutCloudStorageHasNoCloudEntry() {
        Cls0723MenuBean.MenuType[] types = menu(1);
        assertEquals(false, java.util.Arrays.asList(types).contains(Cls0723MenuBean.MenuType.Cloud));
    }

    @Test
    public void buyingAnswersUnpaidAndAnEndedPlanOpensNoClips() {
        // An order that has already ended shows the ended text and hides the clips button.
        Platform.get().addCloudOrder("CAM1", 0, 2, "2020-01-01 00:00:00");
        Nknet914PayYunServiceActivity screen = open(new Intent(app, Nknet914PayYunServiceActivity.class).putExtra("umid", "CAM1").putExtra("name", "Front door"));
        assertEquals(app.getString(R.string.tsstr0723_pay_cloud_ended, "2020-01-01 00:00:00"), text(screen, R.id.tv_pay_plan));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay_clips).getVisibility());
        // Buying sets the state to unpaid and records an order key of umid, cloud and 0 with the
        // payment stub. No screen is started.
        screen.findViewById(R.id.btn_pay_buy).performClick();
        assertEquals(app.getString(R.string.pay_unpaid), text(screen, R.id.tv_pay_state));
        assertEquals("CAM1/cloud/0", PaymentProvider.get().orders.get(PaymentProvider.get().orders.size() - 1));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theDataPlanOfA4GDeviceIsShown() {
        // With pt 105 and an iccid, the screen shows the data plan: its amount and an expiry date.
        Platform.get().setFlowInfo("CAM2", "8986001", "512", 4102444800L + 12 * 3600);
        Nknet914PayYunServiceActivity screen = open(new Intent(app, Nknet914PayYunServiceActivity.class)
                .putExtra("umid", "CAM2").putExtra("name", "").putExtra("pt", 105).putExtra("iccid", "8986001"));
        assertEquals(app.getString(R.string.tsstr0723_pay_flow_plan, "512", "2100-01-01"), text(screen, R.id.tv_pay_plan));
    }
}
