/*
 * Connects PddSuperSearchActivity to its inflated layout: the constructor looks up the search
 * field, both chip layouts, the search button and the clear button, and sends clicks on the field
 * and on both buttons to onViewClicked. Each clickable view is also kept in a private field, so
 * unbind() can detach its listener after nulling the activity's fields.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

/**
 * Binds the views of PddSuperSearchActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class PddSuperSearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind() has run; that null is what makes a second unbind() throw.
     */
    private PddSuperSearchActivity target;

    private View viewEtSearchValue;
    private View viewTvSearch;
    private View viewIvClearHis;

    @UiThread
    public PddSuperSearchActivity_ViewBinding(final PddSuperSearchActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast, so the same view gets the field and the listener; if the id is missing, the
        // message names both uses.
        view = Utils.findRequiredView(source, R.id.et_search_value, "field 'et_search_value' and method 'onViewClicked'");
        target.et_search_value = Utils.castView(view, R.id.et_search_value, "field 'et_search_value'", CleanableEditText.class);
        viewEtSearchValue = view;
        // All three listeners forward to the same onViewClicked, which tells the views apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The chip layouts get fields only, with no listeners, so unbind() just nulls them.
        target.whatyoulayout = Utils.findRequiredViewAsType(source, R.id.whatyoulayout, "field 'whatyoulayout'", FlowLayout.class);
        target.historylayout = Utils.findRequiredViewAsType(source, R.id.historylayout, "field 'historylayout'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_his, "field 'iv_clear_his' and method 'onViewClicked'");
        target.iv_clear_his = Utils.castView(view, R.id.iv_clear_his, "field 'iv_clear_his'", ImageView.class);
        viewIvClearHis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PddSuperSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_value = null;
        target.whatyoulayout = null;
        target.historylayout = null;
        target.tv_search = null;
        target.iv_clear_his = null;

        // Detaching the listeners releases their hold on the activity.
        viewEtSearchValue.setOnClickListener(null);
        viewEtSearchValue = null;
        // Each listener is removed from the view it was set on, matching the three
        // setOnClickListener calls in the constructor.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvClearHis.setOnClickListener(null);
        viewIvClearHis = null;
    }
}
