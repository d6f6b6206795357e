/*
 * Keeps a reference to a HolderSource passed in at construction; its release method does nothing.
 */
package com.zenleno.app.mvp.holder;

import com.zenleno.app.mvp.holder.contract.HolderContract;

public class SourceHolder {
    private HolderContract.HolderSource source;

    public SourceHolder(HolderContract.HolderSource source) {
        this.source = source;
    }

    public void release() {
    }
}
