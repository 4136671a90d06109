package com.norvidor.zheb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Bitmap helpers: loading, rotating, blurring, saving and water-marking pictures.
 */
public class BitmapUtils {

    /** Water mark text size as a share of the picture's shorter side. */
    private static final float WATER_MARK_TEXT_RATIO = 0.04f;

    /** Decodes a base64 picture (a "data:image/...;base64," prefix is allowed); null when it can't. */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) return null;
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + "base64,".length()) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Loads a long picture from the resources at its own size, with two bytes a pixel. */
    public static Bitmap loadLongPic(Context context, int resId) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /** Decodes the file, scaled down by powers of two until it fits maxWidth x maxHeight. */
    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Draws the view, as it is laid out, into a new bitmap. */
    public static Bitmap getMagicDrawingCache(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The image view's picture turned a quarter clockwise. */
    public static Bitmap rotateClockWise(ImageView imageView) {
        return rotateImage(drawableBitmap(imageView), 90);
    }

    /** The image view's picture turned a quarter anticlockwise. */
    public static Bitmap rotateAntiClockWise(ImageView imageView) {
        return rotateImage(drawableBitmap(imageView), -90);
    }

    private static Bitmap drawableBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A blurred copy of the bitmap: three box-blur passes of the given radius, across and down,
     * which come close to a gaussian blur.
     */
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, clamp(i, length), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int out = src[index(line, clamp(i - r, length), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    /**
     * Saves the bitmap as a PNG into the app's pictures folder and returns its path; null when
     * it can't be written.
     */
    public static String savePicPng(Bitmap bitmap) {
        File file = new File(picturesDir(), "img_" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().substring(0, 8) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the text across the picture at path, repeated diagonally so it can't be cut off, and
     * saves the result as a new JPEG. Returns the new path, or the given one when the picture
     * can't be read or written.
     */
    public static String addTextWaterMark(String path, String text) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(text)) return path;
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return path;
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(0x66, 0x88, 0x88, 0x88));
        paint.setTextSize(Math.max(12f, Math.min(bitmap.getWidth(), bitmap.getHeight()) * WATER_MARK_TEXT_RATIO));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float stepX = bounds.width() + paint.getTextSize() * 3;
        float stepY = paint.getTextSize() * 6;
        canvas.save();
        canvas.rotate(-30, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float diagonal = (float) Math.hypot(bitmap.getWidth(), bitmap.getHeight());
        for (float y = -diagonal; y < diagonal * 2; y += stepY) {
            for (float x = -diagonal; x < diagonal * 2; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
        File file = new File(picturesDir(), "water_" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    private static File picturesDir() {
        Context app = Utils.getApp();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(app.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
