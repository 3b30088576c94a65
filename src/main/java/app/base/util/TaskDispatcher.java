/*
 * Singleton that forwards any object to AppContext.notifyObservers, so callers reach AppContext's
 * observers without holding AppContext. getInstance uses double-checked locking on the volatile
 * INSTANCE.
 */
package app.base.util;

import app.data.AppContext;

/**
 * Hands data to the app's observers (AppContext).
 */
public class TaskDispatcher {

    public static volatile TaskDispatcher INSTANCE;

    public static TaskDispatcher getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskDispatcher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskDispatcher();
                }
            }
        }
        return INSTANCE;
    }

    public void dispatch(Object data) {
        AppContext.getInstance().notifyObservers(data);
    }
}
