/*
 * Key listener for the name field that saves its text under NAME1 when Enter is pressed, then
 * toggles the soft keyboard and shows a toast, as SaveNameButtonListener does.
 */
package com.galtara.pianoplayjustin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class SaveNameEnterKeyListener implements View.OnKeyListener {
final MainGame game;

    private final EditText nameField;

    SaveNameEnterKeyListener(MainGame game, EditText nameField) {
        this.game = game;
        this.nameField = nameField;
    }

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN saves once per press; the Enter key-up and every
                // other key return false, so normal typing still reaches the field.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                    SharedPreferences.Editor editor = game.prefs.edit();
                    editor.putString("NAME1", nameField.getText().toString());
                    editor.commit();
                    InputMethodManager imm = (InputMethodManager)game.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    Toast.makeText(game.getBaseContext(), "Name Saved!", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the Enter press, so it is not passed on to the
                    // field.
                    return true;
                }
                return false;
            }

}
