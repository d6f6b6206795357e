/*
 * Holds a single ImageView for a RecyclerView row, looked up by the first_img id once when the
 * holder is created.
 */
package com.zenleno.app.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;

public class SimpleFristViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;


    public SimpleFristViewHolder(@NonNull View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.first_img);
    }
}
