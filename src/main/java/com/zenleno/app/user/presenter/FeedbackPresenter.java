/*
 * Sends one piece of user feedback through a SubmitRemoteSource and reports the result on the
 * attached view. The request runs through baseTransformer and ErrorTransformer. Success shows a
 * fixed thank-you message, an error shows the Throwable, and loading is hidden after either
 * outcome.
 */
package com.zenleno.app.user.presenter;

import com.zenleno.app.entity.Feedback;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.ActionContract;
import com.zenleno.app.data.remote.SubmitRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FeedbackPresenter extends BasePresenter<ActionContract.ActionView> {
    private ActionContract.ActionModel repository = new SubmitRemoteSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loading is shown before the request starts. The reply body is never read: any value that
     * reaches onSuccess counts as accepted feedback.
     */
    public void submitFeedback(Feedback feedback) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        Disposable disposable = repository.submitAction(feedback)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.<Object>create())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess(o);
                    }

                    private void onSuccess(Object entity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The message text is fixed in code and is not taken from the server
                        // reply; hideLoading follows it on this path.
                        view.showMessage("感谢您的反馈");
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    private void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }
}
