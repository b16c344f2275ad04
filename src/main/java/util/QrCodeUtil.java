/*
 * Reads a QR code from an image file by decoding the bitmap, copying its pixels and running the
 * ZXing QR reader over a binarized copy. Draws text as a QR bitmap by asking ZXing for a module
 * matrix at the requested size and painting each cell. Both return null on failure and log the
 * reason to LogUtil, except for a file that is no image, which gives null without a log line.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** Reads the QR code in a picture file, and draws text as a QR code. */
public class QrCodeUtil {
    /** The code's content, or null when the file is no picture or holds no readable QR code. */
    public static Result decodeFile(String path) {
        // BitmapFactory returns null for a missing or unreadable file, which ends the method
        // before any pixel work.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row after row; a 1000x1000 picture needs a million ints, about 4
        // MB, on top of the bitmap.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white by local thresholds, which
            // copes with uneven light; QRCodeReader reads QR codes only, so another barcode type
            // ends in NotFoundException.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException | ChecksumException | FormatException e) {
            LogUtil.log("QrCodeUtil: no QR code in " + path);
            return null;
        }
    }

    /** The text as a black-on-white QR code of size x size pixels (UTF-8). */
    public static Bitmap encode(String text, int size) {
        try {
            // The requested width and height are the output size, and ZXing scales the modules and
            // the quiet zone to fill it; the UTF-8 hint lets non-ASCII text be encoded.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // matrix.get takes x then y while the array is row-major, hence y * size + x:
                    // with size 200, the cell at x 3, y 1 lands at index 203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            LogUtil.log("QrCodeUtil: " + e);
            return null;
        }
    }
}
