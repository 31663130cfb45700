/*
 * Starts the score server as its own JVM before each test and stops it after. It checks what
 * MainGame.submitScore posts by reading the server's score list back with a plain GET.
 */
package com.galtara.pianoplayjustin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Posts scores to the score server's stand-in, started on port 80 of this machine; the server's
 * name reaches it through the hosts file that surefire hands to the JVM.
 */
public class ScorePostTest extends GameTestBase {

	Process server;

	@Before
	public void startServer() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the server from source with the JDK's java launcher. stderr is merged so errors
		// appear on the stream read below.
		server = new ProcessBuilder(java, "stubs/ScoreServer.java", "80").redirectErrorStream(true).start();
		BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the first output line, which is printed only after the server starts, so no
		// post can arrive early. If the process dies first, readLine returns null and setup fails.
		assertTrue(output.readLine().startsWith("ScoreServer listening"));
	}

	@After
	public void stopServer() throws Exception {
		server.destroy();
		// Waits for exit so the port is free before the next test's server binds it.
		server.waitFor();
	}

	String heldScores() throws Exception {
		// A GET of the root returns every held score, one line each, with tab-separated fields.
		return new String(new URL("http://www.scores.example/").openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void aCompletedSongPostsItsTimeUnderTheSavedName() throws Exception {
		game.prefs.edit().putString("NAME1", "Ann").commit();
		tap(game.boyfriendButton);
		playToTheEnd();
		// Exactly one line must be held: title, elapsed time and name.
		assertEquals("BOYFRIEND\t" + game.getElapsedTime() + "\tAnn\n", heldScores());
		assertEquals("Score Saved!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutANameNothingIsPosted() throws Exception {
		game.songTitle = "BABY";
		game.submitScore();
		assertEquals("Change name to save score!", ShadowToast.getTextOfLatestToast());
		// Reset so the next assertion cannot pass on the first toast.
		ShadowToast.reset();
		game.prefs.edit().putString("NAME1", "Guest").commit();
		game.submitScore();
		assertEquals("Change name to save score!", ShadowToast.getTextOfLatestToast());
		// Neither a missing name nor Guest may post anything.
		assertEquals("", heldScores());
	}
}
