/*
 * Robolectric base for MainGame tests on a 360x640dp xhdpi screen, which is 720x1280 pixels at
 * density 2. Each test gets a freshly set-up activity. Touches are injected at the centre of a
 * button or tile. Time is stepped by moving the shadow clock before each updateGame call, so no
 * real thread is needed.
 */
package com.galtara.pianoplayjustin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galtara.engine.MenuButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Launches MainGame and drives it as a player does: touches through the activity, frames of
 * updateGame with the clock moved on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTestBase {

	MainGame game;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(MainGame.class).setup().get();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Goes through the activity's dispatch, so it reaches GameSurface.onTouchEvent like a real
		// touch would.
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tap(MenuButton button) {
		tap(button.x + button.getWidth() / 2f, button.y + button.getHeight() / 2f);
	}

	void tap(NoteBlock block) {
		tap(block.x + block.getBlockWidth() / 2f, block.y + block.getBlockHeight() / 2f);
	}

	/**
	 * The lowest row that still has a black tile.
	 */
	NoteBlock[] activeRow() {
		// Index 0 is taken as the lowest row. A tapped black tile turns COLOR_HIT, so the first
		// row still holding black is the one to play. Returns null once no black remains.
		for (NoteBlock[] row : game.gameBoard.columns) {
			for (NoteBlock block : row) {
				if (block.colorIndex == NoteBlock.COLOR_BLACK) {
					return row;
				}
			}
		}
		return null;
	}

	NoteBlock tile(NoteBlock[] row, int color) {
		for (NoteBlock block : row) {
			if (block.colorIndex == color) {
				return block;
			}
		}
		return null;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Moves the clock 16 ms before each update, matching FRAME_TIME, so 20 frames give the
			// game 320 ms.
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			game.updateGame();
		}
	}

	/**
	 * Taps the black tile of each row, letting the board slide between taps, until the game ends.
	 */
	void playToTheEnd() {
		// The 1000 bound ends the loop even if the game never leaves its game screen.
		for (int i = 0; i < 1000 && game.screenState == game.gameScreen; i++) {
			NoteBlock[] row = activeRow();
			if (row != null) {
				tap(tile(row, NoteBlock.COLOR_BLACK));
			}
			frames(20);
		}
	}

	/**
	 * The texts that one frame draws.
	 */
	List<String> drawnTexts() {
		List<String> texts = new ArrayList<String>();
		Bitmap frame = Bitmap.createBitmap(game.getViewWidth(), game.getViewHeight(), Bitmap.Config.ARGB_8888);
		// Only this drawText overload is recorded; text drawn through other overloads is missed.
		game.onDraw(new Canvas(frame) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	Bitmap drawFrame() {
		Bitmap frame = Bitmap.createBitmap(game.getViewWidth(), game.getViewHeight(), Bitmap.Config.ARGB_8888);
		// A surface's canvas draws bitmaps unscaled
		frame.setDensity(Bitmap.DENSITY_NONE);
		game.onDraw(new Canvas(frame));
		return frame;
	}
}
