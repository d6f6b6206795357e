/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): a page-opening task the caller may cancel.
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
