/*
 * Declares a view that receives a Bitmap to show, plus loading callbacks redeclared from BaseView.
 */
package com.zenleno.app.contract;

import android.graphics.Bitmap;

import com.zenleno.app.mvp.BaseView;

public class ImageContract {
    public interface ImageView2 extends BaseView {
        void showImage(Bitmap bitmap);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
