/*
 * Decodes a bitmap resource and wraps it in a drawable whose pixels are recoloured by one colour
 * filter.
 */
package com.ralrevio.common.img;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

public class BitmapHelper {
	
	public static BitmapDrawable getTintedBitmapDrawable(Context context, int srcId, int color) {
		final Resources resources = context.getResources();
		final Bitmap bitmap = BitmapFactory.decodeResource(resources, srcId);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
		// SRC_ATOP paints the colour only over non-transparent pixels, so the image's shape and
		// alpha are kept.
		bitmapDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		return bitmapDrawable;
	}

}
