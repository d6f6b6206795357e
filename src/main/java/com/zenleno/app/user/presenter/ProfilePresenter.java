/*
 * Fetches one TodayStatus per loadDetail call and forwards it, or the error, to the view.
 * Subscriptions collect in a CompositeDisposable that dispose() tears down.
 */
package com.zenleno.app.user.presenter;

import com.zenleno.app.bean.TodayStatus;
import com.zenleno.app.data.remote.NetworkStatusRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.DetailContract;

public class ProfilePresenter extends BasePresenter<DetailContract.DetailView> {

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private DetailContract.DetailModel model = new NetworkStatusRemoteSource();

    /**
     * Cancels every pending load; a disposed CompositeDisposable also disposes anything added
     * afterwards, so any later loadDetail is cancelled at once.
     */
    public void dispose() {
        disposables.dispose();
    }

    /**
     * Does nothing when isViewAttached reports false.
     */
    public void loadDetail() {
        if (!isViewAttached()) return;
        io.reactivex.disposables.Disposable disposable = model.loadDetail()
                .compose(ErrorTransformer.create())
                .subscribe(this::onSuccess, this::onError);
        disposables.add(disposable);
    }

    private void onSuccess(TodayStatus response) {
        view.showDetail(response);
    }

    private void onError(Throwable e) {
        view.showError(e);
    }
}
