/*
 * Runs a portrait tap-the-note piano game on the engine's GameView, with three screens (menu,
 * game, over) chosen by screenState; that one value picks the branch taken by onTouch, onDraw,
 * updateGame and onBack. initResources must run before any drawing or touch handling, because it
 * builds every sound, paint, rectangle, bitmap and button, plus the BlockColumnManager that the
 * other methods dereference. A song button sets songIndex and songTitle and calls startGame, which
 * loads that song's column masks and resets the counters; each correct tap plays the song's next
 * pitch, advances the lyric and moves the board down. A wrong tap, or a black block in column 0
 * passing the bottom edge, ends the run; endDelay frames later endGame stores the best time, may
 * post it to a remote server and shows the over screen. adCounter, raised by presses, decides when
 * an interstitial is loaded and when it is shown.
 */
package com.galtara.pianoplayjustin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.galtara.engine.BitmapLabel;
import com.galtara.engine.GameView;
import com.galtara.engine.MenuButton;
import com.galtara.engine.ScoreStore;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The song arrays read here (loveSongPitches, loveSongLyrics, loveSongColumns, boySongPitches,
 * boySongLyrics, boySongColumns, notePitches, lyrics, noteKeyMasks) are not declared in this
 * class; they come by inheritance, through GameView or the implemented song interfaces. Each
 * song's pitch and lyric arrays are indexed separately, so they need not have the same length.
 */
public class MainGame extends GameView implements LoveSongData, BoySongData, PianoSong {	

	/**
	 * SoundPool id filled by initResources; every button release on the menu and over screens
	 * plays it.
	 */
	int clickSoundId;
	// Sound Pool Ids
	int[] noteSoundIds;
	/**
	 * Played by endGame on a win, and by saveScore when a higher-is-better score beats the stored
	 * one.
	 */
	int successSoundId;
	/**
	 * Checked against 0 before playing, the same way note slots with no loaded sample are skipped.
	 */
	int gameOverSoundId;
	/**
	 * Created with a limit of five streams, so at most five click, note or result sounds overlap
	 * at once.
	 */
	SoundPool soundPool;
	/**
	 * Shared by the vote and top-scores dialogs; it points at the web view of whichever dialog
	 * opened last.
	 */
	WebView webView;
	/**
	 * Created in onCreate only when the ad unit string is non-empty; otherwise it stays null.
	 */
	InterstitialAd interstitialAd;
	AdRequest adRequest;
	/**
	 * Set in startGame from an integer resource; the board speed is this divided by 10 with
	 * integer division, so a resource value of 25 gives speed 2.
	 */
	int timedStartingSpeed;

	// Song starts and vote presses, counted to pace the interstitial ad
	int adCounter = 3;
	/**
	 * Drawn at its decoded size, centered horizontally at the top of the game screen, over the
	 * black fill.
	 */
	Bitmap backgroundBitmap;
		
	/**
	 * Note block manager object. This handles the logic for the game board.
	 */
	BlockColumnManager gameBoard;
	
	/**
	 * The amount of frames the game waits between when the game board is
	 * cleared to ending the game.
	 */
	int endDelay = 40;
	
	/**
	 * Paints.
	 */
	Paint bgPaint = new Paint();
	Paint blackPaint = new Paint();
	Paint whitePaint = new Paint();
	Paint color1Paint = new Paint();
	Paint strokePaint = new Paint();
	Paint bitmapPaint = new Paint();
	Paint selectTextPaint = new Paint();
	Paint smallColor1TextPaint = new Paint();
	Paint helloTextPaint = new Paint();
	Paint nameTextPaint = new Paint();
	Paint bigTextPaint = new Paint();
	Paint greySmallTextPaint = new Paint();
	Paint instructionTextPaint = new Paint();
	Paint instruction2TextPaint = new Paint();
	/**
	 * Center-aligned, so the x passed with the time string is the middle of the view, not its left
	 * edge.
	 */
	Paint timeBoxTextPaint = new Paint();
	Paint lineGreyPaint = new Paint();
	/**
	 * Center-aligned, so lyrics are drawn with x at the view's horizontal middle.
	 */
	Paint noteTextPaint = new Paint();
	Paint finishBitmapPaint = new Paint();
	Paint titleSmallPaint = new Paint();
	Paint rightTextPaint = new Paint();
	/**
	 * Center-aligned; the over-screen labels pass each button's center x, or the view center, as
	 * x.
	 */
	Paint scoreSmallPaint = new Paint();
	Paint scoreBigPaint = new Paint();
	Paint bestPaint = new Paint();
	Paint timePaint = new Paint();

	/**
	 * Rectangles.
	 */
	Rect selectRect = new Rect();
	/**
	 * Not used as a real rectangle: initResources overwrites right and bottom with the text width
	 * and height, and onDraw reads only left and top as the text origin.
	 */
	RectF selectRectF = new RectF();
	Rect bgRect = new Rect();
	Rect lineRect = new Rect();
	Rect cursorRect = new Rect();
	/**
	 * Same pattern as selectRectF: top is shifted so the lyric text sits vertically centered in
	 * cursorRect, and bottom holds the text height, not an edge.
	 */
	RectF cursorRectF = new RectF();
	Rect progressRect = new Rect();
	Rect headerRect = new Rect();
	/**
	 * Same pattern again, with top centering the title text inside the thin black header bar.
	 */
	RectF headerRectF = new RectF();
	Rect instructionRect = new Rect();
	Rect instructionTextRect = new Rect();
	Rect boardRect = new Rect();
	Rect unusedRect = new Rect();
	/**
	 * The rounded timer box at the top center of the game screen; onDraw also uses its height as
	 * the timer text baseline.
	 */
	RectF roundRect = new RectF();
	Rect bestRect = new Rect();
	/**
	 * Same pattern as selectRectF, used to place the best-time text inside bestRect on the over
	 * screen.
	 */
	RectF bestRectF = new RectF();

	/**
	 * While showInstructions is true, updateGame neither advances the timer nor checks for misses,
	 * and onDraw shows the instruction panel; the first touch-down on the board clears it. While
	 * touchStarted is true, every game-screen touch event resets elapsedTime to 0; it turns false
	 * on the first ACTION_UP.
	 */
	boolean showInstructions = true, touchStarted = true;
	/**
	 * Shown in quotes in the header, sent as the topic field by submitScore, and, with spaces
	 * removed, used in the top-scores page path.
	 */
	String songTitle;

	/**
	 * Only these three values are ever assigned to screenState; any other value would leave every
	 * branch of onTouch, onDraw and updateGame idle.
	 */
	final int menuScreen = 0, gameScreen = 1, overScreen = 2;
	int screenState = menuScreen;

	/**
	 * Used to count frames the game waits after the board was cleared to when
	 * the game ends.
	 */
	int endCounter = 0;

	/**
	 * Controls whether the end game screen is displayed or not.
	 */
	boolean gameEnded = false, gameWon = false, gameComplete = false;

	// Scores
	// Timed Mode
	private long lastTickTime;
	/**
	 * Together with lastTickTime this measures wall time between frames in milliseconds;
	 * SystemClock.elapsedRealtime keeps counting through device sleep.
	 */
	private long currentTickTime = SystemClock.elapsedRealtime();
	
	/**
	 * Milliseconds of play in the current run, shown through getElapsedTime and saved as the run's
	 * score on a win.
	 */
	int elapsedTime = 0;

	/**
	 * Best times for each game type.
	 */
	int[] bestTimes = new int[4];
	
	// Changing Lyrics
	int noteIndex = 0;
	
	// Note pitch position
	int notePosition = 0;
	/**
	 * 0, 1 or 2 selects the song's pitch, lyric and column arrays; the same number, as a string
	 * such as "1", is the ScoreStore key for that song's best time.
	 */
	int songIndex = 0;

	/**
	 * The only game type in use; gameType is always set to it, so bestTimes[gameType] always
	 * refers to slot 0.
	 */
	final int timedMode = 0;
	final int[] titleIds = new int[]{R.string.Timed};
	int gameType = 0;

	/**
	 * Holds the player's name under the key "NAME1"; the menu shows it, falling back to "Guest"
	 * when it is unset.
	 */
	SharedPreferences prefs;

