/*
 * Binds service contact notices to rows showing the contact code and title. The notice type picks
 * one of two contact icons. The remind operation view and the row base are registered as child
 * click targets for the owning screen.
 */
package com.zenleno.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.NoticeResponse;

import java.util.List;

public class UserServiceAdapter extends BaseQuickAdapter<NoticeResponse.Notice, BaseViewHolder> {

    /**
     * Stored at construction; the bind method does not read it.
     */
    private Context context;

    public UserServiceAdapter(Context context, @Nullable List<NoticeResponse.Notice> data) {
        super(R.layout.layout_user_service_item_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NoticeResponse.Notice notice) {
        bindItem(baseViewHolder, notice);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, NoticeResponse.Notice notice) {
        // The code value goes to the contact field and the title to the remind text.
        baseViewHolder
                .setText(R.id.tv_contact_value, notice.getCode())
                .setText(R.id.tv_contact_remind, notice.getTitle())
                .addOnClickListener(R.id.tv_contact_op_remind);
        // Types 0 and 1 each set their own icon; any other type sets no image.
        switch (notice.getType()) {
            case 0:
                baseViewHolder.setImageResource(R.id.img_contact_type_pic, R.mipmap.icon_user_service_qq);
                break;
            case 1:
                baseViewHolder.setImageResource(R.id.img_contact_type_pic, R.mipmap.login_wechat);
                break;

        }
        // This second target lets the owning screen tell a tap on the row base from one on the
        // remind view.
        baseViewHolder.addOnClickListener(R.id.linear_user_service_item_base);
    }
}
