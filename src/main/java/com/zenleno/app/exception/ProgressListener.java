/*
 * Callback receiving the percentage of a response body read so far.
 */
package com.zenleno.app.exception;

public interface ProgressListener {
    void onProgress(int progress);
}
