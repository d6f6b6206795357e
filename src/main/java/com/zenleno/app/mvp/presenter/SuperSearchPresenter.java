/*
 * Loads one page of hot search keywords from KeywordRemote and shows them in the attached view,
 * with loading state updates around the call. Subscriptions go into a CompositeDisposable that
 * release disposes.
 */
package com.zenleno.app.mvp.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.contract.items.ItemContract;
import com.zenleno.app.mvp.search.remote.KeywordRemote;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.List;

public class SuperSearchPresenter extends BasePresenter<ItemContract.SuperSearchView> {
    private ItemContract.ItemSource source;
    private CompositeDisposable disposables;

    public SuperSearchPresenter() {
        this.source = new KeywordRemote();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Disposes without clearing first; after this, RxJava disposes at once any subscription a
     * later loadItems adds.
     */
    public void release() {
        disposables.dispose();
    }

    private void onItemsLoaded(List<SearchKeywordBean> items) {
        view.showItems(items);
        view.hideLoading();
    }

    /**
     * A failure only hides the loading state; the error is not passed to the view.
     */
    private void onItemsFailed(Throwable e) {
        view.hideLoading();
    }

    /**
     * Returns early without an attached view; index goes to fetchItems as the page number.
     */
    public void loadItems(int index) {
        if (!isViewAttached())
            return;
        view.showLoading();
        Disposable disposable = source.fetchItems(index)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(list -> onItemsLoaded(list),
                        e -> onItemsFailed(e));
        disposables.add(disposable);
    }
}
