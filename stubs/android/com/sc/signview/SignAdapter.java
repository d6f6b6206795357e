// Stands in for signview's SignAdapter, written from the app's calls.
package com.sc.signview;

import java.util.List;

/**
 * The days a SignView shows, the first for day 1 of the month.
 */
public class SignAdapter {
    private final List<SignDay> days;

    public SignAdapter(List<SignDay> days) {
        this.days = days;
    }

    public int getCount() {
        return days == null ? 0 : days.size();
    }

    public SignDay getItem(int position) {
        return days.get(position);
    }
}
