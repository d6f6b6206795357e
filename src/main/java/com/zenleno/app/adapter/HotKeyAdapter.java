/*
 * Binds search keyword entries through BaseQuickAdapter: each row shows the keyword in tv_msg and
 * registers tv_msg for the adapter's child-click callback. convert only delegates to bindItem,
 * which subclasses can override. The constructor is protected, so instances come from subclasses
 * or this package.
 */
package com.zenleno.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.entity.PagedListResponse;

public class HotKeyAdapter extends BaseQuickAdapter<PagedListResponse.SearchKeyword, BaseViewHolder> {
  protected HotKeyAdapter() {
    super(0);

  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, PagedListResponse.SearchKeyword item) {
    bindItem(helper,item);
  }

  protected void bindItem(@NonNull BaseViewHolder holder, @Nullable PagedListResponse.SearchKeyword item) {
    holder
        .setText(R.id.tv_msg,item.getKeyword())
        .addOnClickListener(R.id.tv_msg);

  }
}
