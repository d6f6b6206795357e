package com.zenleno.app.config;

/**
 * Limits on verification code requests.
 */
public class LimitConfig {
    /** the wait before another code may be requested, in ms; the countdown starts at 60 s */
    public static final long requestTimeout = 60 * 1000L;
    /** the countdown of the register screen, in ms */
    public static final long CODE_COUNTDOWN_MILLIS = 60 * 1000L;
    /** codes the register screen may request a day */
    public static final int MAX_DAILY_CODE_REQUESTS = 5;
    /** codes the password reset screen may request a day */
    public static final int maxRetryC = 5;
    /** codes the payout account screen may request a day */
    public static final int maxRetryD = 5;
}
