package lib.app.common;

import android.content.Context;

/**
 * Holds the application context from App.onCreate on.
 */
public class ContextHolder {

    /**
     * Set once by init; read statically, so it stays null until init has run.
     */
    public static Context context;

    /**
     * Keeps the application context rather than the argument, so a static field never holds an
     * Activity.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
