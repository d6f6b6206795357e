/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): the state of opening a JD page (1 opening, 2 bad scheme, 3 no JD app, 4 url not allowed,
 * -1100 no network).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
