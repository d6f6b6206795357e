/*
 * Shows each saved address in an item_user_address row with name, mobile and address text. Taps on
 * delete, edit and the default checkbox go to BaseQuickAdapter's child-click handling. The
 * checkbox mirrors isDefault and is locked while the address is the default.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.AddressResponse;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<AddressResponse.Address, BaseViewHolder>{

    private Context context;

    public UserAddressAdapter(Context context, @Nullable List<AddressResponse.Address> data) {
        super(R.layout.item_user_address, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddressResponse.Address item) {
        // addOnClickListener registers the three child ids, so the child-click listener set on
        // this adapter receives taps on them together with the row position.
        holder.setText(R.id.tv_customer_name, item.getUserName())
                .setText(R.id.tv_customer_mobile, item.getMobile())
                .setText(R.id.tv_customer_address, item.getAddress())
                .addOnClickListener(R.id.tv_user_address_delete)
                .addOnClickListener(R.id.tv_user_address_edit)
                .addOnClickListener(R.id.rb_user_address_default);
        CheckBox checkBox = holder.getView(R.id.rb_user_address_default);
        // An isDefault of 1 checks the box and makes it unclickable, so a tap cannot unset the
        // current default. Any other value leaves it unchecked and clickable so it can be chosen.
        // Both branches set both states because recycled holders keep the previous row's state.
        if (item.getIsDefault() == 1) {
            checkBox.setChecked(true);
            checkBox.setClickable(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }
    }
}
