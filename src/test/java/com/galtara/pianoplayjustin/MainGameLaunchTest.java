package com.galtara.pianoplayjustin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a launcher would, from the manifest's launcher entry, and saves its menu to
 * target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainGameLaunchTest {

	@Test
	public void launchesToItsMenu() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		MainGame game = (MainGame) Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(game.getViewWidth() > 0);
		assertEquals(game.getViewWidth(), game.babyButton.getWidth());
		assertTrue(game.interstitialAd.isLoaded());

		Bitmap frame = Bitmap.createBitmap(game.getViewWidth(), game.getViewHeight(), Bitmap.Config.ARGB_8888);
		// A surface's canvas draws bitmaps unscaled
		frame.setDensity(Bitmap.DENSITY_NONE);
		game.onDraw(new Canvas(frame));
		assertEquals(game.getResources().getColor(R.color.greybg), frame.getPixel(2, 2));
		assertEquals(game.getResources().getColor(R.color.black),
				frame.getPixel(2, (int) game.babyButton.y + 2));
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
