package com.galtara.pianoplayjustin;

import android.widget.Toast;

/**
 * A Toast needs a thread with a Looper, so run this on the UI thread.
 */
class ChangeNameHintRunnable implements Runnable {
final MainGame game;

    ChangeNameHintRunnable(MainGame game) {
        this.game = game;
    }

            @Override
            public void run() {
                Toast.makeText(game.context,
                    "Change name to save score!", Toast.LENGTH_SHORT).show();
            }

}
