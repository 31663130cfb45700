package com.galtara.pianoplayjustin;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the dialog it was built with.
 */
class CancelDialogClickListener implements View.OnClickListener {
final MainGame game;

    private final Dialog dialog;

    CancelDialogClickListener(MainGame game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

}