	/**
	 * Used for background bitmaps.
	 */
	Bitmap titleBitmap;
	Bitmap bottomBitmap;
	Bitmap finishBitmap;
	/**
	 * Decoded at the default density and then rescaled to a size derived from the view width, so
	 * the source image's density folder does not change the final size.
	 */
	BitmapFactory.Options titleOptions;
	BitmapFactory.Options finishOptions;
	
	/**
	 * Menu Buttons
	 */
	MenuButton babyButton;
	MenuButton boyfriendButton;
	MenuButton whereButton;
	MenuButton voteButton;
	MenuButton shareButton;
	/**
	 * The second and third share, rate, change and more buttons are text labels under the icon
	 * buttons; pressing a label highlights the icon button, and releasing over a label opens the
	 * same dialog as the icon.
	 */
	MenuButton shareButton2;
	MenuButton shareButton3;
	MenuButton rateButton;
	MenuButton rateButton2;
	MenuButton rateButton3;
	MenuButton changeButton;
	MenuButton changeButton2;
	MenuButton changeButton3;
	MenuButton moreButton;
	MenuButton moreButton2;
	MenuButton moreButton3;
	MenuButton logoButton;
	MenuButton homeButton;
	MenuButton replayButton;
	MenuButton topScoresButton;

	/**
	 * Converts milliseconds to seconds with at least three integer digits and exactly three
	 * decimals, for example 12345 gives "012.345" and 0 gives "000.000". The separator is forced
	 * to '.', so a locale that uses a comma still produces the same text; values of 1000 seconds
	 * or more simply get more integer digits.
	 */
	public String formatTime(int timeMs) {
		DecimalFormat df = new DecimalFormat("000.000");
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(decimalFormatSymbols);
		double time = (double) timeMs / 1000;
		return df.format(time);
	}

	/**
	 * Posts the ad load to the UI thread through AdLoadRunnable, so it runs there whatever thread
	 * calls this method.
	 */
	public void loadAd() {
		runOnUiThread(new AdLoadRunnable(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galtara.engine.GameView#onTouch(float, float,
	 * android.view.MotionEvent)
	 */
	@Override
	public synchronized void onTouch(float touchX, float touchY, MotionEvent event) {
		// Menu screen: ACTION_DOWN only highlights buttons, and all actions fire on ACTION_UP, so
		// a press counts only when the finger is lifted over a button.
		if (screenState == menuScreen) {
			// Song and vote presses raise adCounter on the way down; the song branches check the
			// new value on the way up.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (babyButton.hitTest(event)) {
					babyButton.press(getResources().getColor(R.color.color1));
					adCounter++;
				}
				if (boyfriendButton.hitTest(event)) {
					boyfriendButton.press(getResources().getColor(R.color.color1));
					adCounter++;
				}
				if (whereButton.hitTest(event)) {
					whereButton.press(getResources().getColor(R.color.color1));
					adCounter++;
				}
				if (voteButton.hitTest(event)) {
					voteButton.press(getResources().getColor(R.color.white));
					adCounter++;
				}
				if (moreButton.hitTest(event)) {
					moreButton.press(getResources().getColor(R.color.color1));
				}
				if (moreButton2.hitTest(event)) {
					moreButton.press(getResources().getColor(R.color.color1));
				}
				if (moreButton3.hitTest(event)) {
					moreButton.press(getResources().getColor(R.color.color1));
				}
				if (rateButton.hitTest(event)) {
					rateButton.press(getResources().getColor(R.color.color1));
				}
				if (rateButton2.hitTest(event)) {
					rateButton.press(getResources().getColor(R.color.color1));
				}
				if (rateButton3.hitTest(event)) {
					rateButton.press(getResources().getColor(R.color.color1));
				}
				if (shareButton.hitTest(event)) {
					shareButton.press(getResources().getColor(R.color.color1));
				}
				if (shareButton2.hitTest(event)) {
					shareButton.press(getResources().getColor(R.color.color1));
				}
				if (shareButton3.hitTest(event)) {
					shareButton.press(getResources().getColor(R.color.color1));
				}
				if (changeButton.hitTest(event)) {
					changeButton.press(getResources().getColor(R.color.color1));
				}
				if (changeButton2.hitTest(event)) {
					changeButton.press(getResources().getColor(R.color.color1));
				}
				if (changeButton3.hitTest(event)) {
					changeButton.press(getResources().getColor(R.color.color1));
				}
			}

			// Every button is released first, whatever was pressed, so no highlight can stay on
			// after the finger lifts.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				babyButton.release();
				boyfriendButton.release();
				whereButton.release();
				voteButton.release();
				moreButton.release();
				moreButton2.release();
				moreButton3.release();
				rateButton.release();
				rateButton2.release();
				rateButton3.release();
				shareButton.release();
				shareButton2.release();
				shareButton3.release();
				changeButton.release();
				changeButton2.release();
				changeButton3.release();
				
				// The hit test repeats on the up event, so dragging off a button before lifting
				// cancels it.
				if (babyButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
		    		// adCounter starts at 3, so the first song press raises it to 4 on ACTION_DOWN
		    		// and shows the interstitial that onCreate preloaded, then resets it to 0. The
		    		// next three counted presses raise it to 1, 2 and 3; at 3 a new ad is loaded,
		    		// and the press after that reaches 4 and shows it, so ads appear on every
		    		// fourth counted press.
		    		if (adCounter == 4) {
		    			showAd();
		    			adCounter = 0;
		    		}
		    		if (adCounter == 3) {
		    			loadAd();
		    		}
					// Each song button sets the same three values before startGame, which reads
					// gameType and songIndex to pick the song's notes.
					gameType = timedMode;
					songIndex = 0;
					songTitle = "BABY";
					startGame();
				}
				if (boyfriendButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
		    		if (adCounter == 4) {
		    			showAd();
		    			adCounter = 0;
		    		}
		    		if (adCounter == 3) {
		    			loadAd();
		    		}
					gameType = timedMode;
					songIndex = 1;
					songTitle = "BOYFRIEND";
					startGame();
				}
				if (whereButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
		    		if (adCounter == 4) {
		    			showAd();
		    			adCounter = 0;
		    		}
		    		if (adCounter == 3) {
		    			loadAd();
		    		}
					gameType = timedMode;
					songIndex = 2;
					songTitle = "WHERE ARE U NOW";
					startGame();
				}
				// Vote presses add to adCounter on the way down, but this branch does not check it
				// or show an ad.
				if (voteButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showVoteDialog();
				}
				if (rateButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showRateDialog();
				}
				if (rateButton2.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showRateDialog();
				}
				if (rateButton3.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showRateDialog();
				}
				if (shareButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showShareDialog();
				}
				if (shareButton2.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showShareDialog();
				}
				if (shareButton3.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showShareDialog();
				}
				if (moreButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showMoreDialog();
				}
				if (moreButton2.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showMoreDialog();
				}
				if (moreButton3.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showMoreDialog();
				}
				if (changeButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showNameDialog();
				}
				if (changeButton2.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showNameDialog();
				}
				if (changeButton3.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showNameDialog();
				}
				// The logo is hit-tested only on release; it is never pressed, so it has no
				// highlight.
				if (logoButton.hitTest(event)) {
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
					this.showAboutDialog();
				}

			}

			else if(event.getAction() == MotionEvent.ACTION_MOVE){

			}

		} else if (screenState == overScreen) {
			// Over screen: the same press-then-release pattern, but only the replay press counts
			// toward the ad pacing.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (topScoresButton.hitTest(event)) {
					topScoresButton.press(getResources().getColor(R.color.black));
				}

				if (homeButton.hitTest(event)) {
					homeButton.press(getResources().getColor(R.color.black));
				}
				if (replayButton.hitTest(event)) {
					replayButton.press(getResources().getColor(R.color.black));
					adCounter++;
				}

			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				homeButton.release();
				replayButton.release();
				topScoresButton.release();

				// Returns to the menu without a new game; the board keeps its state until the next
				// startGame.
				if (homeButton.hitTest(event)) {
					screenState = menuScreen;
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
				}

				// Replay keeps the current gameType, songIndex and songTitle, so the same song
				// restarts; the ad check matches the menu song buttons.
				if (replayButton.hitTest(event)) {
		    		if (adCounter == 4) {
		    			showAd();
		    			adCounter = 0;
		    		}
		    		if (adCounter == 3) {
		    			loadAd();
		    		}
					startGame();
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
				}

