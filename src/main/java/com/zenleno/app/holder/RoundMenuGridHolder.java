/*
 * Binds a grid cell from ShareParams by setting the title text and loading the "image" URL as a
 * round image.
 */
package com.zenleno.app.holder;

import android.widget.ImageView;

import com.zenleno.app.R;
import com.zenleno.app.base.VBaseHolder;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.utils.ImageLoader;

public class RoundMenuGridHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object data) {
        // Any data that is not a ShareParams makes this cast throw ClassCastException.
        bindData(position, (ShareParams) data);
    }

    public void bindData(int position, ShareParams data) {

        super.setData(position, data);

        String coverUrl = data.get("image");

        setText(R.id.tv_title, data.get("title"));

        ImageView imageView = (ImageView) get(R.id.iv_grid);

        // The image load is skipped when the view or the URL is missing, so the previous image
        // stays in place.
        if (imageView != null && coverUrl != null) {
            ImageLoader.loadRoundImage(mContext, coverUrl, imageView);
        }
    }

    protected RoundMenuGridHolder() {
        super(null);
    }

}
