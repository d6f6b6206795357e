/*
 * Declares only view callbacks and no model: one takes an ApiResponse, the other an extra string
 * with untyped data.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.mvp.BaseView;

public class TipContract {

    public interface TipView extends BaseView {

        void setResultListener(ApiResponse response);

        void showTipWithExtra(String extra, Object data);

    }

}
