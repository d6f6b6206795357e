/*
 * Implements HolderSource, keeps a HolderView, and during construction builds a SourceHolder
 * around itself; release passes through to that holder.
 */
package com.zenleno.app.mvp.holder.presenter;

import com.zenleno.app.mvp.holder.contract.HolderContract;
import com.zenleno.app.mvp.holder.SourceHolder;

public class HolderImpl implements HolderContract.HolderSource {
    private HolderContract.HolderView view;
    private SourceHolder holder;

    public HolderImpl(HolderContract.HolderView view) {
        this.view = view;
        holder = new SourceHolder(this);
    }

    public void release() {
        holder.release();
    }
}
