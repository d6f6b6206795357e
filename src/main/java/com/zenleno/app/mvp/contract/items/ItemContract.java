/*
 * Defines the search keyword contract: ItemSource fetches one page of keywords by page number, and
 * SuperSearchView shows them and toggles a loading state.
 */
package com.zenleno.app.mvp.contract.items;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public interface ItemContract {
    interface ItemSource {
        Observable<ApiResult<List<SearchKeywordBean>>> fetchItems(int pageNo);
    }

    interface SuperSearchView extends BaseView {
        void showItems(List<SearchKeywordBean> items);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
