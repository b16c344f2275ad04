/*
 * Stand-in for the image-selector library's builder (obfuscated e.c.a.f.b_2; not served here):
 * a() builder, l/g/a(boolean) single pick / camera / preview, i(Activity, requestCode) start. It
 * asks the host for an image; the host answers as the library's picker does, with the chosen
 * file paths as a String list under "select_result".
 */
package e.c.a.f;

import android.app.Activity;
import android.content.Intent;

public class b_2 {
    private boolean single;

    public static b_2 a() {
        return new b_2();
    }

    public b_2 l(boolean single) {
        this.single = single;
        return this;
    }

    public b_2 g(boolean useCamera) {
        return this;
    }

    public b_2 a(boolean canPreview) {
        return this;
    }

    public void i(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single), requestCode);
    }
}
