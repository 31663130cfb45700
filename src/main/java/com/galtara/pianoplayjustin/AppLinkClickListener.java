/*
 * Dialog button handler that reads the link_app string resource, parses it into a Uri and starts
 * an ACTION_VIEW activity for it, ignoring which button was pressed.
 */
package com.galtara.pianoplayjustin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppLinkClickListener implements DialogInterface.OnClickListener {
final MainGame game;

    AppLinkClickListener(MainGame game) {
        this.game = game;
    }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri appLink = Uri.parse(game.getString(R.string.link_app));
                game.startActivity(new Intent(Intent.ACTION_VIEW, appLink));
            }

}
