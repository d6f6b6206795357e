/*
 * Supplies one full-width product detail image per list entry to a vlayout DelegateAdapter
 * section, stacked in a single-column staggered grid. getItemViewType returns the constructor's
 * view type for every position, and onCreateViewHolder inflates the picture layout only for that
 * type, so each holder it is asked for matches. bindImage sizes the image view from the entry's
 * stored width and height before Glide loads the URL, so the row has its final height before the
 * bitmap arrives. onViewRecycled clears the image and the Glide request before the holder is
 * reused, and setItems swaps the list and redraws the whole section.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.zenleno.app.R;
import com.zenleno.app.bean.DetailImageItem;
import com.zenleno.app.utils.LogStub;

import java.util.List;

public class CommodityDetailImageMoreAdapter extends DelegateAdapter.Adapter<CommodityDetailImageMoreAdapter.ImageViewHolder> {
    /**
     * Holds -1 until the constructor sets it; this is the value the host matches against when
     * asking for holders of this section.
     */
    private  int viewType = -1 ;
    private List<DetailImageItem> items;
    private StaggeredGridLayoutHelper layoutHelper;
    private Context context;

    public CommodityDetailImageMoreAdapter(Context context , List<DetailImageItem> items , int viewType){
        this.items = items;
        // One span, so every image takes the full width of the section.
        this.layoutHelper = new StaggeredGridLayoutHelper(1);
        this.context = context;
        this.viewType = viewType ;
    }
      @Override
    public StaggeredGridLayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createImageHolder(parent ,viewType);
    }

    public ImageViewHolder createImageHolder(@NonNull ViewGroup parent , int viewType){
         // Any other view type yields null instead of a holder.
         if(viewType ==this.viewType){
             View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_detail_pic ,
                     parent ,false);
             ImageViewHolder viewHolder = new ImageViewHolder(view);
             return viewHolder;
          }
         return  null ;
   }


    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        bindImage(holder ,position);
    }

    public void bindImage(@NonNull ImageViewHolder holder, int position) {
        // Guards against a null or empty list; getItemCount reports 0 in both cases, so a bind
        // normally does not arrive then.
        if(items==null){
            return;
        }

        if(items.size()==0){
            return;
        }
       String url = items.get(position).getUrl();
       int width = items.get(position).getWidth();
       int height = items.get(position).getHeight();

        // 按屏幕宽度等比缩放图片高度
        ViewGroup.LayoutParams param = holder.image.getLayoutParams();
        param.width = context.getResources().getDisplayMetrics().widthPixels/1;
        // The height keeps the source aspect ratio, e.g. an 1080 px wide screen and an 800x1200
        // image give scale 1.35 and height 1620. A width of 0 (size unknown) falls back to wrap_content.
        double scale = param.width*1.0/width;
        param.height = width > 0 ? (int) (scale*height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.image.setLayoutParams(param);

        // Asks Glide to decode at four bytes per pixel with ARGB_8888 rather than a
        // lower-precision format.
        RequestOptions requstOption = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888);

        // The placeholder fills the pre-sized view while loading, and dontAnimate swaps it for the
        // image without a crossfade.
        Glide.with(context).load(url).placeholder(R.mipmap.detail_images_loading).apply(requstOption).dontAnimate().into(holder.image);;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Clearing the drawable and the Glide target before reuse stops an earlier load from landing
     * in a holder that now shows another entry.
     */
    public   void onViewRecycled(@NonNull ImageViewHolder holder) {
        LogStub.logDebug("onViewRecycled");
        ImageView imageView =(ImageView) holder.itemView.findViewById(R.id.item_graphic_pic);
        if (imageView != null) {
            imageView.setImageDrawable(null);
            Glide.with(imageView.getContext()).clear(imageView);
        }
        super.onViewRecycled(holder);
    }
    @Override
    public int getItemCount() {
        if(items==null){
            return 0;
        }
        return items.size();
    }
    /**
     * No diff is computed, so every row is rebound after the list is replaced.
     */
    public  void setItems(List<DetailImageItem> items){
        this.items = items;
        notifyDataSetChanged();

    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ImageViewHolder extends  RecyclerView.ViewHolder{
        ImageView image;
        public ImageViewHolder(View view){
               super(view);
               image = view.findViewById(R.id.item_graphic_pic);
        }
    }
}
