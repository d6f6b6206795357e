/*
 * vlayout grid helper that sets the rounded-corner drawable shape_home_nine_menu_corner as the
 * background each time its layout view is bound.
 */
package com.zenleno.app.layout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;

public class GridBackgroundHelper extends GridLayoutHelper {
    private Context context;

    public GridBackgroundHelper(Context context , int number) {
        super(number);
        this.context = context;
    }

    @Override
    public void bindLayoutView(@NonNull View view) {
        super.bindLayoutView(view);
        // The drawable comes from the constructor's Context, which this helper keeps for its
        // lifetime.
        view.setBackground(context.getResources().getDrawable(R.drawable.shape_home_nine_menu_corner));
    }
}
