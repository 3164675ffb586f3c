/*
 * Supplies fixed lists instead of a service lookup: one Android exception pre-handler and one
 * Android main dispatcher factory, each behind an iterator. Any construction failure is rethrown
 * as ServiceConfigurationError. Two small helpers build a message and reject zero.
 */
package app.util2;

import h6.k8_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoroutineServiceLoader {
    /**
     * For example, ("a", 3, "b") gives "a3b". The builder is returned so callers can append more.
     */
    public static StringBuilder buildMessage(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static void requireNonNull(int value, String paramName) {
        // Zero counts as null here. It throws a NullPointerException whose message k8_2.m builds
        // from paramName, after passing the exception to k8_2.sanitizeStackTrace.
        if (value == 0) {
            NullPointerException exception = new NullPointerException(k8_2.m(paramName));
            k8_2.sanitizeStackTrace(exception, k8_2.class.getName());
            throw exception;
        }
    }

    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
