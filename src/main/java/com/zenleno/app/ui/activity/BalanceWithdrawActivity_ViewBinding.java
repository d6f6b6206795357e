package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

/**
 * Binds the views of BalanceWithdrawActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
    private BalanceWithdrawActivity target;

    private View viewLinearLeftBack;
    private View viewLinearWithdrawType;
    private View viewBtnWithdrawCommit;
    private View viewTvWithdrawHistory;

    @UiThread
    public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_withdraw_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tv_withdraw_balance'", TextView.class);
        target.edt_withdraw_money = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_money, "field 'edt_withdraw_money'", CleanableEditText.class);
        target.tv_withdraw_type = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tv_withdraw_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_withdraw_type, "method 'onViewClicked'");
        viewLinearWithdrawType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw_commit, "method 'onViewClicked'");
        viewBtnWithdrawCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_history, "method 'onViewClicked'");
        viewTvWithdrawHistory = view;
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
        BalanceWithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tv_withdraw_balance = null;
        target.edt_withdraw_money = null;
        target.tv_withdraw_type = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinearWithdrawType.setOnClickListener(null);
        viewLinearWithdrawType = null;
        viewBtnWithdrawCommit.setOnClickListener(null);
        viewBtnWithdrawCommit = null;
        viewTvWithdrawHistory.setOnClickListener(null);
        viewTvWithdrawHistory = null;
    }
}
