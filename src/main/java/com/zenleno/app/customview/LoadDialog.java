package com.zenleno.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenleno.app.R;

public class LoadDialog extends Dialog{


    private AnimationDrawable animation;


    private Context context;


    @BindView(R.id.iamge_anit)
    ImageView iamgeAnit;

    @Override
    protected void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);
        ButterKnife.bind(this);
        setCancelable(true);
        // The drawable comes from the dialog's own context, which is available once
        // the dialog is created.
        animation = (AnimationDrawable) getContext().getResources().getDrawable(
                R.drawable.ic_black);// 获得AnimationDrawable实例
        iamgeAnit.setBackgroundDrawable(animation);

        animation.start();
        animation.clearColorFilter();


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is created in onCreate, so it is absent if the dialog was never created.
        if (animation != null) {
            animation.stop();
        }

    }

    @Override
    public void show() {
        super.show();
        animation.start();
    }

    public LoadDialog(Context context) {
        super(context);
        this.context = context;
    }

}
