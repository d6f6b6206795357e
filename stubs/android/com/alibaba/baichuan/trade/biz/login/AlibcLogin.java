/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served here): Taobao sign-in. There is no Taobao sign-in here: nobody is signed in until a test sets a
 * session with setSession.
 */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final int LOGIN = 2;
    public static final int LOGOUT = 3;
    /** Failure code when there is no sign-in to show. */
    public static final int NO_LOGIN_PAGE = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private volatile Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** For tests: signs in with the given account, or signs out with null. */
    public void setSession(Session session) {
        this.session = session;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    /** Answers success for a signed-in account, failure otherwise. */
    public void showLogin(AlibcLoginCallback callback) {
        Session current = session;
        if (current != null) {
            callback.onSuccess(LOGIN, current.userid, current.nick);
        } else {
            callback.onFailure(NO_LOGIN_PAGE, "Taobao sign-in is not available");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(LOGOUT, null, null);
    }
}
