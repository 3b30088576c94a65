/*
 * Holds the "texts" section of the bundled data as one StringJson, loaded on first request and
 * then shared. getTextConfig, getTexts and load all return that same cached object, and load
 * ignores its context. getActivity unwraps a context to find its activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.data.ConfigLoader;
import x.y.bise.bean.StringJson;

/**
 * The app's texts (the "texts" section of the bundled data), loaded once.
 */
public class AppConfig {

    public static volatile AppConfig instance;
    public StringJson texts;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public synchronized StringJson getConfig() {
        if (texts == null) {
            texts = ConfigLoader.load("texts", StringJson.class);
        }
        return texts;
    }

    public StringJson getTextConfig() {
        return getConfig();
    }

    public StringJson getTexts() {
        return getConfig();
    }

    public StringJson load(Context context) {
        return getConfig();
    }

    /**
     * The activity behind a (possibly wrapped) context, or null.
     */
    public Activity getActivity(Context context) {
        // Walks down getBaseContext until an Activity appears. A context that is not a
        // ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
