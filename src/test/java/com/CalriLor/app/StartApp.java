/*
 * Starts the activity the manifest marks as launcher, after registering a server, a local cloud
 * server and a demo account whose upload settings point at it. It then draws the window, plus any
 * showing dialog, into a PNG.
 */
package com.CalriLor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.Player.Platform;

import app.core.net.api.ApiConfig;
import stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the manifest's launcher activity under Robolectric with the
 * stand-ins up and writes a PNG of what it shows (target/start.png, or -Dstart.png=PATH).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // A server entry answers the launch screen's server lookup with 200 and a local address.
        Platform.get().addServer("www.p2pserver.example", 200, "127.0.0.1", 8080);
        CloudServer cloud = new CloudServer();
        ApiConfig.server.baseUrl = cloud.url();
        cloud.platforms.add("demo");
        cloud.buckets.add("demo");
        Platform.get().addAccount("demo", "demo1234", "Demo User").ossCfg =
                "{\"end_point\":\"" + cloud.url().substring("http://".length()) + "\",\"platform_id\":\"demo\",\"bucket\":\"demo\"}";

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match and throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        ActivityInfo launcher = info.activityInfo;
        Class<? extends Activity> type = Class.forName(launcher.name).asSubclass(Activity.class);
        // setup runs create, start and resume; idling afterwards lets posted work, such as a first
        // dialog, appear before the capture.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels. At xhdpi (2 px per dp) the 360x640
        // dp screen gives roughly a 720x1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog is centred by shifting half the size difference: a 600 px wide dialog on
            // 720 px moves right by 60.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The "start.png" system property overrides the default output path.
        File out = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + launcher.name + "; screen written to " + out.getAbsolutePath());
        cloud.stop();
    }
}
