/*
 * Converts a Bitmap to PNG bytes and back, so images can be kept as byte arrays.
 */
package com.minemex.healthyhair;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class Utility {

	// Bitmap to PNG bytes
	public static byte[] getBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so compress ignores the quality argument of 0.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
		return stream.toByteArray();
	}

	// PNG bytes to Bitmap
	public static Bitmap getPhoto(byte[] image) {
		return BitmapFactory.decodeByteArray(image, 0, image.length);
	}

}
