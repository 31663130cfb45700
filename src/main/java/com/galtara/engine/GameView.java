/*
 * Base activity for games drawn on a SurfaceView. A subclass overrides the empty hooks, and the
 * inner GameSurface owns the frame thread. The first non-zero layout size runs initResources once;
 * until then, touches are dropped and frames skip update and draw. initResources and each frame's
 * update and draw all hold the GameView instance's lock.
 */
package com.galtara.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

/**
 * An activity that shows one full-screen surface and runs a game on it. initResources() runs once
 * the surface's size is known; while the surface exists a game thread calls updateGame() and draws
 * each frame through onDraw(Canvas), shifted by offsetX and offsetY. Touches reach onTouch and the
 * back key reaches onBack.
 */
public class GameView extends Activity {

	/**
	 * The game itself, handed on to the objects that need it.
	 */
	public GameView context = this;
	public Activity activity;
	public boolean markerVisible = false;
	/**
	 * The offset is applied by translate to every frame before onDraw. Coordinates passed to
	 * onTouch are raw view coordinates and are not shifted.
	 */
	public float offsetX = 0, offsetY = 0;

	/**
	 * Milliseconds the game thread waits between frames.
	 */
	static final int FRAME_TIME = 16;

	GameSurface view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		view = new GameSurface(this);
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		// The default finish() is not called, so the back key closes the activity only if onBack
		// does so.
		onBack();
	}

	public void initResources() {
	}

	public void updateGame() {
	}

	public void onDraw(Canvas canvas) {
	}

	public void onTouch(float touchX, float touchY, MotionEvent event) {
	}

	public void onBack() {
	}

	public int getViewWidth() {
		return view.getWidth();
	}

	public int getViewHeight() {
		return view.getHeight();
	}

	/**
	 * The board fills the view.
	 */
	public int getBoardWidth() {
		return getViewWidth();
	}

	public int getBoardHeight() {
		return getViewHeight();
	}

	/**
	 * Turns density-independent units into pixels.
	 */
	public int scale(float units) {
		// Adding 0.5 before the cast rounds positive results: 7 units at density 1.5 give 10.5 +
		// 0.5, which becomes 11 pixels.
		return (int) (units * getResources().getDisplayMetrics().density + 0.5f);
	}

	class GameSurface extends SurfaceView implements SurfaceHolder.Callback, Runnable {

		volatile boolean initialised = false;
		volatile boolean running = false;
		Thread thread;

		GameSurface(Context context) {
			super(context);
			getHolder().addCallback(this);
			setFocusable(true);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// Runs only on the first non-zero size; later size changes keep the resources built
			// for the first size.
			if (!initialised && w > 0 && h > 0) {
				synchronized (GameView.this) {
					initResources();
				}
				initialised = true;
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (initialised) {
				onTouch(event.getX(), event.getY(), event);
			}
			// Consumes every event, even before init, so the later events of the gesture keep
			// arriving.
			return true;
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			running = true;
			thread = new Thread(this, "GameThread");
			thread.start();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			running = false;
			boolean joined = false;
			// Retries join after an interruption, so this never returns while the thread may still
			// draw on the surface being destroyed.
			while (!joined) {
				try {
					thread.join();
					joined = true;
				} catch (InterruptedException e) {
				}
			}
		}

		@Override
		public void run() {
			while (running) {
				if (initialised) {
					// lockCanvas can return null; updateGame still runs in that case, so the game
					// advances without drawing that frame.
					Canvas canvas = getHolder().lockCanvas();
					synchronized (GameView.this) {
						updateGame();
						if (canvas != null) {
							canvas.save();
							canvas.translate(offsetX, offsetY);
							onDraw(canvas);
							canvas.restore();
						}
					}
					if (canvas != null) {
						getHolder().unlockCanvasAndPost(canvas);
					}
				}
				try {
					// The sleep is fixed and comes after each frame's work, so one loop lasts 16
					// ms plus the work time.
					Thread.sleep(FRAME_TIME);
				} catch (InterruptedException e) {
					running = false;
				}
			}
		}
	}
}
