/*
 * Holds a button's position, size and pressed state. The owning game calls hitTest on touches,
 * press and release to switch its background colour, and draw on each frame. It is either a text
 * button or a bitmap button, depending on the constructor used.
 */
package com.galtara.engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

/**
 * A button drawn on the game's canvas: a label on a coloured box, or a bitmap. x and y are its top
 * left corner.
 */
public class MenuButton {

	public float x, y;
	/**
	 * Height of the button's box: the height it was given, or its text's own when that was 0.
	 */
	public int textHeight;
	int width;
	String text;
	BitmapLabel label;
	Paint textPaint = new Paint();
	Paint backgroundPaint = new Paint();
	int backgroundColor;
	int pressedColor;
	boolean pressed;

	/**
	 * A height of 0 sizes the button to its text, whatever width is given.
	 */
	public MenuButton(String text, int textSize, Typeface typeface, int textColor, float x, float y,
			int height, int width, int backgroundColor, GameView game, boolean pressed) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.backgroundColor = backgroundColor;
		// pressedColor starts equal to the background, so a button created pressed looks unpressed
		// until press gives it a colour.
		this.pressedColor = backgroundColor;
		this.pressed = pressed;
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(typeface);
		textPaint.setColor(textColor);
		// textSize is in density units and is turned into pixels by game.scale.
		textPaint.setTextSize(game.scale(textSize));
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Ascent is negative, so descent - ascent is the full line height: ascent -28 and descent
		// 7 give 35.
		this.textHeight = height > 0 ? height : (int) Math.ceil(textPaint.descent() - textPaint.ascent());
		// The given width is used only when a height is given; otherwise the text's measured width
		// is used.
		this.width = height > 0 ? width : (int) Math.ceil(textPaint.measureText(text));
	}

	public MenuButton(BitmapLabel label, float x, float y, GameView game, boolean pressed) {
		this.label = label;
		this.x = x;
		this.y = y;
		this.pressed = pressed;
		this.textHeight = label.bitmap.getHeight();
		this.width = label.bitmap.getWidth();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return textHeight;
	}

	public boolean hitTest(MotionEvent event) {
		// The range is half-open: with x 10 and width 50, touches from 10 up to but not including
		// 60 hit.
		return event.getX() >= x && event.getX() < x + width
				&& event.getY() >= y && event.getY() < y + textHeight;
	}

	/**
	 * Shows the given background colour until release().
	 */
	public void press(int color) {
		pressed = true;
		pressedColor = color;
	}

	public void release() {
		pressed = false;
	}

	public void draw(Canvas canvas) {
		// Bitmap buttons return here and ignore the pressed state.
		if (label != null) {
			canvas.drawBitmap(label.bitmap, x, y, null);
			return;
		}
		backgroundPaint.setColor(pressed ? pressedColor : backgroundColor);
		canvas.drawRect(x, y, x + width, y + textHeight, backgroundPaint);
		// Centres the text vertically: with height 50, ascent -28 and descent 7, the baseline is y
		// + 35.5, leaving 7.5 above and below.
		canvas.drawText(text, x + width / 2f,
				y + (textHeight - textPaint.descent() - textPaint.ascent()) / 2f, textPaint);
	}
}
