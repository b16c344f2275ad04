/*
 * Runs the DBFlow database under Robolectric and checks three things: the listener registry stores
 * models and notifies only listeners registered for the model's exact class; listeners may be
 * unregistered from another thread while a dispatch runs; and the live view's preset query returns
 * a device's first six presets in order. Callbacks are recorded in the calls list and compared at
 * the end.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.CalriLor.app.db.IgnoreDevice;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.common.IgnoreDeviceAdapter;
import app.db.common.ModelListenerRegistry;
import app.db.common.ModelListenerRegistry.ModelListener;
import app.db.tables.PrePoint;
import app.db.tables.PrePointModelAdapter;

@RunWith(RobolectricTestRunner.class)

public class DatabaseTest {
    /**
     * A fresh list per test, since JUnit makes a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback records its name, the event and how many models came with it, e.g. "device
     * inserted 1".
     */
    private <M extends BaseModel> ModelListener<M> listener(String name) {
        return new ModelListener<M>() {
            public void onInserted(M... models) { calls.add(name + " inserted " + models.length); }
            public void onUpdated(M... models) { calls.add(name + " updated " + models.length); }
        };
    }

    @Before
    public void openDatabase() {
        // As Nknet914LaunchActivity does at start.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).openDatabasesOnInit(true).build());
    }

    @Test
    public void registryStoresIgnoredDevicesAndTellsListenersOfThatClassOnly() {
        ModelListener<IgnoreDevice> devices = listener("device");
        ModelListener<BaseModel> base = listener("base");
        ModelListenerRegistry.register(IgnoreDevice.class, devices);
        ModelListenerRegistry.register(BaseModel.class, base);
        IgnoreDevice device = new IgnoreDevice();
        device.dwNodeId = "node-1";
        device.isIgnore = true;
        ModelListenerRegistry.insertAll(IgnoreDevice.class, device);
        device.isIgnore = false;
        ModelListenerRegistry.updateAll(IgnoreDevice.class, device);
        // An insert with no models adds nothing to calls, so the registry calls no listener when
        // there is nothing to report.
        ModelListenerRegistry.insertAll(IgnoreDevice.class);
        ModelListenerRegistry.unregister(IgnoreDevice.class, devices);
        ModelListenerRegistry.unregister(BaseModel.class, base);

        // The BaseModel listener never appears: a listener registered on a superclass gets no
        // IgnoreDevice events.
        assertEquals(Arrays.asList("device inserted 1", "device updated 1"), calls);
        List<IgnoreDevice> rows = SQLite.select().from(IgnoreDevice.class).where(IgnoreDeviceAdapter.dwNodeIdProperty.eq("node-1")).queryList();
        // One row for node-1 after insert and update, with the updated flag, so updateAll changed
        // the stored row rather than adding a second one.
        assertEquals(1, rows.size());
        assertFalse(rows.get(0).isIgnore);
    }

    @Test
    public void screensMayUnregisterWhileAnInsertIsDispatched() throws Exception {
        List<ModelListener<IgnoreDevice>> screens = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            screens.add(new ModelListener<IgnoreDevice>() {
                public void onInserted(IgnoreDevice... models) {
                    calls.add(name);
                    // Both screens close, on another thread, while this dispatch is under way.
                    Thread close = new Thread(() -> screens.forEach(s -> ModelListenerRegistry.unregister(IgnoreDevice.class, s)));
                    close.start();
                    // Joining waits for the unregistering thread, so the test would hang if the
                    // registry held, during dispatch, a lock that unregister also needs.
                    try { close.join(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
                }
                public void onUpdated(IgnoreDevice... models) { }
            });
            ModelListenerRegistry.register(IgnoreDevice.class, screens.get(screens.size() - 1));
        }
        IgnoreDevice device = new IgnoreDevice();
        device.dwNodeId = "node-2";
        ModelListenerRegistry.insertAll(IgnoreDevice.class, device);
        // With no listeners left, updateAll still has to complete without an exception.
        ModelListenerRegistry.updateAll(IgnoreDevice.class, device);

        // b is called even though a's callback unregistered it, so insertAll notifies the
        // listeners present when it began; b's own thread unregisters two listeners already gone,
        // which must not throw.
        assertEquals(Arrays.asList("a", "b"), calls);
    }

    // The preset query of Nknet914PlayActivity.buildPrePointList.
    private List<PrePoint> presets(String devId) {
        // orderBy with true sorts serNum ascending, and limit 6 keeps the lowest six.
        return SQLite.select().from(PrePoint.class).where(PrePointModelAdapter.devIdProperty.eq(devId))
                .orderBy(PrePointModelAdapter.serNumProperty, true).limit(6).queryList();
    }

    @Test
    public void presetsAreSavedQueriedAndClearedAsLiveViewDoes() {
        // Saves serNums 7 down to 1 for dev-1 and 0 for dev-2 in descending order, so an ascending
        // result shows the order comes from orderBy, not from insertion.
        for (int serNum = 7; serNum >= 0; serNum--) {
            PrePoint point = new PrePoint();
            point.setDevId(serNum == 0 ? "dev-2" : "dev-1");
            point.setSerNum(serNum);
            point.setImgPath("/snap/" + serNum + ".jpg");
            point.save();
        }
        // Of dev-1's presets 1 to 6, index 2 is serNum 3, hence /snap/3.jpg; serNum 7 is past the
        // limit and serNum 0 belongs to dev-2.
        PrePoint third = presets("dev-1").get(2);
        assertEquals("/snap/3.jpg", third.getImgPath());
        // Deleting a preset clears its image and saves the same row again.
        third.setImgPath("");
        // save on a model already loaded from the table updates that row, as the same id below
        // shows.
        third.save();

        List<PrePoint> points = presets("dev-1");
        assertEquals(6, points.size());
        // Still six, still starting at serNum 1: a cleared preset keeps its place in the list,
        // with an empty path.
        assertEquals(1, points.get(0).getSerNum());
        assertEquals(third.getId(), points.get(2).getId());
        assertEquals("", points.get(2).getImgPath());
    }
}
