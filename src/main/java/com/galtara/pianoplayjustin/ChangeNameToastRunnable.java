package com.galtara.pianoplayjustin;

import android.widget.Toast;

/**
 * Shows a short toast on game.context asking the player to change their name to save a score.
 */
class ChangeNameToastRunnable implements Runnable {
final MainGame game;

    ChangeNameToastRunnable(MainGame game) {
        this.game = game;
    }

        @Override
        public void run() {
            Toast.makeText(game.context,
                "Change name to save score!", Toast.LENGTH_SHORT).show();
        }

}
