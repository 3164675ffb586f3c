/*
 * Callbacks a preference implements to receive activity results and dismissal.
 */
package app.ui;

import android.content.Intent;

public interface PreferenceAction {
    void performAction(int requestCode, int resultCode, Intent data);
    void dismiss();
}
