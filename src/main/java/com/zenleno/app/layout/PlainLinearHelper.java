/*
 * vlayout linear helper that keeps a Context but otherwise acts as LinearLayoutHelper, since its
 * bindLayoutView only calls the parent.
 */
package com.zenleno.app.layout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class PlainLinearHelper extends LinearLayoutHelper {
    private Context context;

    public PlainLinearHelper(Context context , int number) {
        // number goes unchanged to the parent constructor.
        super(number);
        this.context = context;
    }

    @Override
    public void bindLayoutView(@NonNull View view) {
        super.bindLayoutView(view);
    }
}
