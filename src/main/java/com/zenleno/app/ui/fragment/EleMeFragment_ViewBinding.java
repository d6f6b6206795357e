/*
 * Binds EleMeFragment's scroll container, takeout list and loading row from the inflated view by
 * id. unbind nulls those fields so the fragment keeps no references to a destroyed view.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class EleMeFragment_ViewBinding implements Unbinder {
    private EleMeFragment target;

    @UiThread
    public EleMeFragment_ViewBinding(EleMeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.sv_ele_container = Utils.findRequiredViewAsType(source, R.id.sv_ele_container, "field 'sv_ele_container'", ScrollView.class);
        target.rv_takeout_ele = Utils.findRequiredViewAsType(source, R.id.rv_takeout_ele, "field 'rv_takeout_ele'", RecyclerView.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EleMeFragment target = this.target;
        // A binding can be cleared only once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_ele_container = null;
        target.rv_takeout_ele = null;
        target.linear_loading = null;
    }
}
