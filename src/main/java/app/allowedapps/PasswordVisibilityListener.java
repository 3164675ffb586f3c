package app.allowedapps;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText editText;

    public PasswordVisibilityListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TextView passwordField = this.editText;
        int i = ConnectFragment.zeroFlag;
        // 145: visible password text, 129: hidden password text.
        if (isChecked) {
            // The input type is replaced whole, so any other flags set on the field before are
            // dropped.
            passwordField.setInputType(145);
        } else {
            passwordField.setInputType(129);
        }
    }
}
