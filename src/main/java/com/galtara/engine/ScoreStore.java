/*
 * Reads and writes int scores in the default shared preferences under the key "score" + ref, so
 * ref "1" uses score1.
 */
package com.galtara.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Scores kept in the app's preferences, one for each reference.
 */
public class ScoreStore {

	SharedPreferences prefs;

	public ScoreStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Returns 0 when no score is kept for ref.
	 */
	public int getScore(String ref) {
		return prefs.getInt("score" + ref, 0);
	}

	public void setScore(int score, String ref) {
		// commit writes synchronously before returning.
		prefs.edit().putInt("score" + ref, score).commit();
	}
}
