/*
 * RelativeLayout subclass whose loading image, error image and base container are assigned by
 * ButterKnife through LoadLayout_ViewBinding; getRes returns the eight loading drawables in order
 * loading1 to loading8.
 */
package com.zenleno.app.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenleno.app.R;

public class LoadLayout extends RelativeLayout {
    @BindView(R.id.start_loading)
    ImageView startLoading;
    @BindView(R.id.loadingerror)
    ImageView loadingerror;
    @BindView(R.id.baseview)
    RelativeLayout baseview;

    private int[] getRes() {
        int[] res = new int[]{R.mipmap.loading1, R.mipmap.loading2, R.mipmap.loading3,
                R.mipmap.loading4, R.mipmap.loading5, R.mipmap.loading6, R.mipmap.loading7,
                R.mipmap.loading8};


        return res;
    }

    protected LoadLayout() {
        super(null);
    }
}
