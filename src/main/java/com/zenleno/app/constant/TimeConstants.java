/*
 * Durations in milliseconds, each built from the one before it. The cache lifetimes below reuse
 * them, so changing ONE_MINUTE rescales all of them.
 */
package com.zenleno.app.constant;

/**
 * Cache lifetimes in milliseconds, passed to the cache strategies of the presenters.
 */
public class TimeConstants {
    /**
     * The L suffix makes the product a long, so all the constants after it are long products too;
     * ONE_WEEK is 604,800,000, which int could still hold, but larger multiples such as a year
     * would overflow it.
     */
    public static final long ONE_MINUTE = 60 * 1000L;
    public static final long TWO_MINUTES = 2 * ONE_MINUTE;
    public static final long THREE_MINUTES = 3 * ONE_MINUTE;
    public static final long FIVE_MINUTES = 5 * ONE_MINUTE;
    public static final long TEN_MINUTES = 10 * ONE_MINUTE;
    /**
     * 60 times 60,000 gives 3,600,000 ms.
     */
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long TWO_HOURS = 2 * ONE_HOUR;
    /**
     * 24 times 3,600,000 gives 86,400,000 ms.
     */
    public static final long ONE_DAY = 24 * ONE_HOUR;
    public static final long TWO_DAYS = 2 * ONE_DAY;
    public static final long ONE_WEEK = 7 * ONE_DAY;

    /** home config, banners, notices and menus */
    public static final long CACHE_TIMEOUT = TEN_MINUTES;
    /** home page data */
    public static final long HOME_DATA_CACHE_TIMEOUT = FIVE_MINUTES;
    /** goods search results */
    public static final long SEARCH_CACHE_TIME = THREE_MINUTES;
    /** goods lists */
    public static final long LIST_CACHE_TIME = FIVE_MINUTES;
    /** hot lists */
    public static final long HOT_CACHE_TIME = TEN_MINUTES;
    /** live goods */
    public static final long DOUYIN_CACHE_TIME = FIVE_MINUTES;
    /** shop goods */
    public static final long SHOP_CACHE_TIME = TEN_MINUTES;
    /** platform goods */
    public static final long PLATFORM_CACHE_TIME = TEN_MINUTES;
    /** lottery draws */
    public static final long LOTTERY_CACHE_TIME = ONE_MINUTE;
    /** lottery history */
    public static final long HISTORY_CACHE_TIME = FIVE_MINUTES;
    /** points goods */
    public static final long POINTS_CACHE_TIME = TEN_MINUTES;
    /** user banners, notices and records */
    public static final long USER_CACHE_TIME = TEN_MINUTES;
    /** menus */
    public static final long MENU_CACHE_TIME = ONE_HOUR;
    /** sign-in state */
    public static final long SIGN_IN_CACHE_TIME = ONE_MINUTE;
    /** settlement data */
    public static final long SETTLE_CACHE_TIME = FIVE_MINUTES;
    /** payment requests */
    public static final long REQUEST_CACHE_TIME = ONE_MINUTE;
}
