/*
 * Gives a RecyclerView a vertical, non-reversed LinearLayoutManager. initLayoutManager and
 * initRecyclerView both forward to setup.
 */
package com.zenleno.app.utils.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Prepares the record lists of the user screens.
 */
public class RecyclerViewUtils {

    /**
     * Gives the list a vertical linear layout.
     */
    public static void setup(RecyclerView recyclerView, Context context) {
        // Each call installs a new manager that replaces any set before. The false keeps the first
        // item at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public static void initLayoutManager(RecyclerView recyclerView, Context context) {
        setup(recyclerView, context);
    }

    public static void initRecyclerView(RecyclerView recyclerView, Context context) {
        setup(recyclerView, context);
    }
}
