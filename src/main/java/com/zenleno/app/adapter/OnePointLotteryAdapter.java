/*
 * Binds ActivityListResponse.ActivityItem lottery rows for BaseQuickAdapter. Each row shows the
 * period, name, joined, total and remaining counts, a progress bar and a live countdown. Every
 * ViewHolderX keeps its own CountDownTimer. The timer counts down to the start time while the
 * start lies ahead, and otherwise to the end time. Running timers are also collected in a
 * SparseArray so a window detach can cancel all of them. The buy button's text and clickability
 * depend on the item's extra count and on whether the countdown has ended.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.Date;

public class OnePointLotteryAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Keyed by hintText.hashCode(), so a rebound holder replaces its earlier entry instead of
     * adding a second one.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    protected OnePointLotteryAdapter() {
        super(R.layout.item_ten_points_lucky);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // BaseQuickAdapter builds its holders through this hook, so every helper passed to convert
        // is a ViewHolderX and the cast there holds.
        return new ViewHolderX(view);
    }

    /**
     * The countdowns stop once the list leaves the window (its screen is closed), so they no
     * longer tick and hold its views; a list that comes back binds its rows again, which starts
     * them anew.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                for (int i = 0; i < timers.size(); i++) {
                    timers.valueAt(i).cancel();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLottery((ViewHolderX) helper, (ActivityListResponse.ActivityItem) item);
    }

    protected void bindLottery(ViewHolderX holder, ActivityListResponse.ActivityItem item) {
        holder.setText(R.id.tv_points_lucky_period, "第" + item.getPeriod() + "期");
        holder.setText(R.id.tv_sccname, String.valueOf(item.getName()));
        // Remaining places: a total of 100 with 37 joined shows 63.
        int surplus = item.getTotalCount() - item.getCurrentCount();
        holder.setText(R.id.tv_already, String.valueOf(item.getCurrentCount())).setText(R.id.tv_total, String.valueOf(item.getTotalCount())).setText(R.id.tv_surplus, String.valueOf(surplus)).addOnClickListener(R.id.btn_lucky_buy);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar_point_lucky);
        progressBar.setMax(item.getTotalCount());
        progressBar.setProgress(item.getCurrentCount());

        // Cancelling the timer left from this holder's previous bind stops it from writing another
        // item's countdown into the reused hint view.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Shown again because a finished timer from an earlier bind may have hidden it.
        holder.hintText.setVisibility(View.VISIBLE);
        Date t1 = DateUtil.toTimestamp(item.getStartTime());
        Date now1 = new Date(System.currentTimeMillis());
        // Positive only while the start lies ahead. Otherwise the countdown runs toward the end
        // time, measured the same way below.
        long startDiff = t1.getTime() - now1.getTime();

        Date t2 = DateUtil.toTimestamp(item.getEndTime());
        Date now2 = new Date(System.currentTimeMillis());
        long endDiff = t2.getTime() - now2.getTime();

        if (startDiff > 0) {
            holder.timer = new CountDownTimer(startDiff, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour =
                            (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                    long s = ((((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000);
                    String str = "距开始:" + day + "天" + hour + "时" + min + "分" + s + "秒";
                    holder.hintText.setText(str);
                }

                @Override
                public void onFinish() {
                    // After the start countdown ends, the hint disappears, but the button text
                    // changes only on the row's next bind.
                    holder.hintText.setVisibility(View.GONE);
                }
            }.start();
            // Registered so the detach handler can cancel it.
            timers.put(holder.hintText.hashCode(), holder.timer);
        } else {

            // Also taken when startDiff is exactly 0, so from the start moment onward the row
            // counts down to the end.
            holder.timer = new CountDownTimer(endDiff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour =
                            (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                    long s = ((((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000);
                    String str = "距结束:" + day + "天" + hour + "时" + min + "分" + s + "秒";
                    holder.hintText.setText(str);
                }

                @Override
                public void onFinish() {
                    holder.hintText.setVisibility(View.GONE);
                }
            }.start();
            timers.put(holder.hintText.hashCode(), holder.timer);
        }

        // Disables the button for joined items; other items get the layout's label and
        // clickability back.
        if (item.getExtraCount() == 1) {
            holder.buyButton.setText("已参加");
            holder.buyButton.setClickable(false);
        } else {
            // buyButtonText is the label read from the layout when the holder was built, so a
            // recycled holder does not keep the joined label.
            holder.buyButton.setText(holder.buyButtonText);
            holder.buyButton.setClickable(true);
        }

        // At bind time visibility is GONE only if the timer started in this bind already
        // finished; endDiff at or below zero also marks the draw as in progress.
        if (holder.hintText.getVisibility() == View.GONE || endDiff <= 0) {
            holder.buyButton.setText("开奖中");
        }


        // Image loading uses the context of the row view.
        if (!StringUtils.isEmptyObject(item.getImg()))
            ImageLoader.loadBannerImage(holder.itemView.getContext(), item.getImg(), (ImageView) holder.getView(R.id.iv_point_lucky_banner));
    }


    public class ViewHolderX extends BaseViewHolder {


        public Button buyButton;

        public TextView hintText;
        public CountDownTimer timer;
        /**
         * Captured once in the constructor, before any bind has changed the button's text.
         */
        private final CharSequence buyButtonText;

        public ViewHolderX(View view) {
            super(view);
            buyButton = (Button) view.findViewById(R.id.btn_lucky_buy);
            hintText = (TextView) view.findViewById(R.id.tv_gambling_hints);
            buyButtonText = buyButton.getText();

        }

    }
}
