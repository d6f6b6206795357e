/*
 * Ties the footprint screen to the shared goods contract; the view adds one callback for an item
 * found in storage.
 */
package com.zenleno.app.contract.footprint;

import com.zenleno.app.mvp.GoodsContract;

public class FootprintContract {
    public interface Api extends GoodsContract.GoodsApi {
    }

    public interface View2 extends GoodsContract.GoodsView {

        @Override
        void showError(Throwable error);

        void showFootprintAdded();
    }
}
