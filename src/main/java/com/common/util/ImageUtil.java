/*
 * Loads image files into bitmaps with the platform's bitmap decoder, at full size.
 */
package com.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {
    /** The picture in the file; null when it is none. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
