package com.zenleno.app.mvp;

/**
 * The view is non-null only between attachView and initViews. initListeners reports whether it is
 * attached.
 */
public class BasePresenter<V extends BaseView> {
  protected V view;

  public void attachView(V view) {
    this.view = view;
  }

  /**
   * This detaches the view. Later loads then return early.
   */
  public void initViews() {
    if (view != null) {
      view = null;
    }
  }

  public boolean initListeners() {
    return view != null;
  }

}
