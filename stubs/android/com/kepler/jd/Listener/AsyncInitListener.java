/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): the answer to SDK start-up.
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
