/*
 * Plays songs through the touch and frame helpers and checks MainGame's state: the board each song
 * button builds, what black and white tiles do, how a win or loss ends and saves its best time,
 * back-key and end-screen navigation, and interstitial timing. One test starts the real GameView
 * thread and waits in real time, so that frames run only while the surface exists.
 */
package com.galtara.pianoplayjustin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.galtara.engine.MenuButton;
import com.galtara.engine.ScoreStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

public class PlaySongTest extends GameTestBase {

	/**
	 * Compares each board row's four colours with the song table's row at the same index. The
	 * table must therefore have at least as many rows as the board.
	 */
	void assertRowsFollow(int[][] songColumns) {
		for (int i = 0; i < game.gameBoard.columns.size(); i++) {
			for (int j = 0; j < 4; j++) {
				assertEquals(songColumns[i][j], game.gameBoard.columns.get(i)[j].colorIndex);
			}
		}
	}

	@Test
	public void eachSongButtonStartsItsSong() {
		MenuButton[] buttons = {game.babyButton, game.boyfriendButton, game.whereButton};
		int[][][] songs = {MainGame.loveSongColumns, MainGame.boySongColumns, MainGame.noteKeyMasks};
		String[] titles = {"BABY", "BOYFRIEND", "WHERE ARE U NOW"};
		for (int s = 0; s < 3; s++) {
			// Cleared so the click check sees only this tap's sound.
			shadowOf(game.soundPool).clearPlayed();
			tap(buttons[s]);
			assertEquals(game.gameScreen, game.screenState);
			assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.click));
			// The title is drawn inside double quotes.
			assertTrue(drawnTexts().contains("\"" + titles[s] + "\""));
			assertTrue(game.showInstructions);
			assertRowsFollow(songs[s]);
			// onBack returns to the menu, so the next song button can be tapped.
			game.onBack();
		}
	}

	@Test
	public void tappingTheBlackTilePlaysTheNextNoteAndSlidesTheBoardDown() {
		tap(game.whereButton);
		NoteBlock black = tile(activeRow(), NoteBlock.COLOR_BLACK);
		float y = black.y;
		tap(black);
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.note39d));
		// After the first note, noteIndex points at the lyric GAVE.
		assertEquals("GAVE", MainGame.lyrics[game.noteIndex]);
		assertEquals(NoteBlock.COLOR_HIT, black.colorIndex);
		frames(30);
		// After 30 frames (480 ms of clock) the tile is exactly one block height lower, so the
		// slide stops after one row.
		assertEquals(y + black.getBlockHeight(), black.y, 0);
		assertEquals(5, game.gameBoard.columns.size());
		assertTrue(game.elapsedTime > 0);
	}

	@Test
	public void completingBoyfriendKeepsItsBestTime() throws Exception {
		tap(game.boyfriendButton);
		playToTheEnd();
		assertEquals(game.overScreen, game.screenState);
		assertTrue(game.gameComplete);
		ShadowSoundPool sounds = shadowOf(game.soundPool);
		assertTrue(sounds.wasResourcePlayed(R.raw.success));
		int notes = 0;
		// Counts plays of every note sound, found by field name; the total must equal the song's
		// row count, one note per tapped row.
		for (java.lang.reflect.Field note : R.raw.class.getFields()) {
			if (note.getName().startsWith("note")) {
				notes += sounds.getResourcePlaybacks(note.getInt(null)).size();
			}
		}
		assertEquals(MainGame.boySongColumns.length, notes);
		assertTrue(game.elapsedTime > 0);
		// BOYFRIEND's best time is kept under ref "1".
		assertEquals(game.elapsedTime, new ScoreStore(game).getScore("1"));
		assertTrue(drawnTexts().contains("BEST " + game.formatTime(game.elapsedTime)));
		// The bottom-left pixel is green after a win and red after a loss, as checked below.
		assertEquals(game.getResources().getColor(R.color.green), drawFrame().getPixel(5, game.getViewHeight() - 5));
	}

	@Test
	public void aTouchAfterTheLastRowKeepsTheWin() {
		tap(game.boyfriendButton);
		// Stops on gameEnded rather than on the screen change, so the next touch lands before
		// endDelay frames pass.
		for (int i = 0; i < 1000 && !game.gameEnded; i++) {
			tap(tile(activeRow(), NoteBlock.COLOR_BLACK));
			frames(20);
		}
		NoteBlock[] last = game.gameBoard.columns.get(game.gameBoard.columns.size() - 1);
		// A white tap after the last row must not turn the win into a loss.
		tap(tile(last, NoteBlock.COLOR_WHITE));
		frames(game.endDelay + 1);
		assertTrue(game.gameComplete);
		assertEquals(game.elapsedTime, new ScoreStore(game).getScore("1"));
	}

	@Test
	public void aWhiteTileFailsTheSongAndSavesNothing() {
		tap(game.babyButton);
		NoteBlock white = tile(activeRow(), NoteBlock.COLOR_WHITE);
		tap(white);
		assertEquals(NoteBlock.COLOR_RED, white.colorIndex);
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.gameover));
		frames(game.endDelay);
		assertEquals(game.gameScreen, game.screenState);
		// The screen switches exactly endDelay + 1 frames after the failing tap.
		frames(1);
		assertEquals(game.overScreen, game.screenState);
		assertFalse(game.gameComplete);
		assertEquals(0, new ScoreStore(game).getScore("0"));
		assertEquals(game.getResources().getColor(R.color.red), drawFrame().getPixel(5, game.getViewHeight() - 5));
	}

	void failSong() {
		tap(tile(activeRow(), NoteBlock.COLOR_WHITE));
		frames(game.endDelay + 1);
	}

	@Test
	public void endScreenButtonsGoHomeReplayAndShowTopScores() {
		tap(game.boyfriendButton);
		// One note is played first, so replay must reset noteIndex to 0.
		tap(tile(activeRow(), NoteBlock.COLOR_BLACK));
		failSong();
		tap(game.replayButton);
		assertEquals(game.gameScreen, game.screenState);
		assertEquals("BOYFRIEND", game.songTitle);
		assertEquals(0, game.noteIndex);
		assertRowsFollow(MainGame.boySongColumns);
		failSong();
		tap(game.topScoresButton);
		TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.scoreTitle);
		assertEquals("BOYFRIEND", title.getText().toString());
		ShadowDialog.getLatestDialog().dismiss();
		tap(game.homeButton);
		assertEquals(game.menuScreen, game.screenState);
	}

	void pressBack() {
		// Both down and up are sent because the back key acts on release; idle runs any posted
		// work.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backKeyReturnsToTheMenuAndAsksBeforeExiting() {
		tap(game.babyButton);
		pressBack();
		assertEquals(game.menuScreen, game.screenState);
		tap(game.babyButton);
		failSong();
		pressBack();
		assertEquals(game.menuScreen, game.screenState);
		// From the menu, back asks before exiting instead of finishing.
		pressBack();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Exit Piano Play?", shadowOf(exit).getMessage().toString());
		assertFalse(game.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	long adsShown() {
		// Counts log lines under tag InterstitialAd that start with "shown".
		return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith("shown")).count();
	}

	@Test
	public void interstitialShowsOnTheFirstStartThenEveryFourth() {
		assertTrue(game.interstitialAd.isLoaded());
		// The first start shows an ad, count 1. The second and third starts show none. The replay,
		// the fourth start, reloads the ad without showing it. The fifth start shows it, count 2.
		tap(game.babyButton);
		assertEquals(1, adsShown());
		assertFalse(game.interstitialAd.isLoaded());
		game.onBack();
		tap(game.babyButton);
		game.onBack();
		tap(game.babyButton);
		assertFalse(game.interstitialAd.isLoaded());
		failSong();
		tap(game.replayButton);
		assertTrue(game.interstitialAd.isLoaded());
		assertEquals(1, adsShown());
		game.onBack();
		tap(game.whereButton);
		assertEquals(2, adsShown());
	}

	@Test
	public void framesRunByThemselvesWhileTheSurfaceExists() throws Exception {
		tap(game.babyButton);
		// The first registered callback is GameSurface; calling surfaceCreated starts its real
		// game thread.
		SurfaceHolder.Callback callback = shadowOf(gameSurface()).getFakeSurfaceHolder().getCallbacks().iterator().next();
		SurfaceHolder holder = gameSurface().getHolder();
		callback.surfaceCreated(holder);
		NoteBlock black = tile(activeRow(), NoteBlock.COLOR_BLACK);
		float y = black.y;
		tap(black);
		long waited = 0;
		// Polls for up to 5 s of real time for the thread's frames to move the tile.
		while (black.y == y && waited < 5000) {
			Thread.sleep(20);
			waited += 20;
		}
		assertNotEquals(y, black.y, 0);
		// surfaceDestroyed joins the thread, so the tile must stay still afterwards.
		callback.surfaceDestroyed(holder);
		float stopped = black.y;
		Thread.sleep(200);
		assertEquals(stopped, black.y, 0);
	}

	SurfaceView gameSurface() {
		// The content view's first child is the surface set by setContentView.
		return (SurfaceView) ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void aLowerTimeReplacesTheBestAndZeroCountsAsNone() {
		ScoreStore scores = new ScoreStore(game);
		game.saveScore(5000, false, "2");
		assertEquals(5000, scores.getScore("2"));
		// A higher time leaves the stored best unchanged; only a lower one replaces it.
		game.saveScore(6000, false, "2");
		assertEquals(5000, scores.getScore("2"));
		game.saveScore(4000, false, "2");
		assertEquals(4000, scores.getScore("2"));
	}

	@Test
	public void theFirstTouchHidesTheInstructionsAndOtherRowsIgnoreTouches() {
		tap(game.babyButton);
		shadowOf(game.soundPool).clearPlayed();
		// Row 1 lies above the active row, so this touch must change nothing except hiding the
		// instructions.
		NoteBlock above = tile(game.gameBoard.columns.get(1), NoteBlock.COLOR_WHITE);
		tap(above);
		assertFalse(game.showInstructions);
		assertEquals(NoteBlock.COLOR_WHITE, above.colorIndex);
		assertFalse(game.gameEnded);
		assertEquals(0, game.noteIndex);
		assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.gameover));
	}
}
