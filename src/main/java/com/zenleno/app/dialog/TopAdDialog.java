/*
 * Shows a non-cancelable image ad dialog. Its image source is the string from
 * AppSession.getUserId, loaded only when that string is non-empty. ButterKnife binds the two image
 * views and routes both clicks to onViewClicked. Tapping the image opens a web activity with the
 * session token as the URL. Tapping close records a click and dismisses.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.bean.AppSession;
import com.zenleno.app.entity.config.ProfitRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.TaobaoWebActivity;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.AttemptCounter;

public class TopAdDialog extends Dialog {
    @BindView(R.id.iv_topad)
    ImageView iv_topad;
    @BindView(R.id.iv_topad_close)
    ImageView iv_topad_close;

    private Context context;

    public TopAdDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_top_ad);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is set.
        ButterKnife.bind(this);
        // Back presses do not close the dialog; only the close image does.
        setCancelable(false);
        String toShow = AppSession.getInstance().getUserId();
        if (!StringUtils.isEmptyObject(toShow)) {
            ImageLoader.loadImage(context, toShow, iv_topad);
        }

    }


    @OnClick({R.id.iv_topad, R.id.iv_topad_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topad:
                jumpToAd();
                break;
            case R.id.iv_topad_close:
                reportClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void jumpToAd() {
        String token = AppSession.getInstance().getToken();
        if (!StringUtils.isEmptyObject(token)) {
            // The dialog stays open after navigation. With an empty token the tap does nothing,
            // not even record a click.
            ActivityNavigator.startWithUrl(context, token, TaobaoWebActivity.class);
            reportClick();
        }
    }

    @Override
    public void show() {
        // Any exception from super.show is caught and dropped, so show returns without the dialog
        // appearing.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void reportClick() {
        // Each record holds today's date from DateUtil, status 12 and the user id number, and is
        // passed to AttemptCounter.save. A record is written on both the ad tap and the close tap.
        ProfitRecord profitRecord = new ProfitRecord();
        profitRecord.setDescription(DateUtil.getTodayDate());
        profitRecord.setStatus(12);
        profitRecord.setAmount(UserInfo.getUserIdInt());
        AttemptCounter.save(profitRecord);
    }
}
