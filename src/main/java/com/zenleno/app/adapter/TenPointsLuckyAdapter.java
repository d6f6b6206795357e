/*
 * Shows activity items as single-column cards in a vlayout DelegateAdapter section. Each card has
 * a period, name, participation counts, a progress bar, a banner and a live countdown. bindHolder
 * fills a recycled CommoditDataHolder, cancels its old timer and counts down to the start time or,
 * once started, to the end time. Each timer is recorded in timers, keyed by the time view's hash
 * code. cancelTimers cancels every recorded timer, and button taps go through onItemClick to the
 * OnClickCallback given to setListener.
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
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.Date;
import java.util.List;

public class TenPointsLuckyAdapter extends DelegateAdapter.Adapter {
    private Context context;
    public OnClickCallback listener;
    private List<ActivityListResponse.ActivityItem> items;
    private GridLayoutHelper layoutHelper;
    /**
     * One entry per holder: the key is the hash code of that holder's time view, so rebinding the
     * same holder replaces its entry.
     */
    private SparseArray<CountDownTimer> timers;

    public TenPointsLuckyAdapter(Context context, List<ActivityListResponse.ActivityItem> items) {
        this.context = context;
        this.items = items;

        timers = new SparseArray<>();

        layoutHelper = new GridLayoutHelper(1);
        int Space = AndroidUtils.dpToPx(context, 10);
        int topspace = AndroidUtils.dpToPx(context, 5);
        // The top margin is a raw 10 pixels, unlike the gaps and padding, which are converted from
        // dp.
        layoutHelper.setMarginTop(10);
        layoutHelper.setVGap(Space);
        layoutHelper.setHGap(Space);
        layoutHelper.setPadding(Space, topspace, Space, topspace);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommoditDataHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CommoditDataHolder createHolder(ViewGroup parent, int viewType) {
        View view_mainsub = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ten_points_lucky, parent, false);
        CommoditDataHolder commoditDataHolder = new CommoditDataHolder(view_mainsub);
        return commoditDataHolder;
    }

    public void bindHolder(@NonNull final CommoditDataHolder holder, final int position) {
        ActivityListResponse.ActivityItem item = items.get(position);
        holder.tv_points_lucky_period.setText("第" + item.getPeriod() + "期");
        holder.tv_sccname.setText(item.getName());
        // Remaining places = total − current; 100 total with 37 taken shows 63.
        int Surplus = item.getTotalCount() - item.getCurrentCount();
        holder.tv_already.setText(String.valueOf(item.getCurrentCount()));
        holder.tv_total.setText(String.valueOf(item.getTotalCount()));
        holder.tv_surplus.setText(String.valueOf(Surplus));
        holder.progress_bar_point_lucky.setMax(item.getTotalCount());
        holder.progress_bar_point_lucky.setProgress(item.getCurrentCount());
        // A recycled holder's old timer is stopped first, or two timers would write into the same
        // time view.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Shown again on each bind, since a timer that finished during the holder's previous use
        // hid it.
        holder.tvTime.setVisibility(View.VISIBLE);
        Date startTimes = DateUtil.toTimestamp(item.getStartTime());
        Date nowTime1 = new Date(System.currentTimeMillis());
        // Milliseconds until the start; a positive value means the activity has not started yet.
        long startTime = startTimes.getTime() - nowTime1.getTime();
        Date endTimes = DateUtil.toTimestamp(item.getEndTime());
        Date nowTime = new Date(System.currentTimeMillis());
        long endTime = endTimes.getTime() - nowTime.getTime();//end为结束的时间,now为当前的时间
        // Before the start only the start countdown runs; when it finishes the view is hidden, and
        // no end countdown follows until the row is bound again.
        if (startTime > 0) {
            holder.timer = new CountDownTimer(startTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remainder into days, hours, minutes and seconds: 90,061,000 ms is
                    // 1 day, 1 hour, 1 minute and 1 second.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);//先换算成天数
                    long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);//换算成小时用总时间-算出来的天数时间，再除而来的是剩下的不足一天的小时数
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);//同理，减去总时间减去小时数换算出了不足一小时的数，再换算成分钟
                    long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;//再换算成秒数就完了
                    String time = "距开始:" + day + "天" + hour + "时" + min + "分" + s + "秒";
                    holder.tvTime.setText(time);
                }

                @Override
                public void onFinish() {
                    holder.tvTime.setVisibility(View.GONE);
                }
            }.start();
            timers.put(holder.tvTime.hashCode(), holder.timer);
        } else {
            // With endTime zero or less, CountDownTimer.start calls onFinish at once, which hides
            // the time view before the check below.
            holder.timer = new CountDownTimer(endTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);//先换算成天数
                    long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);//换算成小时用总时间-算出来的天数时间，再除而来的是剩下的不足一天的小时数
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);//同理，减去总时间减去小时数换算出了不足一小时的数，再换算成分钟
                    long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;//再换算成秒数就完了
                    String time = "距结束:" + day + "天" + hour + "时" + min + "分" + s + "秒";
                    holder.tvTime.setText(time);
                }

                @Override
                public void onFinish() {
                    holder.tvTime.setVisibility(View.GONE);
                }
            }.start();
            timers.put(holder.tvTime.hashCode(), holder.timer);
        }
        // A getExtraCount() of 1 marks the item as joined; otherwise the label captured from the
        // layout is restored, since the recycled button may show another item's text.
        if (item.getExtraCount() == 1) {
            holder.btn_lucky_buy.setText("已参加");
            holder.btn_lucky_buy.setClickable(false);
        } else {
            holder.btn_lucky_buy.setText(holder.buyText);
        }
        // Visibility is set back to VISIBLE on each bind, so "开奖中" follows this item's end time.
        if (holder.tvTime.getVisibility() == View.GONE || endTime <= 0) {
            holder.btn_lucky_buy.setText("开奖中");
        }
        if (!StringUtils.isEmptyObject(item.getImg())) {
            ImageLoader.loadBannerImage(context, item.getImg(), holder.iv_point_lucky_banner);
        }
        // The position captured at bind time is what the callback receives.
        holder.btn_lucky_buy.setOnClickListener((view) -> {
            onItemClick(position, view);
        });
        // Applied after setOnClickListener, which makes the view clickable again, so joined items
        // stay unclickable.
        holder.btn_lucky_buy.setClickable(item.getExtraCount() != 1);

    }

    private void onItemClick(int position, View view) {
        // setListener must be called before any tap, because listener is used here without a null
        // check.
        listener.onClick2(view, position);
    }


    public class CommoditDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_lucky_buy)
        Button btn_lucky_buy;
        @BindView(R.id.tv_gambling_hints)
        TextView tvTime;
        @BindView(R.id.iv_point_lucky_banner)
        ImageView iv_point_lucky_banner;
        public CountDownTimer timer;
        @BindView(R.id.progress_bar_point_lucky)
        ProgressBar progress_bar_point_lucky;
        @BindView(R.id.tv_points_lucky_period)
        TextView tv_points_lucky_period;
        @BindView(R.id.tv_sccname)
        TextView tv_sccname;
        @BindView(R.id.tv_already)
        TextView tv_already;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.tv_surplus)
        TextView tv_surplus;
        @BindView(R.id.baseview_point_lucky)
        LinearLayout baseview_point_lucky;
        CharSequence buyText;

        /**
         * buyText keeps the button's layout text, read after binding, so bindHolder can restore it
         * when the holder is reused.
         */
        public CommoditDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            buyText = btn_lucky_buy.getText();
        }
    }

    /**
     * Subclasses implement onClick2 to receive the tapped button and the adapter position.
     */
    public abstract static class OnClickCallback {
        protected abstract void onClick2(View view, int position);
    }

    public void setListener(OnClickCallback listener) {
        this.listener = listener;
    }

    public void cancelTimers() {
        if (timers == null) {
            return;
        }
        Log.e("TAG", "size :  " + timers.size());
        // Cancels every recorded timer but leaves the entries in place; a timer replaced by a
        // rebind is no longer in the map, and bindHolder already cancelled it.
        for (int i = 0, l = timers.size(); i < l; i++) {
            int key = timers.keyAt(i);
            CountDownTimer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
