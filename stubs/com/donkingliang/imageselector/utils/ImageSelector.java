/*
 * Stand-in for the image-selector library's builder (ImageSelector 2.x, not served here):
 * builder(), setSingle / useCamera / canPreview, start(Activity, requestCode). It asks the host
 * for an image; the host answers as the library's picker does, with the chosen file paths as a
 * String list under SELECT_RESULT.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /**
         * The argument is ignored here, while the library's own picker would show a camera entry.
         */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        /**
         * This starts the system's content picker rather than the library's own image grid.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single), requestCode);
        }
    }
}
