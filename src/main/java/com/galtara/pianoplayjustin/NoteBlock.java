/*
 * A single rectangular tile that eases its y toward a target position and paints itself in one of
 * four colours chosen by colorIndex. update applies velocity and acceleration, then steps y toward
 * targetY by speed. setTargetAndSpeed sets a new goal, while setY jumps straight to a position.
 * Width and height are the board size divided by blocks_per_row, and hit testing and the optional
 * overlay go through a Marker.
 */
package com.galtara.pianoplayjustin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import com.galtara.engine.GameView;
import com.galtara.engine.Marker;

public class NoteBlock {

	public float x, y;
	public float velocityX = 0;
	public float velocityY = 0;
	public float accelerationX = 0;
	public float accelerationY = 0;	
	GameView game;
	Marker marker = new Marker();
	public int colorIndex = 0;
	static int COLOR_BLACK = 0;
	static int COLOR_WHITE = 1;
	static int COLOR_RED = 2;
	static int COLOR_HIT = 3;
	/**
	 * One Paint per colour index, built for each block in the constructor; a colorIndex outside 0
	 * to 3 matches none and draws no rectangle.
	 */
	Paint [] paints = new Paint[4];	
	
	int targetY;
	int speed;
	boolean started = false;

	
	public NoteBlock(float x, float y, GameView game, int colorIndex) {
		this.game = game;
		this.x = x;
		this.y = y;
		this.targetY = (int)y;
		this.colorIndex = colorIndex;
		paints[COLOR_BLACK] = new Paint();
		paints[COLOR_BLACK].setColor(game.getResources().getColor(R.color.black));		
		paints[COLOR_WHITE] = new Paint();
		paints[COLOR_WHITE].setColor(game.getResources().getColor(R.color.white));
		paints[COLOR_RED] = new Paint();
		paints[COLOR_RED].setColor(game.getResources().getColor(R.color.red));
		paints[COLOR_HIT] = new Paint();
		paints[COLOR_HIT].setColor(game.getResources().getColor(R.color.color1));
	}

	/**
	 * Position uses the velocity from before this step's acceleration. Example: y 100, targetY 130
	 * and speed 20 move y to 120; the 10-pixel gap is within speed, so y snaps to 130. With speed
	 * 0, y moves only through velocity.
	 */
	public void update() {
		x += velocityX;
		y += velocityY;
		velocityX += accelerationX;
		velocityY += accelerationY;
		if (y > targetY)
			y -= speed;
		else if (y < targetY)
			y += speed;		
		if (Math.abs(y - targetY) <= speed)
			y = targetY;
	}

	/**
	 * Jumps without sliding, since the target moves with y; targetY keeps only the integer part.
	 */
	public void setY(float y) {
		this.y = y;
		this.targetY = (int) y;
	}
	public void setTargetAndSpeed(int targetY, int speed) {
		this.started = true;
		this.speed = speed;
		this.targetY = targetY;
	}

	public void draw(Canvas canvas) {
		for (int i=0; i<paints.length; i++) {
			if (i==colorIndex) {
				// Only the paint matching colorIndex is drawn.
				canvas.drawRect(x, y, x + getBlockWidth(), y + getBlockHeight(), paints[i]);
			}
		}
		if (game.markerVisible) {
			marker.draw(canvas);
		}
	}

	/**
	 * Tests the touch point, truncated to ints, against the block's current rectangle through the
	 * marker.
	 */
	public boolean hitTest(MotionEvent event) {
		return marker.hitTest((int) x, (int) y, getBlockWidth(), getBlockHeight(),
				(int) event.getX(), (int) event.getY());
	}

	public int getBlockHeight() {
		return game.getBoardHeight()/ game.getResources().getInteger(R.integer.blocks_per_row);
	}
	public int getBlockWidth() {
		return game.getBoardWidth()/ game.getResources().getInteger(R.integer.blocks_per_row);
	}

	public void setStateHit() {
		colorIndex = COLOR_HIT;		
	}	
	public void setStateRed() {
		colorIndex = COLOR_RED;		
	}

}
