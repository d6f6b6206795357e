/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd, not served here): extra parameters attached to an opened page.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
