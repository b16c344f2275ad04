/*
 * Sends an app-version query through CloudService to a local CloudServer holding versions 5 and 7.
 * It checks that only a newer version comes back: asking with 6 returns version 7, and asking with
 * 7 returns an empty array.
 */
package core.base.net.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.core.net.api.ApiConfig;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceTest {

    @Test
    public void updateQueryAnswersTheNewestVersionOnlyWhenItIsNewer() throws Exception {
        CloudServer cloud = new CloudServer();
        // Static field, so the local address stays set after this test.
        ApiConfig.server.baseUrl = cloud.url();
        cloud.versions.add(JSON.parseObject("{\"version\":5,\"force\":1}"));
        cloud.versions.add(JSON.parseObject("{\"version\":7,\"force\":2}"));
        try {
            ResponseNewBaseDictionary older = query(6);
            assertEquals(200, older.code);
            assertEquals(7, JSON.parseArray(older.data.toString()).getJSONObject(0).getIntValue("version"));
            assertEquals("[]", query(7).data.toString());
        } finally {
            // Stops the server in finally so it shuts down even when an assert fails.
            cloud.stop();
        }
    }

    /**
     * The reply comes as msg.obj through a Handler on the paused main looper. The loop sleeps 50
     * ms and idles the looper up to 100 times, about 5 seconds, and returns null if nothing
     * arrived.
     */
    private static ResponseNewBaseDictionary query(int version) throws InterruptedException {
        AtomicReference<Object> reply = new AtomicReference<>();
        CloudService.getInstance().postJson("1.0.1", "/ota/app/ver/query", "{\"version\":" + version + "}",
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        reply.set(msg.obj);
                    }
                });
        for (int i = 0; i < 100 && reply.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (ResponseNewBaseDictionary) reply.get();
    }
}
