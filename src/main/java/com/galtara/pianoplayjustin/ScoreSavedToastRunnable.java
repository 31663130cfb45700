package com.galtara.pianoplayjustin;

import android.widget.Toast;

/**
 * Shows a short "Score Saved!" toast on game.context when run; as a Runnable it can be posted to
 * the UI thread.
 */
class ScoreSavedToastRunnable implements Runnable {
final MainGame game;

    ScoreSavedToastRunnable(MainGame game) {
        this.game = game;
    }

			        @Override
			        public void run() {
				        //show Toast here
			        	Toast.makeText(game.context,
			        		"Score Saved!", Toast.LENGTH_SHORT).show();
			        }

}
