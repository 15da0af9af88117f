package com.ixreren.contractor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture for upload.
 */
public class BitmapUtils {

	/**
	 * Writes a JPEG copy of the picture, halving its size until it is under 1 MiB, beside the original, and returns the
	 * copy's path; the original path when the picture can't be read.
	 */
	public static String compressImageUpload(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		File out = new File(path + ".upload.jpg");
		try {
			do {
				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				if (bitmap == null) {
					return path;
				}
				FileOutputStream fos = new FileOutputStream(out);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();
				bitmap.recycle();
				options.inSampleSize *= 2;
			} while (out.length() > 1048576);
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		}
		return out.getAbsolutePath();
	}
}
