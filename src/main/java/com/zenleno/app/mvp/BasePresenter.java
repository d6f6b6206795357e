package com.zenleno.app.mvp;

/**
 * The view is non-null only between attachView and detachView. isViewAttached reports whether it
 * is attached.
 */
public class BasePresenter<V extends BaseView> {
  protected V view;

  public void attachView(V view) {
    this.view = view;
  }

  /**
   * This detaches the view. Later loads then return early.
   */
  public void detachView() {
    if (view != null) {
      view = null;
    }
  }

  public boolean isViewAttached() {
    return view != null;
  }

}
