/*
 * Switches an EditText between shown and masked password text as a checkbox toggles. setInputType
 * replaces the whole input type, so any other input flags on the field are dropped on each toggle.
 */
package app.allowedapps;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordVisibilityListener(EditText passwordField) {
        this.passwordField = passwordField;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
