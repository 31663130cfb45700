package com.galtara.pianoplayjustin;

import android.content.DialogInterface;

/**
 * Dialog button handler that ends the game activity by calling finish, regardless of which button
 * triggered it.
 */
class ExitClickListener implements DialogInterface.OnClickListener {
final MainGame game;

    ExitClickListener(MainGame game) {
        this.game = game;
    }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                game.finish();
            }

}
