// Stand-in for the obfuscated name of androidx.appcompat.app.AlertDialog; its Builder hands on to
// the real AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 {
    private d_2() {
    }

    public static final class a_2 {
        /** The builder's settings that are read when the dialog is shown (k = cancelable). */
        public static final class Params {
            public boolean k = true;
        }

        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 e(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public a_2 b(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public a_2 d(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog f() {
            builder.setCancelable(a.k);
            return builder.show();
        }
    }
}
