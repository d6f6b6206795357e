package com.zenleno.app.utils;

import android.content.Intent;

/**
 * Reads a serializable extra from an intent and casts it to the generic type.
 */
public class IntentExtras<T> {

    /** the single instance of this class */
    private static IntentExtras instance;

    /**
     * @return an single of {@link IntentExtras}
     */
    @SuppressWarnings("rawtypes")
    public static IntentExtras getInstance() {
        // Lazy creation with no synchronization; concurrent first calls may create two instances.
        if (instance == null) {
            instance = new IntentExtras();
        }
        return instance;
    }

    /**
     * Returns the serializable value saved in the intent's extras.
     *
     * @param key    the name used to save the value
     * @param intent the intent which holds the extras
     * @return the value of specific key and type
     */
    public T getSerializableExtra(String key, Intent intent) {
        // The cast is unchecked. A wrong type fails only where the caller assigns the result, and
        // an intent with no extras throws NullPointerException.
        return (T) intent.getExtras().getSerializable(key);
    }

}
