/*
 * Starts the StubServer once when a test class loads, then resets the app's static state before
 * every test.
 */
package com.zenleno.app;

import org.junit.Before;

/**
 * What every job test starts from: the stand-in server running and the app pointed at it before the application
 * starts, and a fresh process for each test.
 */
public abstract class BackendTest {

    static {
        TestBackend.start();
    }

    @Before
    public void freshProcess() {
        TestBackend.freshProcess();
    }
}
