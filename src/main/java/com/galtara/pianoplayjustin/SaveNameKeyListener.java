package com.galtara.pianoplayjustin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Saves the name field under "NAME1" when Enter is pressed.
 */
class SaveNameKeyListener implements View.OnKeyListener {
final MainGame game;

    private final EditText nameField;

    SaveNameKeyListener(MainGame game, EditText nameField) {
        this.game = game;
        this.nameField = nameField;
    }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to key-down of Enter. Other keys return false so the field still handles
            // them.
            if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                SharedPreferences.Editor editor = game.prefs.edit();
                editor.putString("NAME1", nameField.getText().toString());
                // commit writes synchronously before the keyboard and toast steps.
                editor.commit();
                InputMethodManager imm = (InputMethodManager)game.getSystemService(Context.INPUT_METHOD_SERVICE);
                // This toggles the soft keyboard, so it hides it only if it is showing.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                Toast.makeText(game.getBaseContext(), "Name Saved!", Toast.LENGTH_SHORT).show();
                // Returning true consumes the Enter key.
                return true;
            }
            return false;
        }

}
