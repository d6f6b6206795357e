/*
 * Declares two empty interfaces, HolderSource and HolderView, with no methods.
 */
package com.zenleno.app.mvp.holder.contract;

public class HolderContract {
    public interface HolderSource {
    }

    public interface HolderView {
    }
}
