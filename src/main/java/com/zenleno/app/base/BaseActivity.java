/*
 * Subclasses supply the layout id and the setup hooks, and onCreate runs them in a fixed order:
 * content view, view binding, initData. The toast helpers all end in ToastUtils.show except
 * showToastLong, which shows a plain long Toast. The loading helpers share one ProgressDialog made
 * on first use.
 */
package com.zenleno.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zenleno.app.utils.toast.ToastUtils;

/**
 * Base activity that sets the layout, binds the views and hands the saved state to initData;
 * each subclass's initData calls its own initViews and initListeners. Also offers toasts and one
 * loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public interface ResultListener {
        void onResult(int requestCode, String result);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0: the subclass sets its own content view
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding needs the content view in place, so it follows setContentView and precedes
        // initData; with a layout id of 0, views set afterwards in initData are not bound here.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract Activity getActivity2();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initListeners();

    public void showToast(Context context, String msg) {
        ToastUtils.show(context, msg);
    }

    public void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void Toast(Context context, String msg) {
        showToast(context, msg);
    }

    public void ToastSuccess(Context context, String msg) {
        showToast(context, msg);
    }

    public void showTip(Context context, String msg) {
        showToast(context, msg);
    }

    public void showErrorTip(Context context, String msg) {
        showToast(context, msg);
    }

    public void showTipToast(Context context, String msg) {
        showToast(context, msg);
    }

    public void showLoading2() {
        // Created on first show and reused, so repeated shows reuse one dialog rather than
        // stacking several.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading2() {
        // Hiding before any show does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading2();
    }

    public void hideLoadingDialog() {
        hideLoading2();
    }

    public void showProgressDialog() {
        showLoading2();
    }

    public void dismissProgressDialog() {
        hideLoading2();
    }
}
