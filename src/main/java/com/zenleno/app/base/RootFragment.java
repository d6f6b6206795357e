/*
 * Turns visibility hints and view creation into two hooks: onFirstVisible, fired once per
 * create-to-destroy span, and onVisibleChanged, fired for show and hide. Hints that arrive before
 * any view exists are ignored, and onViewCreated then checks the current hint itself. reset runs
 * in onCreate and onDestroy, so a re-created fragment fires onFirstVisible again.
 */
package com.zenleno.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 根据对用户是否可见回调首次可见与显示/隐藏状态，
 * 用于 ViewPager 中嵌套的 fragment 懒加载
 */
public class RootFragment extends Fragment {

    private static final String TAG = "RootFragment";

    /**
     * Means the last report was visible; a hide is reported only after a show.
     */
    private boolean lazyLoaded;

    private boolean pendingFirstLoad;

    /**
     * Set by the first onViewCreated and kept through onDestroyView until onDestroy.
     */
    private View cachedView;

    private boolean useCachedView;

    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Hints before the first view are dropped; onViewCreated handles the visible state when
        // the view arrives.
        if (cachedView == null) {

            return;

        }

        if (pendingFirstLoad && isVisibleToUser) {

            onFirstVisible();
            pendingFirstLoad = false;

        }

        // Visible is reported on every true hint, even a repeated one, while hidden is reported
        // only once after a show.
        if (isVisibleToUser) {

            this.onVisibleChanged(true);

            lazyLoaded = true;

        } else if (lazyLoaded) {

            lazyLoaded = false;

            this.onVisibleChanged(false);

        }

    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.reset();

    }

    @Override

    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {

        // Only the first view since onCreate takes this branch; a view rebuilt after onDestroyView
        // fires no hooks here.
        if (cachedView == null) {

            cachedView = view;

            if (getUserVisibleHint()) {

                if (pendingFirstLoad) {

                    onFirstVisible();
                    pendingFirstLoad = false;

                }

                this.onVisibleChanged(true);

                lazyLoaded = true;

            }

        }

        // useCachedView is set true by reset and never changed here, so super receives cachedView.
        super.onViewCreated(useCachedView ? cachedView : view, savedInstanceState);

    }

    @Override

    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override

    public void onDestroy() {

        super.onDestroy();

        this.reset();

    }

    /**
     * 重置状态：
     * pendingFirstLoad: 销毁后，下次实例化了，还没有进行首次加载
     * lazyLoaded: 销毁后，所有View都被销毁，变量置FALSE，方便下次
     * cachedView: 销毁后，要置NULL
     * useCachedView: 销毁后，恢复置TRUE
     */

    private void reset() {

        pendingFirstLoad = true;

        lazyLoaded = false;

        cachedView = null;

        useCachedView = true;

    }

    /**
     * 首次可见
     */
    protected void onFirstVisible() {

    }

    /**
     * 显示与隐藏
     *
     * @param visible true 显示, false 隐藏.
     */
    protected void onVisibleChanged(boolean visible) {

    }

}
