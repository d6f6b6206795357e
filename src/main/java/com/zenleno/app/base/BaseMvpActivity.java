/*
 * The presenter is detached after the activity's own destroy work has run, and a subclass that
 * never assigns one is simply skipped.
 */
package com.zenleno.app.base;

import com.zenleno.app.mvp.BasePresenter;

/**
 * Base activity with a presenter; the subclass creates and attaches it in initViews, and it is
 * detached here on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
