/*
 * Ignores which button was clicked and starts a share with no chooser, so the system picks the
 * receiving app.
 */
package com.galtara.pianoplayjustin;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that sends the link_app string resource as plain text with ACTION_SEND.
 */
class ShareClickListener implements DialogInterface.OnClickListener {
final MainGame game;

    ShareClickListener(MainGame game) {
        this.game = game;
    }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, game.getString(R.string.link_app));
                // With no app that handles ACTION_SEND, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                game.startActivity(share);
            }

}
