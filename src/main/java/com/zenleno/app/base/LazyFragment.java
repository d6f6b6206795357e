/*
 * Base for fragments that build their view in onCreateView: it inflates the layout named by
 * getLayoutId, binds its views with ButterKnife, then calls the initView and initListeners hooks.
 * The onResume override runs the lazyLoad and initData hooks once per instance. onDestroyView
 * undoes the view work: it releases the bindings, detaches the presenter and dismisses the loading
 * dialog. The dialog is created with each view, so the loading methods act only while a view
 * exists.
 */
package com.zenleno.app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.BaseView;
import com.zenleno.app.utils.toast.ToastUtils;

/**
 * Base fragment that inflates a layout, binds views and runs one-time loading on first resume;
 * LazyFragmentWithPermission without the storage permission part.
 */
public abstract class LazyFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected T presenter;
    private Unbinder unbinder;
    private Activity activity;
    /**
     * Stays false once the first resume has run, even when the view is destroyed and rebuilt on
     * the same instance, so a rebuilt view gets no second lazyLoad or initData.
     */
    private boolean firstLoad = true;
    protected ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // A new dialog comes with every view, replacing the one onDestroyView dismissed and
        // cleared.
        loadingDialog = new ProgressDialog(getContext());

        // Binding must follow inflation and come before initView, so subclasses find their bound
        // fields already filled; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListeners();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initListeners() {
    }

    protected void lazyLoad() {
    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoad and initData run only on the first resume of this instance.
        if (firstLoad) {
            lazyLoad();
            initData();
            // Cleared only after both hooks return, so an exception from either leaves the flag
            // set and the next resume tries again.
            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        // Bindings are released before the super call, and the field is nulled so a later destroy
        // does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field turns showLoading4 and hideLoading4 into no-ops until onCreateView
            // makes a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Falls back to the application object when no activity was captured in onAttach.
     */
    @Override
    public Context getContext() {
        if (activity == null)
            return AppManager.getInstance();
        return activity;
    }

    public void showToast(Context context, String msg) {
        ToastUtils.show(context, msg);
    }

    public void showLoading4() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoading4() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingView() {
        showLoading4();
    }

    public void hideLoadingView() {
        hideLoading4();
    }
}
