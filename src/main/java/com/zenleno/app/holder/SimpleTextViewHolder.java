/*
 * Holds one TextView, found by id when the holder is built and left public so the adapter can set
 * its text directly.
 */
package com.zenleno.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleno.app.R;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SimpleTextViewHolder(@NonNull View itemView) {
        super(itemView);
        this.textView = (TextView) itemView.findViewById(R.id.textView);
    }
}
