/*
 * Starts the activity named by the manifest's launcher intent. It checks that this activity is
 * MainGame, that the menu fills the view width, that an interstitial is loaded, and that the
 * background and button pixels have the right colours.
 */
package com.galtara.pianoplayjustin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as a launcher would, from the manifest's launcher entry, and saves its menu to
 * target/menu.png.
 */
public class MainGameLaunchTest extends GameTestBase {

	@Override
	public void launch() {
	}

	@Test
	public void launchesToItsMenu() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Returns null when no launcher activity is declared, which fails the test at
		// getComponent.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// The cast throws ClassCastException if the launcher is not MainGame.
		game = (MainGame) Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(game.getViewWidth() > 0);
		assertEquals(game.getViewWidth(), game.babyButton.getWidth());
		assertTrue(game.interstitialAd.isLoaded());

		Bitmap frame = drawFrame();
		assertEquals(game.getResources().getColor(R.color.greybg), frame.getPixel(2, 2));
		assertEquals(game.getResources().getColor(R.color.black),
				frame.getPixel(2, (int) game.babyButton.y + 2));
		// The path is relative to the working directory and fails if target does not exist.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
