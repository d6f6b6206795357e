/*
 * Loading and error callbacks that every view gives its presenter.
 */
package com.zenleno.app.mvp;

public interface BaseView {

  void showError(Throwable e);

  void showLoading();

  void hideLoading();
}
