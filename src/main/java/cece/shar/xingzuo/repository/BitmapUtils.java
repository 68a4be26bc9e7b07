package cece.shar.xingzuo.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Saves the bitmap as a PNG in the public Pictures folder and adds it to the media index, so
     * the gallery shows it. Returns the file, or null when it cannot be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond time stamp gives each save its own file name.
        File file = new File(dir, "head_" + System.currentTimeMillis() + ".png");
        // The folder is created first so the stream can open even where it did not yet exist.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Scanning lets the gallery list the new file without waiting for a rescan.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file;
    }

    /**
     * Box blur of the given radius (1 to 25) on a copy scaled by scale (0 to 1], brought back to
     * the source size.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius, float scale) {
        // Example: a 1000x600 source at scale 0.25 is blurred as a 250x150 copy. At least 1x1 is
        // always kept.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // copy(..., true) gives a mutable bitmap, which setPixels needs.
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, Math.min(25, radius));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        // The first pass runs along rows into pass, the second along columns back into pixels.
        boxBlur(pixels, pass, width, height, r, 1, width);
        boxBlur(pass, pixels, height, width, r, width, 1);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    // Averages each line of `length` pixels (step apart) over a window of 2r+1; `lines` lines,
    // each starting lineStep after the previous one.
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // The window is clipped at the edges: with r 2, pixel 0 averages 3 pixels, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[start + k * step];
                    // >>> keeps alpha in 0 to 255, where >> would carry the sign bit.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
    }
}
