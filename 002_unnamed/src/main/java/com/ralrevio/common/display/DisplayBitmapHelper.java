/*
 * Saves bitmaps as PNG files, loads them back from a path and scales them to a given size. Saving
 * never overwrites an existing file. It deletes the file it created when opening or encoding
 * fails. All methods are static and share only the logger.
 */
package com.ralrevio.common.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ralrevio.common.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DisplayBitmapHelper {

	private static final Logger logger = new Logger("DisplayBitmapHelper");

	public static boolean save(Bitmap bmp, File file) {
		logger.d("save", file);

		if (!file.exists()) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				// Quality 100 has no effect on lossless PNG. A false result means encoding failed.
				if (bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					return true;
				}
				logger.e("save compress failed", file);
				// Removes the empty or partial file so that a later save can get past the exists
				// check.
				file.delete();
				return false;
			} catch (FileNotFoundException e) {
				logger.e("save", e.getMessage());
				e.printStackTrace();
				file.delete();
				return false;
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					logger.e("save", e.getMessage());
					e.printStackTrace();
				}
			}
		} else { 
			logger.e("save cannot save, file exists", file);
			return false;
		}
	}


	public static Bitmap load(File file) {
		return load(file.getAbsolutePath());
	}

	public static Bitmap load(String filepath) {
		logger.d("load", filepath);
		Bitmap bmp = BitmapFactory.decodeFile(filepath);
		return bmp;
	}

	/**
	 * The parameters come height first, then width.
	 */
	public static Bitmap resize(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// The two factors are computed separately, so aspect ratio is not kept. For example,
		// 200x100 resized to width 100 and height 100 gives scaleWidth 0.5 and scaleHeight 1.0.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}

}
