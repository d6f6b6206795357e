/*
 * Declares the category screen's contract: the API yields category groups wrapped in an ApiResult,
 * and the view takes that list for its main and header areas and shows plain text messages.
 */
package com.zenleno.app.contract.superclass;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class SuperClassContract {
    public interface Api {
        Observable<ApiResult<List<CategoryListResponse.CategoryGroup>>> fetchList();
    }

    public interface View2 extends BaseView {
        void showMessage(String content);

        void showList(List<CategoryListResponse.CategoryGroup> data);

        void showHeaderList(List<CategoryListResponse.CategoryGroup> data);
    }
}
