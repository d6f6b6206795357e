/*
 * Adds no behavior to FlexboxLayoutManager; it only exposes the single-argument Context
 * constructor.
 */
package com.zenleno.app.widget;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

}
