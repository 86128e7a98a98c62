/*
 * Bitmap helpers for loading images from files at a reduced size and for clipping bitmaps to
 * rounded corners. decodeSampledBitmap first reads only the image bounds with getImageSize, turns
 * them into a power-free integer scale with calculateInSampleSize, then decodes at that scale with
 * decodeBitmapFile. Every file-reading path opens the file read-only, closes it in finally, and
 * returns null when it cannot be opened or decoded.
 */
package com.talvomex.www.hd.Help;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ImageUtils {

    public static int toCompressedSize(int size) {
        // Scales by 1/32 and truncates, e.g. 1000 gives 31.
        return (int) (size * 0.03125f);
    }

    /**
     * boundary is the image's actual size and initialWidth/initialHeight the requested size, as
     * decodeSampledBitmap passes them; e.g. a 4000x3000 image requested at 1000x1000 gives ratios
     * 4 and 3, so 4, while an image that fits on both sides stays at 1.
     */
    public static int calculateInSampleSize(final Point boundary, final int initialWidth, final int initialHeight) {
        final int width = boundary.x;
        final int height = boundary.y;

        int inSampleSize = 1;

        if (width > initialWidth || height > initialHeight) {
            // Calculate ratios of height and width to requested height and
            // width

            final int heightRatio = Math.round((float) height / (float) initialHeight);
            final int widthRatio = Math.round((float) width / (float) initialWidth);

            // Choose the larger ratio as inSampleSize value.
            inSampleSize = Math.max(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * Paints an opaque white rounded rectangle into a mask, draws the source, then draws the mask
     * with DST_IN, which keeps source pixels only where the mask is opaque, so the corners become
     * transparent.
     */
    public static Bitmap toRoundedCorners(final Bitmap bitmap, final float radius) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF); // 白色填充画笔

        final Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(mask);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        final Bitmap ret = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvasRet = new Canvas(ret);

        canvasRet.drawBitmap(bitmap, 0, 0, null);
        canvasRet.drawBitmap(mask, 0, 0, paint);

        // The input bitmap is recycled here, so callers hand over ownership and must not draw or
        // reuse it afterward.
        bitmap.recycle();
        mask.recycle();

        return ret;
    }

    public static Bitmap decodeSampledBitmap(final File file, final int reqWidth, final int reqHeight) {
        return decodeSampledBitmap(file.getAbsolutePath(), reqWidth, reqHeight);
    }

    public static Bitmap decodeBitmapFile(final String filePath, final int sampleSize) {
        Bitmap result = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inSampleSize = sampleSize;

        RandomAccessFile input = null;
        try {
            // Decoding goes through the file descriptor of a read-only RandomAccessFile; an
            // IOException is swallowed and the result stays null, as it also does when the data is
            // not a decodable image.
            input = new RandomAccessFile(filePath, "r");
            result = BitmapFactory.decodeFileDescriptor(input.getFD(), null, options);
        } catch (final IOException ignore) {
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (final IOException ignore) {
            }
        }
        return result;
    }

    public static Bitmap decodeSampledBitmap(final String filePath, final int reqWidth, final int reqHeight) {
        final Point size = getImageSize(filePath);
        return size == null ? null : decodeBitmapFile(filePath, calculateInSampleSize(size, reqWidth, reqHeight));
    }

    public static Point getImageSize(final String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decoder only fills outWidth and outHeight without allocating
        // pixels, so this stays cheap even for very large images.
        options.inJustDecodeBounds = true; // Only read the image bounds
        RandomAccessFile input = null;
        try {
            input = new RandomAccessFile(filePath, "r");
            BitmapFactory.decodeFileDescriptor(input.getFD(), null, options);
            return new Point(options.outWidth, options.outHeight);
        } catch (final IOException error) {
            Log.d("ImageUtils", error.getMessage(), error);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (final IOException error) {
                Log.d("ImageUtils", error.getMessage(), error);
            }
        }
        return null;
    }

}
