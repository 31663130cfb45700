package com.galtara.pianoplayjustin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button handler that turns the link_dev string resource into a Uri and opens it with an
 * ACTION_VIEW intent, whichever button was pressed.
 */
class DevLinkClickListener implements DialogInterface.OnClickListener {
final MainGame game;

    DevLinkClickListener(MainGame game) {
        this.game = game;
    }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri devLink = Uri.parse(game.getString(R.string.link_dev));
                game.startActivity(new Intent(Intent.ACTION_VIEW, devLink));
            }

}
