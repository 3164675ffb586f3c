/*
 * Sorts Application objects by name through String.compareTo, which is case-sensitive, so "Zoom"
 * sorts before "apple". An argument of any other type throws ClassCastException.
 */
package app.allowedapps;

import com.gartevia.New.data.models.Application;

import java.util.Comparator;

public final class ApplicationNameComparator implements Comparator {
    public static final ApplicationNameComparator INSTANCE = new ApplicationNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Application firstApp = (Application) first;
        Application secondApp = (Application) second;
        return firstApp.getName().compareTo(secondApp.getName());
    }
}
