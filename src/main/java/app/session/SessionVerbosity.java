/*
 * Maps the two session verbosity levels to the protobuf enum numbers 0 and 1, and supplies a
 * verifier that protobuf code can use to reject any other number.
 */
package app.session;

import com.google.protobuf.Internal;

public enum SessionVerbosity implements Internal.EnumLite {
    SESSION_VERBOSITY_NONE(0),
    GAUGES_AND_SYSTEM_EVENTS(1),
    ;

    public final int value;

    private SessionVerbosity(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0 or 1. For example, forNumber(2) is null, so the
     * validator reports 2 as out of range.
     */
    public static SessionVerbosity forNumber(int number) {
        if (number == 0) {
            return SESSION_VERBOSITY_NONE;
        }
        if (number != 1) {
            return null;
        }
        return GAUGES_AND_SYSTEM_EVENTS;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static final class SessionVerbosityValidator implements Internal.EnumVerifier {
        public static final SessionVerbosityValidator INSTANCE = new SessionVerbosityValidator();

        @Override
        public final boolean isInRange(int number) {
            return SessionVerbosity.forNumber(number) != null;
        }
    }
}
