/*
 * Reuses the enabling task's execute with its flag cleared.
 */
package common.app.core.alarm;

import android.app.Activity;
import android.os.Handler;

import com.CalriLorLibs.play.Cls0723PlayNode;

/** Stops the platform pushing the device's alarms to the phone with the push token. */
public class AlarmDisableTask extends AlarmEnableTask {
    public AlarmDisableTask(Activity activity, String devId, String token, Cls0723PlayNode node, Handler handler) {
        super(activity, devId, token, node, handler);
        // Set after super() returns; execute reads the flag only when it runs, so it sends false.
        enable = false;
    }
}
