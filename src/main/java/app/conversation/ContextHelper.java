package app.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's copy of androidx ContextCompat's activity start: a lock object and the starter that
 * hands an intent with its options to the context.
 */
public final class ContextHelper {
    public static final Object lock = new Object();

    private ContextHelper() {
    }

    public static final class ActivityStarter {
        private ActivityStarter() {
        }

        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
