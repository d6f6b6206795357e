/*
 * Connects the views of a poster-making screen to fields of GoodsSharePosterMakeActivity. Clicks
 * on the back, save and share controls all go to the one onViewClicked handler, which tells them
 * apart by the view it receives. The constructor looks each view up under source, so a missing id
 * or a view of the wrong class fails at bind time. The three clickable views are kept in fields
 * only so that unbind can remove their listeners, and unbind may run once per binding.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class GoodsSharePosterMakeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks this binding as
     * already released.
     */
    private GoodsSharePosterMakeActivity target;
    private View linearLeftBackView;
    private View posterSaveView;
    private View posterShareView;

    @UiThread
    public GoodsSharePosterMakeActivity_ViewBinding(GoodsSharePosterMakeActivity target, View source) {
        this.target = target;

        target.layout_goods_list_title = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_title, "field 'layout_goods_list_title'", LinearLayout.class);
        target.tv_goods_list_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tv_goods_list_title'", TextView.class);
        target.rv_goods_pics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rv_goods_pics'", RecyclerView.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
        target.checkbox_qrcode = Utils.findRequiredViewAsType(source, R.id.checkbox_qrcode, "field 'checkbox_qrcode'", CheckBox.class);
        target.layout_goods_content = Utils.findRequiredViewAsType(source, R.id.layout_goods_content, "field 'layout_goods_content'", FrameLayout.class);
        View view;
        // Only a listener is attached here, so the activity has no field for the back view; the
        // string names the member in the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        linearLeftBackView = view;
        // The debouncing listener drops clicks that land in quick succession, then passes the
        // clicked view on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_poster_save, "method 'onViewClicked'");
        posterSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_poster_share, "method 'onViewClicked'");
        posterShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSharePosterMakeActivity target = this.target;
        // A second call throws here instead of going on, because the view fields below would
        // already be null and setOnClickListener on them would fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_goods_list_title = null;
        target.tv_goods_list_title = null;
        target.rv_goods_pics = null;
        target.tv_indicator = null;
        target.checkbox_qrcode = null;
        target.layout_goods_content = null;

        // Clearing the listeners means the views no longer hold the activity through the anonymous
        // listener classes.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        posterSaveView.setOnClickListener(null);
        posterSaveView = null;
        posterShareView.setOnClickListener(null);
        posterShareView = null;
    }
}
