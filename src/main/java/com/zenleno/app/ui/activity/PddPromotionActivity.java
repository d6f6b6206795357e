/*
 * Shows the activity_pdd_promotion layout, set directly in onCreate, and nothing else: the
 * base-class hooks do no work, getLayoutId returns 0 and getActivity2 returns null.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseActivity;

public class PddPromotionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdd_promotion);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected Activity getActivity2() {
        // Returns null, so callers get no activity from this screen.
        return null;
    }
}
