/*
 * Sets a rectangle from position and size on each hit test and keeps it, so draw outlines the last
 * tested box with a 3-pixel magenta stroke.
 */
package com.galtara.engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Tests a touch against a box and can outline the last box it tested.
 */
public class Marker {

	Rect box = new Rect();
	Paint paint = new Paint();

	public Marker() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.MAGENTA);
	}

	public boolean hitTest(int x, int y, int width, int height, int touchX, int touchY) {
		box.set(x, y, x + width, y + height);
		// Rect.contains excludes the right and bottom edges: for a box from 0 to 10, 9 hits and 10
		// misses.
		return box.contains(touchX, touchY);
	}

	public void draw(Canvas canvas) {
		canvas.drawRect(box, paint);
	}
}
