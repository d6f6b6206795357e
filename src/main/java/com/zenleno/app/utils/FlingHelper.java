/*
 * Converts between fling velocity and fling distance using a logarithmic deceleration curve scaled
 * by scroll friction and screen density. getFlingDistance and getFlingDuration are inverses: the
 * second returns, as an int, the velocity magnitude whose fling covers the given distance.
 */
package com.zenleno.app.utils;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingHelper {

    private static float decelRate = (float) (Math.log(0.78) / Math.log(0.9));

    private static float friction = ViewConfiguration.getScrollFriction();

    /**
     * This field is static but set by each constructor, so the newest instance's density applies
     * to every instance; it stays zero until an instance is built.
     */
    private static float physicalCoeff;

    public FlingHelper(Context context) {
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi * 386.0878f * 0.84f;
    }

    private double logVelocity(int velocity) {
        return Math.log(0.35f * Math.abs(velocity) /(friction * physicalCoeff));
    }

    private double logDistanceToVelocity(double distance) {
        return (decelRate - 1.0) * Math.log(distance / (friction * physicalCoeff)) / decelRate;
    }

    public double getFlingDistance(int velocity) {
        final double latter = logVelocity(velocity);
        return friction * physicalCoeff * Math.exp(latter * (decelRate / (decelRate - 1.0)));
    }

    public int getFlingDuration(double distance) {
        return Math.abs((int) (Math.exp(logDistanceToVelocity(distance)) * friction * physicalCoeff / 0.35f));
    }
}
