/*
 * Supplies search keywords by passing the page index straight to the logging API service's
 * loadhotwords call, with no token or caching.
 */
package com.zenleno.app.mvp.search.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.contract.items.ItemContract;

import java.util.List;

public class KeywordRemote implements ItemContract.ItemSource {
    @Override
    public Observable<ApiResult<List<SearchKeywordBean>>> fetchItems(int index) {
        return LoggingApiManager.getService().loadhotwords(index);
    }
}
