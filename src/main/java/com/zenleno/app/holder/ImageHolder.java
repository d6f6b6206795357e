/*
 * Holds an item whose root view is itself the ImageView, exposed as imageView; a root that is not
 * an ImageView throws ClassCastException in the constructor.
 */
package com.zenleno.app.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView=((ImageView) itemView);
    }


}
