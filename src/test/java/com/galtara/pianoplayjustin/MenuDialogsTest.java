/*
 * Taps each menu button of a fresh MainGame and checks the dialog it opens. Name entry is saved to
 * the NAME1 preference. The top-scores dialog is filled from ScoreStore and the song just played.
 * Web pages stay inside their WebView. Yes/no questions start view or share activities. Dialogs
 * are taken as the latest one Robolectric recorded, so each check must follow the tap that opened
 * it.
 */
package com.galtara.pianoplayjustin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtara.engine.MenuButton;
import com.galtara.engine.ScoreStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class MenuDialogsTest extends GameTestBase {

	void idle() {
		// Runs queued main-looper tasks, so work posted by a click, such as starting an activity,
		// finishes before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void closeDialog(Dialog dialog) {
		dialog.findViewById(R.id.scoreClose).performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * The save button and the Enter key store the name field as NAME1; another key does not.
	 */
	void assertNameSaving(Dialog dialog) {
		EditText name = dialog.findViewById(R.id.scoreEnterName);
		name.setText("Ann");
		dialog.findViewById(R.id.scoreSubmit).performClick();
		// Default "" makes a missing name fail the comparison.
		assertEquals("Ann", game.prefs.getString("NAME1", ""));
		assertEquals("Name Saved!", ShadowToast.getTextOfLatestToast());
		name.setText("Bea");
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("Bea", game.prefs.getString("NAME1", ""));
		name.setText("Cy");
		// The field now reads Cy, but NAME1 must stay Bea because only Enter saves.
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals("Bea", game.prefs.getString("NAME1", ""));
	}

	@Test
	public void changeNameSavesTheNameTheMenuGreets() {
		// With no saved name, the menu draws Guest.
		assertTrue(drawnTexts().contains("Guest"));
		// Both buttons open a dialog with a scoreClose button; each dialog is closed before the
		// next tap.
		for (MenuButton label : new MenuButton[] {game.changeButton2, game.changeButton3}) {
			tap(label);
			closeDialog(ShadowDialog.getLatestDialog());
		}
		// The name is written to prefs directly, so the dialog must prefill from NAME1.
		game.prefs.edit().putString("NAME1", "Zed").commit();
		tap(game.changeButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Zed", ((EditText) dialog.findViewById(R.id.scoreEnterName)).getText().toString());
		assertNameSaving(dialog);
		closeDialog(dialog);
		// The next frame must greet the name saved in the dialog.
		assertTrue(drawnTexts().contains("Bea"));
	}

	void assertKeepsLinksInside(WebView webView) {
		ShadowWebView shadow = shadowOf(webView);
		// Returning true means the client loads the link itself, and it must load into this same
		// WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.scores.example/next/"));
		assertEquals("http://www.scores.example/next/", shadow.getLastLoadedUrl());
	}

	@Test
	public void topScoresShowsTheSongsBestTimeAndBoard() {
		// Ref "2" belongs to WHERE ARE U NOW; 12345 ms must display as 012.345.
		new ScoreStore(game).setScore(12345, "2");
		game.prefs.edit().putString("NAME1", "Zed").commit();
		tap(game.whereButton);
		// A white tile fails the song. endDelay + 1 frames then reach the over screen, where
		// topScoresButton is tapped.
		tap(tile(activeRow(), NoteBlock.COLOR_WHITE));
		frames(game.endDelay + 1);
		tap(game.topScoresButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("WHERE ARE U NOW", ((TextView) dialog.findViewById(R.id.scoreTitle)).getText().toString());
		assertEquals("012.345", ((TextView) dialog.findViewById(R.id.scoreTimeHigh)).getText().toString());
		assertEquals("Zed", ((EditText) dialog.findViewById(R.id.scoreEnterName)).getText().toString());
		WebView webView = dialog.findViewById(R.id.webview);
		// The board page path uses the song title with its spaces dropped.
		assertEquals("http://www.scores.example/pp-WHEREAREUNOW/", shadowOf(webView).getLastLoadedUrl());
		assertKeepsLinksInside(webView);
		assertNameSaving(dialog);
		closeDialog(dialog);
	}

	@Test
	public void voteShowsTheVotePage() {
		tap(game.voteButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView webView = dialog.findViewById(R.id.webview);
		// With no song played, the vote page is for BABY.
		assertEquals("http://www.scores.example/vote-BABY/", shadowOf(webView).getLastLoadedUrl());
		assertKeepsLinksInside(webView);
		closeDialog(dialog);
	}

	/**
	 * Taps the button, checks the question and answers Yes; returns the activity that was started.
	 */
	Intent answerYes(MenuButton button, int question) {
		tap(button);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.getString(question), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Returns null if nothing was started, which the callers then fail on.
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void rateOpensTheAppsPage() {
		Intent intent = answerYes(game.rateButton, R.string.aRate);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(game.getString(R.string.link_app), intent.getDataString());
	}

	@Test
	public void moreOpensTheDevelopersPage() {
		Intent intent = answerYes(game.moreButton2, R.string.aMore);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(game.getString(R.string.link_dev), intent.getDataString());
	}

	@Test
	public void shareSendsTheAppsLink() {
		Intent intent = answerYes(game.shareButton, R.string.aShare);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals(game.getString(R.string.link_app), intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theLogoTellsWhoMadeTheGame() {
		tap(game.logoButton);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.aGaltara), shadowOf(dialog).getMessage().toString());
		// The logo dialog's only asserted button is OK, in the negative slot.
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}
}
