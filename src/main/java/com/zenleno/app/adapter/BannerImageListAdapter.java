/*
 * Shows a list of image source strings as banner pages whose layout root is itself an ImageView.
 * onBindView passes each string to one of two ImageLoader methods. The method is chosen by
 * imageMode, which is fixed at construction: 0 uses loadBannerImage and 1 uses
 * loadBannerImageAlternative.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;
import com.zenleno.app.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 图片banner
 */
public class BannerImageListAdapter extends BannerAdapter<String, BannerImageListAdapter.ImageHolder> {
    private Context context;
    /**
     * Only 0 and 1 load anything; any other value leaves each page without a new image.
     */
    private int imageMode;

    public BannerImageListAdapter(Context context, List<String> mDatas, int imageMode) {
        super(mDatas);
        this.context = context;
        this.imageMode = imageMode;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        // layout_banner_list_image must have an ImageView as its root, or this cast throws
        // ClassCastException.
        ImageView view = (ImageView) BannerUtils.getView(parent, R.layout.layout_banner_list_image);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        bindImage(holder, data, position, size);

    }

    public void bindImage(ImageHolder holder, String data, int position, int size) {
        switch (imageMode){
            case 0:
                ImageLoader.loadBannerImage(context, data, holder.imageView);
                break;
            case 1:
                ImageLoader.loadBannerImageAlternative(context, data, holder.imageView);
                break;
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The holder's view is the ImageView itself, since the inflated root is the image.
            imageView = (ImageView) view;
        }
    }
}
