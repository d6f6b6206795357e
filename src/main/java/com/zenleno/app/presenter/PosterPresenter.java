/*
 * Renders a FrameLayout into a bitmap and passes it to the view as an image. generatePoster draws
 * on an IO thread and delivers the result on the main thread, and captureView does the drawing.
 */
package com.zenleno.app.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.contract.ImageContract;

public class PosterPresenter extends BasePresenter<ImageContract.ImageView2> {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A poster still being drawn is disposed with the view, so it never reaches a closed screen.
     */
    @Override
    public void detachView() {
        // clear is used rather than dispose, which keeps the container usable, so generatePoster
        // still works after the view is attached again.
        disposables.clear();
        super.detachView();
    }

    /**
     * isLoading only decides whether showLoading is called. hideLoading runs on both success and
     * failure either way.
     */
    public void generatePoster(final FrameLayout frame, final boolean isLoading) {
        if (isLoading)
            view.showLoading();

        Disposable disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                // Emits one bitmap and never calls onComplete. If captureView returns null for a
                // null frame, RxJava 2 rejects the null with a NullPointerException, which goes to
                // the error consumer and only hides loading.
                emitter.onNext(captureView(frame));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleBitmap((Bitmap) o);
                    }

                    public void handleBitmap(Bitmap bitmap) {
                        view.showImage(bitmap);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);

    }

    /**
     * Draws the view at its current size into an RGB_565 bitmap, which uses two bytes per pixel
     * and has no alpha: a 1080 by 1920 view takes 4,147,200 bytes. A width or height of zero makes
     * createBitmap throw IllegalArgumentException, which ends in the error path.
     */
    private Bitmap captureView(View view) {
        if (view == null)
            return null;
        int h = view.getHeight();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            // retry once after asking the runtime to free memory
            System.gc();
            bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
        }

        view.draw(new Canvas(bitmap));
        return bitmap;
    }


}
