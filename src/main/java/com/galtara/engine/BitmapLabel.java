/*
 * Scales a bitmap to the given width, with height computed as height * width / old width and
 * truncated: a 100x50 bitmap at width 75 becomes 75x37.
 */
package com.galtara.engine;

import android.graphics.Bitmap;

/**
 * A bitmap shown at the given width, its height scaled to keep its shape.
 */
public class BitmapLabel {

	Bitmap bitmap;

	public BitmapLabel(Bitmap bitmap, int width) {
		this.bitmap = Bitmap.createScaledBitmap(bitmap, width,
				bitmap.getHeight() * width / bitmap.getWidth(), true);
	}
}
