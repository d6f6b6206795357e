package com.zenleno.app.config;

/**
 * Limits on verification code requests.
 */
public class LimitConfig {
    /** the countdown before another code may be requested, in ms */
    public static final long CODE_COUNTDOWN_MILLIS = 60 * 1000L;
    /** codes the register screen may request a day */
    public static final int MAX_DAILY_CODE_REQUESTS = 5;
    /** codes the password reset screen may request a day */
    public static final int MAX_DAILY_RESET_CODE_REQUESTS = 5;
    /** codes the payout account screen may request a day */
    public static final int MAX_DAILY_ALIPAY_CODE_REQUESTS = 5;
}
