package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's name for Kotlin's Intrinsics checks: each member hands on to the Intrinsics check that
 * Kotlin itself emits for the same situation.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A non-null parameter received null: throws NullPointerException naming the parameter. */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A platform value expected to be non-null is null: throws NullPointerException naming it. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property was read before it was set: throws UninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
