/*
 * Shows the current month's sign-in calendar and the user's streak. initData attaches the
 * presenter, scales the layout with ScreenUtil, asks the presenter for sign-in totals, and fills a
 * 31-cell grid from records cached for this year and month. Pressing the sign button calls
 * presenter.loadUserStatus. When a SignInResponse.SignInData arrives in showTipWithExtra, it opens
 * a points dialog, and confirming that dialog marks today signed and disables the button. daySigns
 * is state shared between initContentView, which builds it, and signToday, which needs it to exist
 * already.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.SignInInfo;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.SignInResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.SignInRecord;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.cache.SignInCache;
import com.sc.signview.ScreenUtil;
import com.sc.signview.SignAdapter;
import com.sc.signview.SignDay;
import com.sc.signview.SignDialogFragment;
import com.sc.signview.SignView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserSignInActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_user_sigin_title)
    LinearLayout layout_user_sigin_title;
    @BindView(R.id.signView)
    SignView signView;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;//签到连续天数
    @BindView(R.id.tv_score)
    TextView tvScore;//每次签到可获取的积分
    @BindView(R.id.tv_app_bar_year)
    TextView tvYear;//当前年份
    @BindView(R.id.tv_app_bar_month)
    TextView tvMonth;//当前月份
    @BindView(R.id.btn_sign)
    Button btnSign;//签到按钮
    /**
     * One SignDay per day of the month, in order, so day d sits at index d - 1.
     */
    private List<SignDay> daySigns;
    /**
     * Placeholder until showTipWithExtra supplies real values. A SignInInfo replaces both counts,
     * while SignInData replaces the streak and adds one to signTotal.
     */
    private int signedDays = 1;//连续签到的天数
    private int signTotal = 1;//签到总天数
    private SignView.OnTodayClickListener todayClickListener = new SignView.OnTodayClickListener() {
        @Override
        public void onTodayClick() {
        }
    };
    /**
     * Confirming the sign dialog is what marks today in the grid and locks the button.
     */
    private SignDialogFragment.OnSignListener dialogCallback = new SignDialogFragment.OnSignListener() {
        @Override
        public void onSign() {
            signToday();
        }
    };
    /**
     * 签到信息
     */
    @BindView(R.id.linear_sign_in)
    LinearLayout linear_sign_in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        initViews();
        initListeners();
        initContentView();
    }

    @Override
    protected void initViews() {

        // The presenter must exist before initListeners calls loadSignInSum.
        presenter = new UserPresenter();
        presenter.attachView(this);

        // The title bar is padded down by AppManager.statusBarHeight pixels for the status bar.
        layout_user_sigin_title.setPadding(0, AppManager.statusBarHeight,0,0);
        if (signView!=null){
            //签到事件实现
            signView.setOnTodayClickListener(todayClickListener);
        }
        if(btnSign!=null){
            btnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button does not sign in by itself. It asks the presenter, and the
                    // outcome comes back through showTipWithExtra or showError.
                    presenter.loadUserStatus();
                }
            });
        }
        ScreenUtil instance = ScreenUtil.getInstance();
        //设置布局适配
        LinearLayout.LayoutParams lineParams;
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER_HORIZONTAL;
        lineParams.topMargin = instance.getHeightPx(40);
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER_HORIZONTAL;
        lineParams.topMargin = instance.getHeightPx(40);
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, instance.getHeightPx(130));
        lineParams.topMargin = instance.getHeightPx(54);
        this.findViewById(R.id.sign_in_ll_date);

        //年份
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER_VERTICAL;
        lineParams.leftMargin = instance.getWidthPx(43);
        // ScreenUtil converts layout sizes into pixels for this screen. Text sizes are therefore
        // set in COMPLEX_UNIT_PX, not sp.
        tvYear.setLayoutParams(lineParams);
        tvYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, instance.getHeightPx(43));
        //月份
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.CENTER_VERTICAL;
        lineParams.leftMargin = instance.getWidthPx(44);
        tvMonth.setLayoutParams(lineParams);
        tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, instance.getHeightPx(43));

        //SignView参数
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, instance.getHeightPx(928));
        signView.setLayoutParams(lineParams);

        //签到按钮布局参数
        lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, instance.getHeightPx(100));
        lineParams.topMargin = instance.getHeightPx(111);
        lineParams.leftMargin = lineParams.rightMargin = instance.getWidthPx(42);
        if(btnSign!=null){
            btnSign.setLayoutParams(lineParams);
            btnSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, instance.getHeightPx(54));
        }

    }

    @Override
    protected void initListeners() {
        presenter.loadSignInSum();
    }

    private void initContentView() {
        //初始化日期，
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
        //获取缓存中的签到状态
        List<SignInRecord> result = SignInCache.getRecords(String.valueOf(year),String.valueOf(month + 1));
        // The streak is computed from cached records alone, before any server data arrives.
        int continuousDays = countSignedDays(result);

        // The second number is passed as 0 here; the real total appears only once showTipWithExtra
        // runs.
        String week = String.format(getString(R.string.you_have_sign),"#333333","#1B89CD",continuousDays,0);
        tvSignDay.setText(Html.fromHtml(week));
        // AppConfig's param10 text is shown as is when set. Otherwise a string resource is used.
        String param = AppConfig.getInstance().getParam10();
        if(param!=null){
            tvScore.setText(param);
        }else{
            tvScore.setText(getString(R.string.title_signin));
        }
        //显示日期
        tvYear.setText(String.valueOf(year));
        // Calendar.MONTH is zero-based, so it indexes month_array directly. For example, March
        // gives 2 here, while month + 1 = 3 was used for the cache lookup.
        tvMonth.setText(getResources().getStringArray(R.array.month_array)[month]);

        int today = Calendar.getInstance().get(Calendar.DATE);
        List<Integer> lsSigned = new ArrayList<>();
        for (int i = 0; i < result.size(); i++){
            lsSigned.add(result.get(i).getDay());
        }
        daySigns = new ArrayList<>();
        // The grid always has 31 cells, whatever the month's length. Type 2 marks today, 0 a day
        // found in the cached records, and 1 any other day.
        for (int i = 0; i < 31; i++){
            SignDay signDay = new SignDay();
            // Today takes type 2 even if a record exists for it. The isSigned check below then
            // switches it to the SIGNED state.
            if(today == i + 1){
                signDay.setDayType(2);
            } else{
                if (lsSigned.contains(Integer.valueOf(i + 1))){
                    signDay.setDayType(0);
                } else{
                    signDay.setDayType(1);
                }
            }
            daySigns.add(signDay);
        }
        //得到SignAdapter
        SignAdapter adapter = new SignAdapter(daySigns);
        //设置adapter
        if (signView!=null){
           signView.setAdapter(adapter);
       }
        //如果今日已签到则标记今日并停用签到按钮
        if (SignInCache.isSigned(DateUtil.getTodayDate())){
            // Reuses signToday, so a day signed earlier shows the same marked cell and disabled
            // button as a fresh sign-in.
            signToday();
        }
    }

    /**
     * 弹出签到对话框
     */
    private void showSignDialog(int signCount) {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog receives the points value from the sign-in response.
        SignDialogFragment sdf = SignDialogFragment.newInstance(signCount);
        sdf.setOnSignListener(dialogCallback);
        sdf.show(fm, "SIGN");
    }

    /**
     * 今日签到
     */
    private void signToday() {
        // The index comes from SignView's own idea of today and maps to cell day - 1. daySigns
        // must already be built, which initContentView does during initData.
        int day = signView.getDayOfMonthToday();
        daySigns.get(day - 1).setDayType(SignView.SignState.SIGNED.getValue());
        signView.notifyDataSetChanged();
        //当前签到按钮不可用
        btnSign.setEnabled(false);
        btnSign.setText(R.string.have_signed);
    }

    /**
     * 计算签到天数
     * 思路：天数不能间断只算最新的几个
     */
    private static int countSignedDays(List<SignInRecord> dates) {
        // Walks the records in list order and counts back from today. With records for today,
        // yesterday and two days ago: diff 0 at i 0 sets today = 1, diff 1 makes days 2, and diff
        // 2 makes days 3, so the result is 3. Without today's record, yesterday and the day before
        // give days 3, minus 1, so 2. An empty list returns 0. The first gap ends the loop.
        int days = 1;
        int today = 0;
        Date todayDate = new Date();
        for (int i = 0; i < dates.size(); i++) {
            int diff = daysBetween(todayDate, DateUtil.parseDate(dates.get(i).getDate()));
            if (diff == 0 && i == 0) {
                today = 1;
                continue;
            } else if (diff == days) {
                days = days + 1;
                continue;
            } else {
                break;
            }
        }
        if (today == 0) {
            days = days - 1;
        }
        return days;
    }

    //两个日期之间相差的天数
    private static int daysBetween(Date date1, Date date2) {
        // The milliseconds are divided by a day's length, and the integer division truncates. For
        // example, at 15:00 against midnight of the same day, 54,000,000 / 86,400,000 gives 0.
        return (int) ((date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24));
    }



    /****
     * 里面的按钮事件
     * @param view
     */
    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void showTipWithExtra(String tip,Object o) {
        // Two payloads arrive here. SignInData follows a sign-in: it shows the points dialog and
        // updates the streak. SignInInfo carries the stored streak and total.
        if(o instanceof SignInResponse.SignInData){
            SignInResponse.SignInData response = (SignInResponse.SignInData) o;
            showSignDialog(response.points);
            //去除缓存
            DataCache.getCache().remove("UserPresenter.queryUserSignInSum."+ UserInfo.getUserIdString());
            signedDays = response.continueSigninDays;
            // The total is raised by one locally instead of being read from the response.
            signTotal = signTotal +1;
            String week = String.format(getString(R.string.you_have_sign),"#999999","#1B89CD",signedDays,signTotal);
            tvSignDay.setText(Html.fromHtml(week));
        }else if (o instanceof SignInInfo){
            SignInInfo info = (SignInInfo)o;
            signedDays = info.getContinueSigninDays();
            signTotal = info.getTotalSigninDays();
            String week = String.format(getString(R.string.you_have_sign),"#999999","#1B89CD",signedDays,signTotal);
            tvSignDay.setText(Html.fromHtml(week));
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is released before the activity is torn down.
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable e) {
        // Codes 10000 to 10003 get fixed messages. Other codes show the exception's own message,
        // and non-ApiException errors get the generic toast.
        if(e instanceof ApiException){
            ApiException exception = (ApiException)e;
            switch (exception.getCode()){
                case 10000:
                    showToast(this,"系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this,"出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this,"哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this,"出错啦，请稍等一下！");
                    break;
                default:
                    showToast(this,exception.getErrorMessage());
                    break;
            }
        }else{
            showToast(this,"系统忙，请稍后再试！");
        }
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
