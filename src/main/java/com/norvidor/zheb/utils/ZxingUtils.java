package com.norvidor.zheb.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes and one-dimensional bar codes with zxing.
 */
public class ZxingUtils {

    /** Share of the QR code's side the logo in its middle takes. */
    private static final float LOGO_RATIO = 0.2f;

    /**
     * A size x size QR code of the content with the logo in its middle (high error correction,
     * so the covered modules can be recovered); null logo draws none.
     */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            throw new IOException("QR code not drawn: " + e.getMessage(), e);
        }
        Bitmap bitmap = toBitmap(matrix);
        if (logo != null) {
            int logoSide = (int) (size * LOGO_RATIO);
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSide, logoSide * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(scaled, (bitmap.getWidth() - scaled.getWidth()) / 2f,
                    (bitmap.getHeight() - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /** A width x height CODE 128 bar code of the content; null when it can't be encoded. */
    public static Bitmap createOneDCode(String content, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
            return toBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
