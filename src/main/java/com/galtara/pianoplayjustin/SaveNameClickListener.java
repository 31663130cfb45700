package com.galtara.pianoplayjustin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Saves the name field under "NAME1" when clicked, then toggles the keyboard and confirms.
 */
class SaveNameClickListener implements View.OnClickListener {
final MainGame game;

    private final EditText nameField;

    SaveNameClickListener(MainGame game, EditText nameField) {
        this.game = game;
        this.nameField = nameField;
    }

            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = game.prefs.edit();
                editor.putString("NAME1", nameField.getText().toString());
                // commit writes synchronously, so the name is stored before the toast appears.
                editor.commit();
                InputMethodManager imm = (InputMethodManager)game.getSystemService(Context.INPUT_METHOD_SERVICE);
                // A toggle, so it hides the keyboard only if it is showing.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                Toast.makeText(game.getBaseContext(), "Name Saved!", Toast.LENGTH_SHORT).show();
            }

}
