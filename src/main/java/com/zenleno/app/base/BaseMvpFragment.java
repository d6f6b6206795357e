/*
 * Detaches only after BaseFragment has unbound views and dismissed its dialog; an unset presenter
 * is skipped, and the field keeps its value across recreated views.
 */
package com.zenleno.app.base;

import com.zenleno.app.mvp.BasePresenter;

/**
 * Base fragment with a presenter; the subclass creates and attaches it, and it is detached here
 * when the view is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
