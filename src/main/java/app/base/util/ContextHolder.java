/*
 * Holds the application context statically; it is null until the application's onCreate sets it.
 */
package app.base.util;

import android.content.Context;

/** The application context, set when the application starts. */
public class ContextHolder {
    public static Context context;
}
