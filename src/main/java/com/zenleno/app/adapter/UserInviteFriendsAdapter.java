/*
 * Binds each invited member to a row showing nickname, registration date and avatar. The creation
 * time goes through a seconds-based date formatter. An avatar path that lacks an http or https
 * scheme gets the API base URL put in front before the image loader fetches it.
 */
package com.zenleno.app.adapter;

import com.zenleno.app.api.ApiConfig;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class UserInviteFriendsAdapter extends BaseQuickAdapter<MemberResponse.Member, BaseViewHolder> {

    /**
     * Passed to the image loader for the avatar.
     */
    private Context context;

    public UserInviteFriendsAdapter(Context context, @Nullable List<MemberResponse.Member> data) {
        super(R.layout.layout_user_invite_friends_item_list, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MemberResponse.Member member) {
        bindItem(baseViewHolder, member);
    }

    protected void bindItem(@NonNull BaseViewHolder baseViewHolder, MemberResponse.Member member) {
        baseViewHolder
                .setText(R.id.tv_invite_mobile, member.getNickname())
                .setText(R.id.tv_invite_reg_date, DateFormatUtil.formatSeconds(String.valueOf(member.getCreatedAt())));
        // Looks the view up through itemView directly instead of the holder's getView.
        ImageView imageView = baseViewHolder.itemView.findViewById(R.id.img_contact_type_pic);
        String headPic = member.getHeadPic();
        // relative paths are served from the app's own image host
        if (!StringUtils.isEmptyObject(headPic) && !headPic.contains("http://") && !headPic.contains("https://")) {
            headPic = ApiConfig.getBaseUrl() + headPic;
        }
        // An empty or null path reaches loadHeadImage unchanged.
        ImageLoader.loadHeadImage(context, headPic, imageView);

    }
}
