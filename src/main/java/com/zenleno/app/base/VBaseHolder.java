/*
 * Base RecyclerView view holder that keeps the bound item, its position and extra params, and
 * offers chained setters that find child views by id and change them. Lookups go through get,
 * which caches each findViewById result by id. Every setter silently skips a missing view and
 * returns the holder so calls can be chained. The holder puts itself in its item view's tag, and
 * clear empties the cache and drops the item view.
 */
package com.zenleno.app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.callback.ChannelConfig;
import com.zenleno.app.callback.DataView;

public class VBaseHolder<W> extends RecyclerView.ViewHolder {

    /**
     * A per-id cache filled by get.
     */
    private SparseArray<View> viewMap = new SparseArray<>();
    public Context mContext;
    /**
     * Shadows ViewHolder's itemView; every method here uses this copy, which clear sets to null.
     */
    public View itemView;

    public int position;

    public W mData;

    public Object mParams;

    public ChannelConfig itemChildClickListener;

    /**
     * The tag lets code holding only the view get back to its holder; init runs last as a subclass
     * hook.
     */
    public VBaseHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;

        if (itemView != null) {
            itemView.setTag(this);
        }

        init();
    }

    public void init() { }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * position and mData are read when the click happens, so the callback gets the last values
     * passed to setData.
     */
    public void setOnItemClickListener(final DataView dataView) {
        if (dataView != null && itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataView.onItemClick(VBaseHolder.this.itemView, position, mData);
                }
            });
        }
    }

    public void setOnItemChildClickListener(ChannelConfig itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setData(int position, W data) {
        this.mData = data;
        this.position = position;
    }

    public void setParams(Object params) {
        this.mParams = params;
    }

    /**
     * Afterwards get finds no views, so every setter does nothing.
     */
    public void clear() {
        viewMap.clear();
        itemView = null;
    }

    /**
     * Unchecked cast, so the caller's type must match the real view, or assignment throws
     * ClassCastException; get(id) twice returns the cached view the second time.
     */
    public <T extends View> T get(@IdRes int id) {
        View view = viewMap.get(id);
        // A null result is stored, but a stored null reads as a miss, so the search runs again on
        // the next call.
        if(view == null && itemView != null) {
            view = itemView.findViewById(id);
            viewMap.put(id, view);
        }
        return (T) view;
    }


    /**
     * The int is written as the paint flags and replaces all current flags.
     */
    public VBaseHolder setTextFlags(@IdRes int id, int drawableLeftRes) {
        TextView view = get(id);
        if (view != null) {
            view.getPaint().setFlags(drawableLeftRes);
        }

        return this;
    }   
    public VBaseHolder setText(@IdRes int id, CharSequence text) {
        TextView view = get(id);
        if (view != null) {
            view.setText(text);
        }

        return this;
    }

    public VBaseHolder setTextDrawable(@IdRes int id, int drawableLeftRes) {
        TextView view = get(id);
        if (view != null) {
            // mContext must already be set by setContext, because it is used unchecked; bounds
            // come from the minimum size, since setCompoundDrawables needs them, and the other
            // three slots are cleared.
            Drawable drawable = mContext.getResources().getDrawable(drawableLeftRes);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }

        return this;
    }

    public VBaseHolder setText(@IdRes int id, @StringRes int strId) {
        TextView view = get(id);
        if (view != null) {
            view.setText(strId);
        }

        return this;
    }

    public VBaseHolder setTextColor(@IdRes int id, int textColorId) {
        TextView view = get(id);
        if (view != null) {
            // The int goes to setTextColor(int), which takes a color value.
            view.setTextColor(textColorId);
        }

        return this;
    }

    public VBaseHolder setImageResource(@IdRes int id, @DrawableRes int drawableId) {
        ImageView view = get(id);
        if (view != null) {
            view.setImageResource(drawableId);
        }

        return this;
    }

    public VBaseHolder setVisible(@IdRes int id, boolean visible) {
        View view = get(id);
        if (view != null) {
            // Hidden means GONE, so the view keeps no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    public VBaseHolder setEnable(@IdRes int id, boolean isEnable) {
        View view = get(id);
        if (view != null) {
            view.setEnabled(isEnable);
        }

        return this;
    }

    public VBaseHolder setClickListener(View.OnClickListener clickListener) {
        if (itemView != null) {
            // This replaces any listener set by setOnItemClickListener.
            itemView.setOnClickListener(clickListener);
        }

        return this;
    }

    public VBaseHolder setClickListener(@IdRes int id, View.OnClickListener clickListener) {
        View view = get(id);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }

        return this;
    }


    public VBaseHolder loadImage(@IdRes int id, String url) {
        ImageView view = this.get(id);
        return this;
    }

    public VBaseHolder loadImage(@IdRes int id, String url, @DrawableRes int imgRes) {
        ImageView view = this.get(id);
        return this;
    }

}
