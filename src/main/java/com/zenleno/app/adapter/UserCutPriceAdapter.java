/*
 * Lists a user's cut-price entries as a one-column vlayout grid section. Each bind fills the name,
 * helper count, remaining count and a progress bar from a CutPrice, then picks one of three
 * states: success, a live countdown to the end time, or ended. Each countdown is kept on its
 * holder, so rebinding cancels the old one, and also in countDownTimers so cancelAllTimers can
 * stop them all. Taps on the row and on the start button both reach the one ClickListener with the
 * bound position.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.Date;
import java.util.List;

public class UserCutPriceAdapter extends DelegateAdapter.Adapter {
    /**
     * Keyed by the identity hash of a holder's end-time TextView, so when a holder rebinds, its
     * new timer replaces its old entry under the same key.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * A single-column grid built in the constructor and returned by onCreateLayoutHelper.
     */
    private GridLayoutHelper gridHelper;
    private List<CutPrice> items;
    private Context context;
    /**
     * Both click handlers call this directly, so it has to be set through setListener before a row
     * or button is tapped.
     */
    public ClickListener listener;

    /**
     * cut price item view holder
     */
    public class CommoditDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.baseview_cut_price_user)
        LinearLayout baseview_cut_price_user;
        @BindView(R.id.iv_cut_price_user_goods_image)
        ImageView iv_cut_price_user_goods_image;
        @BindView(R.id.progress_bar_point_lucky)
        ProgressBar progress_bar_point_lucky;
        @BindView(R.id.tv_user_cut_price_end_time)
        TextView tv_user_cut_price_end_time;
        @BindView(R.id.tv_cut_price_user_goods_name)
        TextView tv_cut_price_user_goods_name;
        @BindView(R.id.tv_user_cut_price_help_count)
        TextView tv_user_cut_price_help_count;
        @BindView(R.id.tv_user_cut_price_left_count)
        TextView tv_user_cut_price_left_count;
        @BindView(R.id.btn_user_cut_price_start)
        Button btn_user_cut_price_start;
        @BindView(R.id.iv_cut_price_goods_success)
        ImageView iv_cut_price_goods_success;
        /**
         * The timer running for this holder. The next bind cancels it so a recycled row never has
         * two countdowns writing to it.
         */
        public CountDownTimer countDownTimer;

        public CommoditDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public UserCutPriceAdapter(Context context, List<CutPrice> items) {
        this.context = context;
        this.items = items;
        this.countDownTimers = new SparseArray<>();

        // With one span every item takes the full width. Gaps and horizontal padding are 10dp
        // converted to pixels and vertical padding is 5dp, while the top margin of 10 is passed as
        // given, not through dpToPx.
        gridHelper = new GridLayoutHelper(1);
        int space = AndroidUtils.dpToPx(context, 10F);
        int space2 = AndroidUtils.dpToPx(context, 5F);
        gridHelper.setMarginTop(10);
        gridHelper.setVGap(space);
        gridHelper.setHGap(space);
        gridHelper.setPadding(space, space2, space, space2);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridHelper;
    }

    @Override
    public CommoditDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, which inflates item_user_cut_price and binds its views
        // through ButterKnife.
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns CommoditDataHolder.
        bindHolder((CommoditDataHolder) holder, position);
    }

    public CommoditDataHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_cut_price, parent, false);
        return new CommoditDataHolder(itemView);
    }

    public void bindHolder(@NonNull final CommoditDataHolder holder, final int position) {
        final CutPrice item = items.get(position);
        holder.tv_cut_price_user_goods_name.setText(item.getGoodsName());
        // The helper count is total minus left. For example, total 10 and left 3 shows 7, and the
        // progress bar below gets max 10 and progress 7.
        holder.tv_user_cut_price_help_count.setText(String.valueOf( item.getTotalCount() - item.getLeftCount()));
        holder.tv_user_cut_price_left_count.setText(String.valueOf(item.getLeftCount()));
        holder.progress_bar_point_lucky.setMax(item.getTotalCount());
        holder.progress_bar_point_lucky.setProgress( item.getTotalCount()-item.getLeftCount());
        // Without this cancel, a recycled holder's old timer would keep writing the previous
        // item's countdown into the same TextView.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        Date au = DateUtil.toTimestamp(item.getStartTime());
        Date now = new Date(System.currentTimeMillis());
        long au_Time = au.getTime();
        long now_time = now.getTime();
        Date purchaseAt = DateUtil.toTimestamp(item.getEndTime());
        Date considerAt = new Date(System.currentTimeMillis());
        // Milliseconds from now until the end time. Zero or less means the countdown is already
        // over.
        long lastTime = purchaseAt.getTime() - considerAt.getTime();
        // When the status is 1 no new timer is started, because the old one was cancelled above
        // and the end time is hidden.
        if (item.getStatus() == 1) {//判断是否砍价成功
            holder.iv_cut_price_goods_success.setVisibility(View.VISIBLE);
            holder.btn_user_cut_price_start.setText("砍价成功~");
            holder.tv_user_cut_price_end_time.setVisibility(View.GONE);

        } else {
            holder.iv_cut_price_goods_success.setVisibility(View.GONE);
            if (lastTime > 0) {
                holder.tv_user_cut_price_end_time.setVisibility(View.VISIBLE);
                // Counts down lastTime milliseconds and fires onTick about every 1000 ms.
                holder.countDownTimer = new CountDownTimer(lastTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each unit is what is left after the larger units are removed. For
                        // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                        StringBuffer count = new StringBuffer();
                        count.append("距结束:");
                        count.append(day);
                        count.append("天");
                        count.append(hour);
                        count.append("时");
                        count.append(min);
                        count.append("分");
                        count.append(s);
                        count.append("秒");
                        holder.tv_user_cut_price_end_time.setText(count.toString());
                    }


                    @Override
                    public void onFinish() {
                        // When time runs out only the end-time text is hidden. The button label
                        // changes to the ended text only on a later bind.
                        holder.tv_user_cut_price_end_time.setVisibility(View.GONE);
                    }
                };
                holder.countDownTimer.start();
                // Recorded so cancelAllTimers can reach this timer even after the holder is
                // rebound or detached.
                countDownTimers.put(holder.tv_user_cut_price_end_time.hashCode(), holder.countDownTimer);
            } else {//倒计时结束

                holder.tv_user_cut_price_end_time.setVisibility(View.GONE);

            }

            // This depends on lastTime alone, because when lastTime <= 0 the branch above has just
            // hidden the end time. With time left the invite label is shown.
            if(holder.tv_user_cut_price_end_time.getVisibility()==View.GONE&&lastTime<=0){
                holder.btn_user_cut_price_start.setText("砍价已结束~");
            }else{
                holder.btn_user_cut_price_start.setText("邀请好友砍价");

            }

        }


        // The image loads only for a non-empty URL. Otherwise the ImageView keeps what this holder
        // showed before.
        if (!StringUtils.isEmptyObject(item.getImageUrl())) {
            ImageLoader.loadImage(context, item.getImageUrl(),holder.iv_cut_price_user_goods_image);
        }
        // Each lambda captures the position from this bind, so the listener gets the position of
        // the holder's most recent bind.
        holder.baseview_cut_price_user.setOnClickListener(v -> {
            onItemClick(position, v);
        });
        holder.btn_user_cut_price_start.setOnClickListener(v -> {
            onStartClick(position, v);
        });
    }

    /**
     * The row and the button both call the same listener.onClick. The view passed along is what
     * tells them apart.
     */
    private void onItemClick(int position, View v) {

        listener.onClick(v, position);
    }
    private void onStartClick(int position, View v) {

        listener.onClick(v, position);
    }

    /**
     * Cancels every timer recorded in countDownTimers. The map is not emptied, so cancelled timers
     * stay in it.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownTimers.size());
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            CountDownTimer cdt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per CutPrice in the list held by reference.
        return items.size();
    }
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * An abstract class rather than an interface, and onClick is protected, so implementations are
     * subclasses of it.
     */
    public static abstract class ClickListener {
        /**
         * 点击事件
         *
         * @param v        被点击的视图
         * @param position 位置
         */
        protected abstract void onClick(View v, int position);

    }
}
