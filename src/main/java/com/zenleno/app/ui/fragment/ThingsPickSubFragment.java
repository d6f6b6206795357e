/*
 * One page of the category pager. It creates a ThingsPresenter and attaches itself when the view
 * is built, asks the presenter to fetch things when lazyLoad runs, and detaches the presenter when
 * the view is destroyed. The view callbacks, showData among them, have empty bodies.
 */
package com.zenleno.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.things.contract.ThingsContract;
import com.zenleno.app.things.presenter.ThingsPresenter;

public class ThingsPickSubFragment extends LazyFragment<ThingsPresenter> implements ThingsContract.View2 {

    /**
     * eventRouterName is stored under the "parentId" key and biSource under "eventRouterName", so
     * readers must use these keys.
     */
    public static ThingsPickSubFragment newInstance(String eventRouterName, String biSource, String biRoute, GroupList.Group.Option categories) {
        Bundle args = new Bundle();
        args.putParcelable("data", categories);
        args.putString("parentId", eventRouterName);
        args.putString("biRoute", biRoute);
        args.putString("eventRouterName", biSource);
        ThingsPickSubFragment fragment = new ThingsPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_things_pick_sub;
    }

    @Override
    protected void initView(View view) {
        // initView must run before lazyLoad, which calls the presenter created here.
        presenter = new ThingsPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void lazyLoad() {
        String parentId = getArguments().getString("parentId");
        GroupList.Group.Option category = getArguments().getParcelable("data");
        presenter.fetchThings(0, 0);

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before initView has created the
        // presenter.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showData(Object bean) {

    }

    @Override
    public void hideLoading() {

    }
}
