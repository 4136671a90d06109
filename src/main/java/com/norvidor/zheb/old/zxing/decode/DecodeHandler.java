/*
 * Decodes barcodes from camera preview frames, handling messages on the thread that owns this
 * handler's looper. A capture_decode message carries one frame. The frame is rotated 90 degrees
 * clockwise, cropped to the activity's crop rectangle, and read by a single MultiFormatReader that
 * is configured once with the given hints. The result goes back to the activity's handler: a
 * success message with the Result and a JPEG thumbnail, or a failure message. A capture_quit
 * message stops all further handling and quits the looper.
 */
package com.norvidor.zheb.old.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvidor.base_ui.R;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 解码handler ,通过android消息机制通信
 */
public class DecodeHandler extends Handler {

	private final CaptureActivity activity;
	/**
	 * Once this is false, every later message is ignored, including frames already queued.
	 */
	private boolean running = true;
	/**
	 * The reader is reused for every frame and is reset after each attempt.
	 */
	private final MultiFormatReader multiFormatReader;

	public DecodeHandler(CaptureActivity activity,
			Map<DecodeHintType, Object> hints) {

		multiFormatReader = new MultiFormatReader();

		multiFormatReader.setHints(hints);

		this.activity = activity;
	}

	/**
	 * Renders the cropped region as an ARGB thumbnail, compresses it to JPEG at quality 50, and
	 * stores the bytes under "barcode_bitmap".
	 */
	private static void bundleThumbnail(PlanarYUVLuminanceSource source,
			Bundle bundle) {
		int[] pixels = source.renderThumbnail();
		int width = source.getThumbnailWidth();
		int height = source.getThumbnailHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
		bundle.putByteArray("barcode_bitmap", out.toByteArray());
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
			if (message.what == R.id.capture_decode) {
				// message.obj is the raw preview frame. The rotation below takes its size from the
				// camera's preview size.
				decode((byte[]) message.obj, message.arg1, message.arg2);
			} else if (message.what == R.id.capture_quit) {
				running = false;
				// This ends the message loop of the calling thread, so no later messages are
				// handled.
				Looper.myLooper().quit();
			}
	}

	/**
	 * 根据预览数据解码
	 * 
	 * @param data
	 *            预览数据
	 */
	private void decode(byte[] data, int width, int height) {
		// 将预览数据顺时针旋转90度读取
		Camera.Size cameraSize = activity.getCameraManager().getPreviewSize();
		
		byte[] rotatedData=null;
		// If the preview size is unavailable, nothing is decoded and no reply message is sent.
		if(cameraSize!=null){
			 rotatedData = new byte[data.length];
			for (int y = 0; y < cameraSize.height; y++) {
				for (int x = 0; x < cameraSize.width; x++) {
					// Pixel (x, y) of a W×H frame goes to row x, column H-1-y. For example, with
					// W=4 and H=3, pixel (0,0) lands at index 0*3+3-0-1=2, so the top-left corner
					// moves to the top-right. Only the first W*H luminance bytes are written.
					rotatedData[x * cameraSize.height + cameraSize.height - y - 1] = data[x
							+ y * cameraSize.width];
				}
			}

		// Width and height are swapped so the luminance source sees the rotated dimensions.
		int tmp = cameraSize.width;
		cameraSize.width = cameraSize.height;
		cameraSize.height = tmp;


		// The crop rectangle is applied in rotated coordinates. A null source is treated as a
		// failed decode.
		PlanarYUVLuminanceSource source = buildLuminanceSource(rotatedData,
				cameraSize.width, cameraSize.height);

		Result resultps = null;
		if (source != null) {
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			try {
				// A ReaderException means no barcode was found in this frame. It is swallowed,
				// which leaves resultps null and produces a failure message.
				resultps = multiFormatReader.decodeWithState(bitmap);
			} catch (ReaderException re) {
				
			} finally {
				multiFormatReader.reset();
			}
		}

		// If the activity has no handler, the result or failure is dropped.
		Handler handler = activity.getHandler();
		if (resultps != null) {
			
			if (handler != null) {
				Message message = Message.obtain(handler,
						R.id.capture_decode_succeeded, resultps);
				Bundle bundle = new Bundle();
				bundleThumbnail(source, bundle);
				message.setData(bundle);
				message.sendToTarget();
			}

		} else {
			if (handler != null) {
				Message message = Message.obtain(handler,
						R.id.capture_decode_failed);
				message.sendToTarget();
			}
			
		}
		}
	}

	/**
	 * A factory method to build the appropriate LuminanceSource object based on
	 * the format of the preview buffers, as described by Camera.Parameters.
	 * 
	 * @param data
	 *            A preview frame.
	 * @param width
	 *            The width of the image.
	 * @param height
	 *            The height of the image.
	 * @return A PlanarYUVLuminanceSource instance.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data,
			int width, int height) {

		// Without a crop rectangle, no source is built. The final false argument asks ZXing not to
		// mirror the image horizontally.
		Rect rect = activity.getCropRect();
		if (rect == null) {
			return null;
		}
		// Go ahead and assume it's YUV rather than die.
		return new PlanarYUVLuminanceSource(data, width, height, rect.left,
				rect.top, rect.width(), rect.height(), false);
	}

}