				if (topScoresButton.hitTest(event)) {
					showTopScoresDialog();
					soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
				}

			}
		} else if (screenState == gameScreen) {
			// Until the first ACTION_UP of a run, every touch event on this screen, including
			// moves, resets the timer to 0.
			if (touchStarted) {
				elapsedTime = 0;
			}
			// Taps are ignored once gameEnded is set, including during the endDelay frames before
			// the over screen appears.
			if (event.getAction() == MotionEvent.ACTION_DOWN && !gameEnded) {
				if (showInstructions) {
					showInstructions = false;
				}
				// Columns are scanned from index 0, the column updateGame checks against the
				// bottom edge. blackHit becomes true as soon as a scanned column holds any black
				// block, and the outer loop stops after finishing that column, so taps on columns
				// further up are never tested.
				boolean blackHit = false;
				for (int i = 0; i < gameBoard.columns.size(); i++) {
					for (int j = 0; j < context.getResources().getInteger(R.integer.blocks_per_row); j++) {
						blackHit = gameBoard.columns.get(i)[j].colorIndex == NoteBlock.COLOR_BLACK ? true : blackHit;
						if (gameBoard.columns.get(i)[j].hitTest(event)) {
							if (gameBoard.columns.get(i)[j].colorIndex == NoteBlock.COLOR_BLACK) {
								gameBoard.columns.get(i)[j].setStateHit();
								// notePosition indexes the current song's pitch array, and that
								// pitch indexes noteSoundIds; a pitch of 34 plays the note34a
								// sample loaded in initResources, while a slot that holds 0 plays
								// nothing. Pitch values must stay within 0 to 61, the length of
								// the table built in initResources.
								if (songIndex == 0 && noteSoundIds[loveSongPitches[notePosition]] != 0) {
									soundPool.play(noteSoundIds[loveSongPitches[notePosition]], 1, 1, 0, 0, 1);
								}
								if (songIndex == 1 && noteSoundIds[boySongPitches[notePosition]] != 0) {
									soundPool.play(noteSoundIds[boySongPitches[notePosition]], 1, 1, 0, 0, 1);
								}
								if (songIndex == 2 && noteSoundIds[notePitches[notePosition]] != 0) {
									soundPool.play(noteSoundIds[notePitches[notePosition]], 1, 1, 0, 0, 1);
								}
								// The lyric index and the pitch index wrap separately at their own
								// array lengths; a three-entry lyric array goes 0, 1, 2, 0
								// whatever the pitch array's length.
								noteIndex++;
								if (songIndex == 0 && noteIndex >= loveSongLyrics.length) noteIndex = 0;
								if (songIndex == 1 && noteIndex >= boySongLyrics.length) noteIndex = 0;
								if (songIndex == 2 && noteIndex >= lyrics.length) noteIndex = 0;
								notePosition++;
								if (songIndex == 0 && notePosition >= loveSongPitches.length) notePosition = 0;
								if (songIndex == 1 && notePosition >= boySongPitches.length) notePosition = 0;
								if (songIndex == 2 && notePosition >= notePitches.length) notePosition = 0;
								
								// Hitting the last column counts as a win.
								if (gameType == timedMode) {
									// Each correct tap shifts the board down one step. A hit in
									// the highest-index column marks the run as won, and endGame
									// follows after endDelay frames.
									gameBoard.moveDown();
									if (i == gameBoard.columns.size() - 1) {
										gameEnded = true;
										gameWon = true;
									}
								}
							}
							// A note was hit but the wrong one
							else
								if (gameBoard.columns.get(i)[j].colorIndex == NoteBlock.COLOR_WHITE) {
									// Touching a white block ends the run as a loss; a block whose
									// color is neither black nor white leaves the game unchanged.
									gameBoard.columns.get(i)[j].setStateRed();

									// Finalize game over scenario
									gameEnded = true;
									if (gameOverSoundId != 0) {
										soundPool.play(gameOverSoundId, 1, 1, 0, 0, 1);
									}

									if (gameType == timedMode) {
										gameWon = false;
										gameComplete = false;
									}
								}
						}
					}
					if (blackHit) {
						break;
					}
				}
			}

			// From here on, touch events no longer reset elapsedTime for this run.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				touchStarted = false;
			}
		}
	}

	/**
	 * When reverse is true, a higher score replaces the stored one and plays the success sound;
	 * otherwise a lower score replaces it, and a stored 0 counts as empty. For example, with a
	 * stored 0 a time of 15234 is saved, a later 16000 is not, and 14000 then replaces 15234.
	 */
	public void saveScore(int score, Boolean reverse, String ref) {
		ScoreStore scores = new ScoreStore(this);
		if (reverse) {
			if (score > scores.getScore(ref)) {
				soundPool.play(successSoundId, 1, 1, 0, 0, 1);
				scores.setScore(score, ref);
			}
		} else {
			if (score < scores.getScore(ref) || scores.getScore(ref) == 0) {
				scores.setScore(score, ref);
			}
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galtara.engine.GameView#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		
		// Menu drawing order matters: the grey fill, then the bottom bitmap anchored to the bottom
		// edge, then bgRect covering the top panel, then the title, the select bar and the buttons
		// on top.
		if (screenState == menuScreen) {
			canvas.drawColor(getResources().getColor(R.color.greybg));
			int bottomX = (canvas.getWidth() - bottomBitmap.getWidth()) / 2;
			// The title is scaled to width by width/2, so y = width/2 - height is 0; on a 720-wide
			// view the 720x360 title is drawn at (0, 0).
			canvas.drawBitmap(bottomBitmap, bottomX, canvas.getHeight() - bottomBitmap.getHeight(), null);
			canvas.drawRect(bgRect, bgPaint);
			
			//Draw Title Bitmap
	        canvas.drawBitmap(titleBitmap, 
	        		getViewWidth()/2 - titleBitmap.getWidth()/2, 
	        		getViewWidth()/2 - titleBitmap.getHeight(), 
	        		bitmapPaint);
	        
	        //Draw Select Words
			canvas.drawRect(selectRect, color1Paint);
			// Subtracting ascent, which is negative, turns selectRectF.top into a text baseline,
			// so the word sits inside the select bar instead of above it.
			canvas.drawText(getResources().getString(R.string.select), 
					selectRectF.left, 
					selectRectF.top - selectTextPaint.ascent(), 
					selectTextPaint);
			
	        //Draw Buttons
			babyButton.draw(canvas);
	        boyfriendButton.draw(canvas);
	        whereButton.draw(canvas);
	        voteButton.draw(canvas);
	        
	        moreButton.draw(canvas);
	        moreButton2.draw(canvas);
	        moreButton3.draw(canvas);
	        shareButton.draw(canvas);
	        shareButton2.draw(canvas);
	        shareButton3.draw(canvas);
	        rateButton.draw(canvas);
	        rateButton2.draw(canvas);
	        rateButton3.draw(canvas);
	        changeButton.draw(canvas);
	        changeButton2.draw(canvas);
	        changeButton3.draw(canvas);
			logoButton.draw(canvas);

	        //Name
	        canvas.drawText(getResources().getString(R.string.hello), 
					getViewWidth()/2 - helloTextPaint.measureText(getResources().getString(R.string.hello))/2, 
					shareButton.y - (shareButton.getHeight()*2), 
					helloTextPaint);
	        // The name paint is left-aligned, so the x is the view center minus half the measured
	        // width; with no stored name "Guest" is drawn.
	        canvas.drawText(prefs.getString("NAME1", "Guest"), 
					getViewWidth()/2 - nameTextPaint.measureText(prefs.getString("NAME1", "Guest"))/2, 
					shareButton.y - (shareButton.getHeight()*.93f), 
					nameTextPaint);

		} else if (screenState == gameScreen) { // Game screen going
			// Game drawing order: the black fill and background bitmap, the grey board area at the
			// bottom, the finish line, the blocks, then the grid lines, cursor, lyrics, header,
			// timer and, last, any instruction overlay.
			canvas.drawColor(getResources().getColor(R.color.black));
			int bgX = (canvas.getWidth() - backgroundBitmap.getWidth()) / 2;
	        canvas.drawBitmap(backgroundBitmap, bgX, 0, null);
			// The finish bitmap is drawn at y = height/4 + height/24; on a 1280-tall view that is
			// 320 + 53 = 373.
			canvas.drawRect(boardRect, bgPaint);

	        //Draw Finish Line Bitmap
	        canvas.drawBitmap(finishBitmap, 
	        		(canvas.getWidth() - finishBitmap.getWidth()) / 2, 
	        		canvas.getHeight()/4 + canvas.getHeight()/24, 
	        		finishBitmapPaint);

			// Game objects
			gameBoard.draw(canvas);

			// Horizontal Lines
			for (int i = 0; i < getViewHeight(); i += (getViewHeight() / getResources().getInteger(R.integer.blocks_per_row))) {
				canvas.drawLine(0, i, getViewWidth(), i, lineGreyPaint);
			}

			// Vertical Lines
			for (int i = 0; i < getViewWidth(); i += (getViewWidth() / getResources().getInteger(R.integer.blocks_per_row))) {
				canvas.drawLine(i, 0, i, getViewHeight(), lineGreyPaint);
			}
	        //Cursor Block
	        canvas.drawRect(cursorRect, color1Paint);
	        canvas.drawRect(lineRect, color1Paint);
	        
			// Draw lyrics
			if (songIndex == 0) {
				canvas.drawText(loveSongLyrics[noteIndex], 
						getViewWidth()/2, 
						cursorRectF.top - noteTextPaint.ascent(), 
						noteTextPaint);
			}
			if (songIndex == 1) {
				canvas.drawText(boySongLyrics[noteIndex], 
						getViewWidth()/2, 
						cursorRectF.top - noteTextPaint.ascent(), 
						noteTextPaint);
			}
			if (songIndex == 2) {
				canvas.drawText(lyrics[noteIndex], 
						getViewWidth()/2, 
						cursorRectF.top - noteTextPaint.ascent(), 
						noteTextPaint);
			}
	        
	        //Progress Line
	        canvas.drawRect(progressRect, color1Paint);
	        canvas.drawRect(headerRect, blackPaint);

	        //Title
			canvas.drawText(getResources().getString(R.string.quote) + songTitle + getResources().getString(R.string.quote), 
					headerRectF.left + (getViewWidth()/50), 
					headerRectF.top - titleSmallPaint.ascent(), 
					titleSmallPaint);
	        
	        //Page Name
			canvas.drawText(getResources().getString(R.string.pianoplay), 
					headerRectF.right - (getViewWidth()/50), 
					headerRectF.top - rightTextPaint.ascent(), 
					rightTextPaint);
	        
	        //Time Box
	        canvas.drawRoundRect(roundRect,10,10,whitePaint);
	        canvas.drawRoundRect(roundRect,10,10,strokePaint);
	        
	        //Time
	        canvas.drawText(getElapsedTime(), 
					getViewWidth()/2, 
					roundRect.height(),
					timeBoxTextPaint);

			// Instructions
	        if (showInstructions == true) {
	        	String string1 = "";
	        	String string2 = "";
	        	String string3 = "";
	        	if (gameType == timedMode) {
	        		string1 = getResources().getString(R.string.timed_instruction1);
	        		string2 = getResources().getString(R.string.timed_instruction2);
	        		string3 = getResources().getString(R.string.start);
	        	}
	        	int bottomX1 = (canvas.getWidth() - bottomBitmap.getWidth()) / 2;
				canvas.drawBitmap(bottomBitmap, bottomX1, instructionRect.top, null);
				canvas.drawRect(instructionRect, color1Paint);
	        	// The offsets of 30 and 60 pixels are fixed, not passed through scale(), so the
	        	// two lines sit closer together in relative terms on larger screens.
	        	canvas.drawText(string1,
	        			instructionTextRect.centerX() - (instructionTextPaint.measureText(string1)/2), 
	        			instructionTextRect.centerY() + 30, 
	        			instructionTextPaint);
	        	canvas.drawText(string2,
	        			instructionTextRect.centerX() - (instruction2TextPaint.measureText(string2)/2), 
	        			instructionTextRect.centerY() + 60, 
	        			instruction2TextPaint);
	        	canvas.drawText(getResources().getString(R.string.instructions), 
	        			instructionTextRect.centerX() - (greySmallTextPaint.measureText(getResources().getString(R.string.instructions))/2), 
	        			instructionTextRect.centerY(), 
	        			greySmallTextPaint);
	        	// The start word is drawn a third of the way down the text area, above the grey
	        	// instructions line at its center.
	        	canvas.drawText(string3,
	        			instructionTextRect.centerX() - (bigTextPaint.measureText(string3)/2), 
						instructionTextRect.top + (instructionTextRect.height()/3),  
	        			bigTextPaint);
	        }
        } else if (screenState == overScreen) { // Game over screen
	        
			// gameComplete, set only by endGame on a win, chooses between the red failed screen
			// and the green complete screen.
			if (gameType == timedMode) {
				// Game complete BG color
				if (gameComplete == false) {
					canvas.drawColor(getResources().getColor(R.color.red));
					canvas.drawText(getResources().getString(R.string.failed), 
							getViewWidth()/2 - scoreBigPaint.measureText(getResources().getString(R.string.failed))/2, 
							getViewHeight()/4, 
							scoreBigPaint);
				} else {
					canvas.drawColor(getResources().getColor(R.color.green));
					canvas.drawText(getResources().getString(R.string.complete), 
							getViewWidth()/2 - scoreBigPaint.measureText(getResources().getString(R.string.complete))/2, 
							getViewHeight()/4, 
							scoreBigPaint);
				}
			}
	        
			if (gameType == timedMode) {
		        //Progress Line
		        canvas.drawRect(progressRect, color1Paint);
		        canvas.drawRect(headerRect, blackPaint);

		        //Title
				canvas.drawText(getResources().getString(R.string.quote) + songTitle + getResources().getString(R.string.quote), 
						headerRectF.left + (getViewWidth()/50), 
						headerRectF.top - titleSmallPaint.ascent(), 
						titleSmallPaint);
		        
		        //Page Name
				canvas.drawText(getResources().getString(R.string.pianoplay), 
						headerRectF.right - (getViewWidth()/50), 
						headerRectF.top - rightTextPaint.ascent(), 
						rightTextPaint);
	        
				// Final time
				canvas.drawText(getElapsedTime(), 
						getViewWidth()/2 - timePaint.measureText(getElapsedTime()) / 2, 
						getViewHeight()/2, 
						timePaint);
		        
		        //Best Box
		        canvas.drawRect(bestRect, blackPaint);
		        
		        //Best Time
				canvas.drawText(getResources().getString(R.string.best) + " " + formatTime(bestTimes[gameType]),
						getViewWidth()/2, 
						bestRectF.top - selectTextPaint.ascent(), 
						bestPaint);
			}
			
			//Top Scores Button
			topScoresButton.draw(canvas);
			canvas.drawText(getResources().getString(R.string.scores), 
					getViewWidth()/2, 
					topScoresButton.y - 5, 
					scoreSmallPaint);
			
			//Home Button
			homeButton.draw(canvas);
			canvas.drawText(getResources().getString(R.string.back), 
					homeButton.x + (homeButton.getWidth()/2), 
					homeButton.y, 
					scoreSmallPaint);
			
			//Replay Button
			replayButton.draw(canvas);
			canvas.drawText(getResources().getString(R.string.playagain), 
					replayButton.x + (replayButton.getWidth()/2), 
					replayButton.y, 
					scoreSmallPaint);
	        
		}
		// The base class drawing runs last, so anything it paints sits on top of this screen's
		// content.
		super.onDraw(canvas);
	}

	/**
	 * Posts the show call through ShowAdRunnable so it runs on the UI thread; onTouch calls it
	 * just before resetting adCounter.
	 */
	public void showAd() {
    	runOnUiThread(new ShowAdRunnable(this));
    }
    
	@Override
	public void initResources() {
		super.initResources();
		
		//Set volume controls to change music volume
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The volume keys are tied to the music stream first, so they control the same stream this
		// pool plays on.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
		clickSoundId = soundPool.load(activity, R.raw.click, 1);
		gameOverSoundId = soundPool.load(activity, R.raw.gameover, 1);
		successSoundId = soundPool.load(activity, R.raw.success, 1);

		// Each index equals the number in its resource name (index 21 holds note21gs, index 51
		// holds note51d) and is the pitch value stored in the song arrays; the table has 62 slots,
		// and a 0 slot has no sample.
		int noteSoundResIds[] = new int[]{
				0, 0, 0, 0, 
				0, 0, 0, 0, 
				0, 0, 0, 0,
				0, 0, 0, 0, 
				0, 0, 0, 0, 
				0, R.raw.note21gs, 0, R.raw.note23as, 
				0, 0, R.raw.note26cs, 0,
				R.raw.note28ds, R.raw.note29e, R.raw.note30f, 0, 
				R.raw.note32g, R.raw.note33gs, R.raw.note34a, R.raw.note35as, 
				R.raw.note36b, R.raw.note37c, R.raw.note38cs, R.raw.note39d, 
				R.raw.note40ds, R.raw.note41e, R.raw.note42f, R.raw.note43fs,
				R.raw.note44g, R.raw.note45gs, R.raw.note46a, R.raw.note47as,
				R.raw.note48b, 0, 0, R.raw.note51d,
				0, 0, 0, 0, 
				0, 0, 0, 0, 
				0, 0};
		
		noteSoundIds = new int[noteSoundResIds.length];
		
		for (int i = 0; i < noteSoundResIds.length; i++) {
			// Only non-zero resources are loaded; zero slots keep id 0, which onTouch checks
			// before playing.
			noteSoundIds[i] = noteSoundResIds[i] != 0 ? soundPool.load(activity, noteSoundResIds[i], 1) : 0;
		}

		// Typeface
		Typeface hgTypeface = Typeface.createFromAsset(getAssets(), "HG.ttf");
		Typeface rbcTypeface = Typeface.createFromAsset(getAssets(), "RBC.ttf");
		Typeface iconTypeface = Typeface.createFromAsset(getAssets(), "FA.otf");
        
		// Background bitmap
		backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg);
		bottomBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bgbottom);
        
        //Paints        
        this.color1Paint.setColor(getResources().getColor(R.color.color1));
        this.blackPaint.setColor(getResources().getColor(R.color.black));
        this.whitePaint.setColor(getResources().getColor(R.color.white));
        this.bgPaint.setColor(getResources().getColor(R.color.greybg));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(5);
        this.strokePaint.setColor(getResources().getColor(R.color.color1));
        
        //Title
        titleOptions = new BitmapFactory.Options();
        titleOptions.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
		titleBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.title, titleOptions);

        //Resize Title
        titleBitmap = Bitmap.createScaledBitmap(titleBitmap,
				getViewWidth(),
				getViewWidth()/2, true);
        
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        
        //Select Text
        this.selectTextPaint.setTextSize(this.scale(18));
        this.selectTextPaint.setAntiAlias(true);
        this.selectTextPaint.setColor(getResources().getColor(R.color.white));
        this.selectTextPaint.setTypeface(rbcTypeface);
        
        //Select Box
        selectRect = new Rect(
				0, 
				getViewWidth()/2, 
				getViewWidth(), 
				getViewWidth()/2 + (getViewWidth()/15));
        selectRectF = new RectF(selectRect);
        // selectRectF.right becomes the text width and bottom the text height; the next two lines
        // center the text. With a 720-wide bar and 200 pixels of text, left becomes 0 + (720 -
        // 200) / 2 = 260.
        selectRectF.right = selectTextPaint.measureText(getResources().getString(R.string.select), 0, getResources().getString(R.string.select).length());
        selectRectF.bottom = selectTextPaint.descent()-selectTextPaint.ascent();
        selectRectF.left += (selectRect.width() - selectRectF.right)/2.0f;
        selectRectF.top += (selectRect.height() - selectRectF.bottom)/2.0f;
        
        //Main BG
        bgRect = new Rect(
				0,
				0,
				getViewWidth(),
				getViewWidth()/2 + (getViewWidth()/15) + (getViewHeight()/15) * 3 + 10);
        
		// Buttons
		babyButton = new MenuButton("BABY", 
				30, 
				rbcTypeface, 
				getResources().getColor(R.color.white), 
				0, 
				0, 
				getViewHeight()/15, 
				getViewWidth(), 
				getResources().getColor(R.color.black), 
				this,
				false);
		// The first song button is centered and placed at width/2 + width/15, the bottom edge of
		// the select bar.
		babyButton.x = (getViewWidth() / 2) - (babyButton.getWidth() / 2);
		babyButton.y = getViewWidth()/2 + (getViewWidth()/15);
		
		boyfriendButton = new MenuButton("BOYFRIEND", 
				30, 
				rbcTypeface, 
				getResources().getColor(R.color.white), 
				0, 
				0, 
				babyButton.getHeight(), 
				babyButton.getWidth(), 
				getResources().getColor(R.color.black), 
				this,
				false);
		// The song buttons and the vote button stack downward; each y is the one above plus
		// babyButton.textHeight plus 2, and each x reuses babyButton's width for centering.
		boyfriendButton.x = (getViewWidth() / 2) - (babyButton.getWidth() / 2);
		boyfriendButton.y = babyButton.y + babyButton.textHeight + 2;
		
		whereButton = new MenuButton("WHERE ARE U NOW", 
				30, 
				rbcTypeface, 
				getResources().getColor(R.color.white), 
				0, 
				0, 
				babyButton.getHeight(), 
				babyButton.getWidth(), 
				getResources().getColor(R.color.black), 
				this,
				false);
		whereButton.x = (getViewWidth() / 2) - (babyButton.getWidth() / 2);
		whereButton.y = boyfriendButton.y + babyButton.textHeight + 2;
		
		// The vote button takes babyButton's width, a shorter height of height/18 and its own
		// colors.
		voteButton = new MenuButton(getResources().getString(R.string.vote), 
				15, 
				rbcTypeface, 
				getResources().getColor(R.color.color1), 
				0, 
				0, 
				getViewHeight()/18, 
				babyButton.getWidth(), 
				getResources().getColor(R.color.greydark), 
				this,
				false);
		voteButton.x = (getViewWidth() / 2) - (babyButton.getWidth() / 2);
		voteButton.y = whereButton.y + babyButton.textHeight + 2;
		
        //Small Color1 Text
        this.smallColor1TextPaint.setTextSize(this.scale(10));
        this.smallColor1TextPaint.setAntiAlias(true);
        this.smallColor1TextPaint.setColor(getResources().getColor(R.color.color1));
        this.smallColor1TextPaint.setTypeface(rbcTypeface);
        this.smallColor1TextPaint.setTextAlign(Paint.Align.CENTER);
        
        //Hello Text
        this.helloTextPaint.setTextSize(this.scale(16));
        this.helloTextPaint.setAntiAlias(true);
        this.helloTextPaint.setColor(getResources().getColor(R.color.white));
        this.helloTextPaint.setTypeface(rbcTypeface);
        this.helloTextPaint.setTextAlign(Paint.Align.LEFT);
        
        //Name Text
        this.nameTextPaint.setTextSize(this.scale(25));
        this.nameTextPaint.setAntiAlias(true);
        this.nameTextPaint.setColor(getResources().getColor(R.color.color1));
        this.nameTextPaint.setTypeface(rbcTypeface);
        this.nameTextPaint.setTextAlign(Paint.Align.LEFT);
        
        //Big Text
        this.bigTextPaint.setTextSize(this.scale(60));
        this.bigTextPaint.setAntiAlias(true);
        this.bigTextPaint.setColor(getResources().getColor(R.color.color1));
        this.bigTextPaint.setTypeface(hgTypeface);
        
        lineGreyPaint.setAntiAlias(true);
        lineGreyPaint.setColor(getResources().getColor(R.color.grey));
        
        greySmallTextPaint.setTextSize(this.scale(10));
        greySmallTextPaint.setAntiAlias(true);
        greySmallTextPaint.setColor(getResources().getColor(R.color.grey));
        greySmallTextPaint.setTypeface(rbcTypeface);
        
        instructionTextPaint.setTextSize(this.scale(15));
        instructionTextPaint.setAntiAlias(true);
        instructionTextPaint.setColor(getResources().getColor(R.color.white));
        instructionTextPaint.setTypeface(rbcTypeface);
        
        instruction2TextPaint.setTextSize(this.scale(15));
        instruction2TextPaint.setAntiAlias(true);
        instruction2TextPaint.setColor(getResources().getColor(R.color.white));
        instruction2TextPaint.setTypeface(rbcTypeface);

        // A thin colored bar a hundredth of the view height tall at the top of the lower quarter;
        // instructionTextRect below it is inset by width/32 on the sides and the top.
        instructionRect = new Rect(
				0, 
				getViewHeight()-(getViewHeight()/4), 
				getViewWidth(), 
				getViewHeight() - (getViewHeight()/4) + (getViewHeight()/100));

        instructionTextRect = new Rect(
				(getViewWidth()/32), 
				getViewHeight()-(getViewHeight()/4) + (getViewWidth()/32), 
				getViewWidth() - (getViewWidth()/32), 
				getViewHeight());
        
        // Board
        boardRect = new Rect(
        		0, 
        		getViewHeight()-(getViewHeight()/4), 
        		getViewWidth(), 
        		getViewHeight());
        
        noteTextPaint.setTextSize(this.scale(15));
        noteTextPaint.setAntiAlias(true);
        noteTextPaint.setColor(getResources().getColor(R.color.white));
        noteTextPaint.setTypeface(rbcTypeface);
        noteTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // A box a quarter of the width wide and height/32 tall that ends at the view's middle; on
        // 720x1280 it spans x 270 to 450 and y 600 to 640.
        cursorRect = new Rect(
				getViewWidth()/2 - (getViewWidth()/8), 
				getViewHeight()/2 - (getViewHeight()/32), 
				getViewWidth()/2 + (getViewWidth()/8), 
				getViewHeight()/2);
        // Same centering as selectRectF: the top shifts down by half the spare height so the lyric
        // text sits centered in the cursor box.
        cursorRectF = new RectF(cursorRect);
        cursorRectF.bottom = noteTextPaint.descent()-noteTextPaint.ascent();
        cursorRectF.top += (cursorRect.height() - cursorRectF.bottom)/2.0f;

        // A 2-pixel line across the full width at the vertical middle, level with the bottom of
        // the cursor box.
        lineRect = new Rect(
				0, 
				getViewHeight()/2 - 1, 
				getViewWidth(), 
				getViewHeight()/2 + 1);        
        
        //Progress line
        progressRect = new Rect(
				0, 
				getViewHeight()/32, 
				getViewWidth(), 
				(getViewHeight()/32) + 5);
        
        //Header
        headerRect = new Rect(0, 0, getViewWidth(), getViewHeight()/32);
        this.titleSmallPaint.setTextSize(this.scale(10));
        this.titleSmallPaint.setAntiAlias(true);
        this.titleSmallPaint.setColor(getResources().getColor(R.color.grey));
        this.titleSmallPaint.setTypeface(rbcTypeface);
        this.titleSmallPaint.setTextAlign(Paint.Align.LEFT);
        // headerRectF.top is centered the same way, so the title and the right-hand text share one
        // baseline inside the header.
        headerRectF = new RectF(headerRect);
        headerRectF.bottom = this.titleSmallPaint.descent()-this.titleSmallPaint.ascent();
        headerRectF.top += (headerRect.height() - headerRectF.bottom)/2.0f;
        
        this.rightTextPaint.setTextSize(this.scale(10));
        this.rightTextPaint.setAntiAlias(true);
        this.rightTextPaint.setColor(getResources().getColor(R.color.color1));
        this.rightTextPaint.setTypeface(rbcTypeface);
        this.rightTextPaint.setTextAlign(Paint.Align.RIGHT);
        
        timeBoxTextPaint.setTextSize(this.scale(25));
        timeBoxTextPaint.setAntiAlias(true);
        timeBoxTextPaint.setColor(getResources().getColor(R.color.black));
        timeBoxTextPaint.setTypeface(rbcTypeface);
        timeBoxTextPaint.setTextAlign(Paint.Align.CENTER);
        
        //Round box
        roundRect = new RectF(
				getViewWidth()/2 - (getViewWidth()/7), 
				getViewHeight()/100, 
				getViewWidth()/2 + (getViewWidth()/7), 
				getViewHeight()/20);
        
        //Finish line
        finishOptions = new BitmapFactory.Options();
        finishOptions.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
		finishBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.finish, finishOptions);
        //Resize finish line
        finishBitmap = Bitmap.createScaledBitmap(finishBitmap,
				getViewWidth(),
				getViewWidth()/4, true);
        
        this.finishBitmapPaint.setAntiAlias(true);
        this.finishBitmapPaint.setFilterBitmap(true);
        this.finishBitmapPaint.setDither(true);
        
        // Best Text
        this.bestPaint.setTextSize(this.scale(18));
        this.bestPaint.setAntiAlias(true);
        this.bestPaint.setColor(getResources().getColor(R.color.white));
        this.bestPaint.setTypeface(rbcTypeface);
        this.bestPaint.setTextAlign(Paint.Align.CENTER);
        
        //Best Box
        bestRect = new Rect(
				getViewWidth()/2 - (getViewWidth()/4), 
				getViewHeight()/4 + (getViewHeight()/32), 
				getViewWidth()/2 + (getViewWidth()/4), 
				getViewHeight()/4 + (getViewHeight()/32) + (getViewHeight()/32));
        bestRectF = new RectF(bestRect);
        bestRectF.bottom = this.selectTextPaint.descent()-this.selectTextPaint.ascent();
        bestRectF.top += (bestRect.height() - bestRectF.bottom)/2.0f;
        
        // Score
        this.scoreSmallPaint.setTextSize(this.scale(10));
        this.scoreSmallPaint.setAntiAlias(true);
        this.scoreSmallPaint.setColor(getResources().getColor(R.color.white));
        this.scoreSmallPaint.setTypeface(rbcTypeface);
        this.scoreSmallPaint.setTextAlign(Paint.Align.CENTER);
        
        // Score Big
        this.scoreBigPaint.setTextSize(this.scale(100));
        this.scoreBigPaint.setAntiAlias(true);
        this.scoreBigPaint.setColor(getResources().getColor(R.color.white));
        this.scoreBigPaint.setTypeface(hgTypeface);

        //Time Paint
        timePaint.setTextSize(this.scale(60));
        timePaint.setAntiAlias(true);
        timePaint.setColor(getResources().getColor(R.color.white));
        timePaint.setTypeface(rbcTypeface);
        
        //Share Button
        shareButton = new MenuButton(getResources().getString(R.string.icon_share),
        		25, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
        		this,
        		false);
        // The share icon sits 0.8 of its own width right of center; the rate icon sits 1.8 widths
        // left, and the change and more icons 3.8 share-widths out on either side, each centered
        // on that point. The small y offsets of -7, -6 and -3 level the different icon glyphs.
        shareButton.x = getViewWidth()/2 + (shareButton.getWidth()*1.8f) - shareButton.getWidth();
        // The row sits height/10 above the bottom edge, plus the button's own height; the logo
        // below is placed 20 pixels above the edge.
        shareButton.y = getViewHeight() - shareButton.getHeight() - (getViewHeight()/10);

        //Share Button
        shareButton2 = new MenuButton(getResources().getString(R.string.share), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        // Each label is centered under its icon: icon x plus half the icon width minus half the
        // label width, placed 1.3 icon heights down; the second label goes 1.2 label heights
        // lower.
        shareButton2.x = shareButton.x + (shareButton.getWidth()/2) - (shareButton2.getWidth()/2);
        shareButton2.y = shareButton.y + (shareButton.getHeight()*1.3f);
        
        //Share Button
        shareButton3 = new MenuButton(getResources().getString(R.string.share2), 
        		10, 
        		rbcTypeface,
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        shareButton3.x = shareButton.x + (shareButton.getWidth()/2) - (shareButton3.getWidth()/2);
        shareButton3.y = shareButton2.y + (shareButton2.getHeight()*1.2f);
        
        //Rate Button
        rateButton = new MenuButton(getResources().getString(R.string.icon_rate), 
        		30, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        rateButton.x = getViewWidth()/2 - (shareButton.getWidth()*1.8f);
        rateButton.y = shareButton.y - 7;

        //Rate TXT
        rateButton2 = new MenuButton(getResources().getString(R.string.rate), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        rateButton2.x = rateButton.x + (rateButton.getWidth()/2) - (rateButton2.getWidth()/2);
        // The rate, change and more labels reuse the share labels' y values, so all four columns
        // line up.
        rateButton2.y = shareButton2.y;

        //Rate TXT 2
        rateButton3 = new MenuButton(getResources().getString(R.string.rate2), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        rateButton3.x = rateButton.x + (rateButton.getWidth()/2) - (rateButton3.getWidth()/2);
        rateButton3.y = shareButton3.y;

        //Change Button
        changeButton = new MenuButton(getResources().getString(R.string.icon_change), 
        		30, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        changeButton.x = getViewWidth()/2 - (shareButton.getWidth()*3.8f) - changeButton.getWidth()/2;
        changeButton.y = shareButton.y - 6;

        //Change Button
        changeButton2 = new MenuButton(getResources().getString(R.string.change), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        changeButton2.x = changeButton.x + (changeButton.getWidth()/2) - (changeButton2.getWidth()/2);
        changeButton2.y = shareButton2.y;

        //Change Button
        changeButton3 = new MenuButton(getResources().getString(R.string.change2), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        changeButton3.x = changeButton.x + (changeButton.getWidth()/2) - (changeButton3.getWidth()/2);
        changeButton3.y = shareButton3.y;

        //More Button
        moreButton = new MenuButton(getResources().getString(R.string.icon_more), 
        		27, 
        		iconTypeface,
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        moreButton.x = getViewWidth()/2 + (shareButton.getWidth()*3.8f) - moreButton.getWidth()/2;
        moreButton.y = shareButton.y - 3;

        //More Button
        moreButton2 = new MenuButton(getResources().getString(R.string.more), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        moreButton2.x = moreButton.x + (moreButton.getWidth()/2) - (moreButton2.getWidth()/2);
        moreButton2.y = shareButton2.y;

        //More Button
        moreButton3 = new MenuButton(getResources().getString(R.string.more2), 
        		10, 
        		rbcTypeface, 
        		getResources().getColor(R.color.color1), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
        moreButton3.x = moreButton.x + (moreButton.getWidth()/2) - (moreButton3.getWidth()/2);
        moreButton3.y = shareButton3.y;
        
        //Logo Button
        logoButton = new MenuButton(
        		new BitmapLabel(
        				BitmapFactory.decodeResource(getResources(), R.drawable.logo), 
        				getViewWidth()/4), 
        				0, 
        				0,
        				this,
        				false);
        logoButton.x = getViewWidth()/2 - (logoButton.getWidth()/2);
        logoButton.y = getViewHeight() - logoButton.getHeight() - 20;
        
        //Square Home Button
        homeButton = new MenuButton(getResources().getString(R.string.icon_home), 
        		100, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
		// home x = width/2 - 1.5 * homeWidth and replay x = width/2 + homeWidth/2, so the two
		// buttons sit side by side, one button width apart, around the center.
		homeButton.x = getViewWidth()/2 - homeButton.getWidth()*2 + (homeButton.getWidth()/2);
		homeButton.y = getViewHeight()/2 + (getViewHeight()/5);
		
		//Square Play Again
        replayButton = new MenuButton(getResources().getString(R.string.icon_replay), 
        		100, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
		replayButton.x = getViewWidth()/2 + (homeButton.getWidth()/2);
		replayButton.y = getViewHeight()/2 + (getViewHeight()/5);
		
		//Square Top Scores
        topScoresButton = new MenuButton(getResources().getString(R.string.icon_topscores), 
        		50, 
        		iconTypeface, 
        		getResources().getColor(R.color.white), 
				0, 
				0, 
				0, 
        		getViewWidth()/2, 
        		getResources().getColor(R.color.black), 
				this,
				false);
		topScoresButton.x = getViewWidth()/2 - topScoresButton.getWidth()/2;
		// The top-scores button is centered and placed so its middle lies at height/2 + height/6.
		topScoresButton.y = getViewHeight()/2 + (getViewHeight()/6) - topScoresButton.getHeight()/2;

		// Start Game
		gameBoard = new BlockColumnManager(context, boySongColumns, this.scale(28));
	}
			
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galtara.engine.GameView#updateGame()
	 */
	@Override
	public synchronized void updateGame() {
		super.updateGame();

		// Process the game objects
		if (screenState == menuScreen) {

		} else if (screenState == gameScreen) { // Game screen going
			// The timer and miss checks run only after the first tap of the run and until it ends.
			if (!showInstructions && !gameEnded) {
				if (gameType == timedMode) {
					currentTickTime = SystemClock.elapsedRealtime();
					// Time is added only when more than 10 ms have passed; a shorter gap is kept,
					// because lastTickTime is not moved. With ticks at 0, 8 and 16 ms, the 8 ms
					// gap is skipped and 16 ms is added at the third tick.
					if ((currentTickTime - lastTickTime) > 10) {
						elapsedTime += (currentTickTime - lastTickTime);
						lastTickTime = SystemClock.elapsedRealtime();
					}
				}
					
				// For every black block in column 0, a first-row y below the view's bottom edge
				// means the note went unplayed, which ends the run as a loss with that block shown
				// red.
				for (int i =0; i < context.getResources().getInteger(R.integer.blocks_per_row); i++) {
					if (gameBoard.columns.get(0)[i].colorIndex == NoteBlock.COLOR_BLACK) {
						if (gameBoard.getFirstY() > getViewHeight()) {
							// Finalize game over scenario
							gameEnded = true;
							gameBoard.reset();

							gameBoard.reset();
							gameBoard.columns.get(0)[i].setStateRed();
							if (gameOverSoundId != 0) {
								soundPool.play(gameOverSoundId, 1, 1, 0, 0, 1);
							}

							if (gameType == timedMode) {
								gameWon = false;
								gameComplete = false;
							}
						}
					}
				}
			}

			// Update game logic
			gameBoard.update();

			// When the game has ended update the end game logic
			if (gameEnded) {
				endCounter++;
			} else {
				endCounter = 0;
			}

			// Determine if the end screen should be displayed
			if (endCounter > endDelay) {
				endGame();
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galtara.engine.GameView#onBack()
	 */
	@Override
	public synchronized void onBack() {
		// Back from a running game goes straight to the menu without endGame, so nothing is saved
		// or submitted; from the menu it asks before exiting.
		if (screenState == gameScreen) {
			screenState = menuScreen;
		} else if (screenState == menuScreen) {
			new AlertDialog.Builder(this)
				.setMessage("Exit " + getString(R.string.app_name) + "?")
				.setCancelable(false)
				.setPositiveButton("Yes", new ExitClickListener(this))
				.setNegativeButton("No", null).show();
		} else if (screenState == overScreen) {
			screenState = menuScreen;
		}
	}
	
	/**
	 * Starts a new game.
	 */
	public void startGame() {
		// Everything a run depends on is reset here, so startGame can be called from the menu or
		// the replay button in any state.
		offsetY = 0;
		offsetX = 0;
		showInstructions = true;
		touchStarted = true;

		// Make sure the game is on
		gameEnded = false;

		// Make sure the game screen is displayed
		screenState = gameScreen;

		// Make sure the end count is set back to 0
		endCounter = 0;
		
		// Reset note position
		notePosition = 0;

		// lastTickTime is reset so the first timer delta counts from the start of this run, not
		// the previous one.
		lastTickTime = SystemClock.elapsedRealtime();
		// Game type specific settings
		if (gameType == timedMode) {
			gameBoard.setLooping(false);
			elapsedTime = 0;
			noteIndex = 0;
			gameWon = false;
			gameComplete = false;
			timedStartingSpeed = getResources().getInteger(R.integer.timed_starting_speed);
			// Integer division: a starting speed resource of 25 gives board speed 2, and anything
			// below 10 gives 0.
			gameBoard.speed = timedStartingSpeed / 10;
			if (songIndex == 0) gameBoard.setNotes(loveSongColumns);
			if (songIndex == 1) gameBoard.setNotes(boySongColumns);
			if (songIndex == 2) gameBoard.setNotes(noteKeyMasks);
		}

		// Restart the board
		gameBoard.reset();
	}

	/**
	 * Ends the game, saves the score and moves to the end screen.
	 */
	public synchronized void endGame() {
		// Save the score for the song that was played
		if (gameWon) {
			soundPool.play(successSoundId, 1, 1, 0, 0, 1);
			
			this.gameComplete = true;
			this.saveScore(this.elapsedTime, false, songIndex + "");
			
			this.submitScore();
		}

		// Read for every ending, won or lost; the stored best for the played song goes into the
		// single timed-mode slot, so that slot holds the best of whichever song was played last.
		bestTimes[gameType] = new ScoreStore(this.context).getScore(songIndex + "");
		
		// Display the end game screen
		this.screenState = overScreen;
	}
	
	//Submit score
	public void submitScore() {
		// The topic is the song title and the time is the formatted text, such as "012.345", not
		// the raw milliseconds.
		String topiccode = songTitle;
		String timeslug = this.getElapsedTime();
		String namecode = prefs.getString("NAME1", "");
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost("http://www.scores.example/pianoplay/pianoplaytime.php");
		// A missing name or the default "Guest" sends nothing and posts a toast asking for a name
		// change on the UI thread.
		if ("".equals(namecode)) {
			activity.runOnUiThread(new ChangeNameToastRunnable(this));
		} else if ("Guest".equals(namecode)) {
			activity.runOnUiThread(new ChangeNameToastRunnable(this));
		} else {
			try {
				// The three form fields topic, time and name are URL-encoded into the POST body;
				// the request runs on the calling thread and blocks until the server answers.
				List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("topic", topiccode));
				nameValuePairs.add(new BasicNameValuePair("time", timeslug));
				nameValuePairs.add(new BasicNameValuePair("name", namecode));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				Log.d("HTTP Post Response:", response.toString());
				// The saved toast appears only after the request completes; on a protocol or I/O
				// failure nothing is shown.
				activity.runOnUiThread(new ScoreSavedToastRunnable(this));
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Yes hands off to AppLinkClickListener; No just closes the dialog.
	 */
	public void showRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
			.setMessage(getString(R.string.aRate))
			.setCancelable(true)
			.setPositiveButton("Yes", new AppLinkClickListener(this))
			.setNegativeButton("No", null);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void showShareDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
		.setMessage(getString(R.string.aShare))	
		.setCancelable(true)
		.setPositiveButton("Yes", new ShareClickListener(this))
		.setNegativeButton("No", null);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void showNameDialog() {
		final Dialog changeNameDialog = new Dialog(this);	
		changeNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		changeNameDialog.setContentView(R.layout.changename);

		// The field is prefilled with the stored name, or the localized guest text when the stored
		// value is null or "Guest".
		final EditText name = changeNameDialog.findViewById(R.id.scoreEnterName);
		name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		String nameString = prefs.getString("NAME1", "");
		if (nameString == null) {
			name.setText(getString(R.string.guest));
		} else if ("Guest".equals(nameString)) {
			name.setText(getString(R.string.guest));
		} else {
			name.setText(prefs.getString("NAME1", ""));
		}

		Button saveName = changeNameDialog.findViewById(R.id.scoreSubmit);
		
		// Saving is handled by SaveNameButtonListener and SaveNameEnterKeyListener, both given
		// this EditText, so the button and the keyboard both save the typed name.
		saveName.setOnClickListener(new SaveNameButtonListener(this, name));
		name.setOnKeyListener(new SaveNameEnterKeyListener(this, name));
		
		// The window size is set after the content view and before show, at a scaled 350 by 200.
		changeNameDialog.getWindow().setLayout(this.scale(350), this.scale(200));
		changeNameDialog.setCancelable(true);
		changeNameDialog.show();
		
		ImageButton close = changeNameDialog.findViewById(R.id.scoreClose);
		close.setOnClickListener(new DismissDialogClickListener(this, changeNameDialog));

	}
	
	public void showVoteDialog() {
		Dialog voteDialog = new Dialog(this);
		voteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		voteDialog.setContentView(R.layout.vote);
		
		// The vote page path always uses the first song's slug; removing spaces leaves it as it
		// is.
		String topicSlug = "BABY";
		topicSlug = topicSlug.replaceAll(" ", "");

		
		webView = voteDialog.findViewById(R.id.webview);
		// JavaScript is enabled for the page, and WebLinkClient decides how links inside the
		// dialog are handled.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.scores.example/vote-" + topicSlug + "/");
        webView.setWebViewClient(new WebLinkClient(this));

		// The dialog is a scaled 350 wide and four fifths of the view height tall.
		voteDialog.getWindow().setLayout(this.scale(350), this.getViewHeight()-(this.getViewHeight()/5));
		voteDialog.setCancelable(true);
		voteDialog.show();
		
		ImageButton close = voteDialog.findViewById(R.id.scoreClose);
		close.setOnClickListener(new DismissDialogClickListener(this, voteDialog));
	}
	
	public void showTopScoresDialog() {
		Dialog topScoreDialog = new Dialog(this);
		topScoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		topScoreDialog.setContentView(R.layout.topscores);

		// The best time comes from bestTimes, which endGame last filled, for the song just played.
		String timeHigh = formatTime(bestTimes[timedMode]);
		String topicSlug = songTitle;
		// Spaces are stripped for the page path, so "WHERE ARE U NOW" becomes "WHEREAREUNOW".
		topicSlug = topicSlug.replaceAll(" ", "");

		TextView scoreTimeHigh = topScoreDialog.findViewById(R.id.scoreTimeHigh);
		scoreTimeHigh.setText(timeHigh);
		
		TextView scoreTitle = topScoreDialog.findViewById(R.id.scoreTitle);
		scoreTitle.setText(songTitle);
		

		final EditText name = topScoreDialog.findViewById(R.id.scoreEnterName);
		name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		String nameString = prefs.getString("NAME1", "");
		if (nameString == null) {
			name.setText(getString(R.string.guest));
		} else if ("Guest".equals(nameString)) {
			name.setText(getString(R.string.guest));
		} else {
			name.setText(prefs.getString("NAME1", ""));
		}

		Button saveName = topScoreDialog.findViewById(R.id.scoreSubmit);
		
		// The same name editing as showNameDialog, so a name can be fixed here before a score is
		// posted.
		saveName.setOnClickListener(new SaveNameButtonListener(this, name));
		name.setOnKeyListener(new SaveNameEnterKeyListener(this, name));
		
		webView = topScoreDialog.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.scores.example/pp-" + topicSlug + "/");
        webView.setWebViewClient(new WebLinkClient(this));

		topScoreDialog.getWindow().setLayout(this.scale(350), this.getViewHeight()-(this.getViewHeight()/5));
		topScoreDialog.setCancelable(true);
		topScoreDialog.show();
		
		ImageButton close = topScoreDialog.findViewById(R.id.scoreClose);
		close.setOnClickListener(new DismissDialogClickListener(this, topScoreDialog));
	}
	
	/**
	 * Yes hands off to DevLinkClickListener; No closes.
	 */
	public void showMoreDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
			.setMessage(getString(R.string.aMore))
			.setCancelable(true)
			.setPositiveButton("Yes", new DevLinkClickListener(this))
			.setNegativeButton("No", null);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * The about dialog has only an OK button, set as the negative button, which closes it.
	 */
	public void showAboutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
			.setMessage(getString(R.string.aGaltara))
			.setCancelable(true)
			.setNegativeButton("OK", null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// prefs must be set here, before the first onDraw, which reads the player name from it on
		// the menu screen.
		super.onCreate(savedInstanceState);	    
	    // Lock the screen orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		//Ads
		if (getResources().getString(R.string.adInterstitial).length() > 0) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.adInterstitial));
			// The emulator and two test devices from string resources are marked as test devices
			// for this request.
			adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice(getString(R.string.testDevice1))
			.addTestDevice(getString(R.string.testDevice2))
			.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
	    super.onPause();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	}

	/**
	 * Same formatting as formatTime, applied to the current elapsedTime; 7500 ms gives "007.500".
	 */
	public String getElapsedTime() {
		double time = (double) elapsedTime / 1000;
		DecimalFormat df = new DecimalFormat("000.000");
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(decimalFormatSymbols);
		return df.format(time);
	}

}
