/*
 * onDestroyView undoes what onCreateView set up: it releases the view binding and dismisses and
 * drops the loading dialog. A recreated view therefore binds afresh and showLoading3 builds a new
 * dialog. The toast helpers mirror BaseActivity's.
 */
package com.zenleno.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenleno.app.utils.toast.ToastUtils;

/**
 * Base fragment that inflates a layout, binds the views and then runs initView, initData and
 * initListeners in that order each time its view is created.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListeners();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public void onDestroyView() {
        // Unbound and cleared before super.onDestroyView, so a second call finds nothing to
        // release.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    public void showToast(Context context, String msg) {
        ToastUtils.show(context, msg);
    }

    public void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoading3() {
        if (loadingDialog == null) {
            // Built on the current host context, which is null while the fragment is detached, so
            // call it only when attached.
            loadingDialog = new ProgressDialog(getContext());
        }
        loadingDialog.show();
    }

    public void hideLoading3() {
        // Only dismisses; the dialog itself is dropped in onDestroyView.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
