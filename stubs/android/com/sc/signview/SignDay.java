// Stands in for signview's SignDay, written from the app's calls.
package com.sc.signview;

/**
 * One day of the sign-in calendar; its type is a SignView.SignState value.
 */
public class SignDay {
    private int dayType = SignView.SignState.UNSIGNED.getValue();

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }
}
