/*
 * Shows one column of earnings figures: own orders, fan orders and their totals. The column is
 * picked by the position argument from a three-entry income summary. initView binds the views and
 * attaches a new UserPresenter, and initData asks it for the summary. The summary arrives through
 * showTipWithExtra, and failures arrive through showError. The host context must implement
 * OnFragmentInteractionListener, and the "more data" view opens the earnings history screen.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.ui.activity.UserEarningsHistoryActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.entity.ApiResponse;

import java.util.List;

public class EarningsDetailFragment extends LazyFragment<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_pre_earning)
    TextView tv_pre_earning;

    @BindView(R.id.tv_own_order_num)
    TextView tv_own_order_num;
    @BindView(R.id.tv_own_pre_earning)
    TextView tv_own_pre_earning;
    @BindView(R.id.tv_fans_order_num)
    TextView tv_fans_order_num;
    @BindView(R.id.tv_fans_pre_earning)
    TextView tv_fans_pre_earning;

    @BindView(R.id.tv_more_data)
    TextView tv_more_data;

    /**
     * Index into the three-entry list in showTipWithExtra, so the values that list accepts are 0
     * to 2. It stays 0 without arguments.
     */
    private int position = 0;

    /**
     * Set in onAttach and cleared in onDetach; the interface declares no methods.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Non-null while views are bound. onDestroyView resets it, so the next view created is bound
     * again.
     */
    Unbinder unbinder;

    public static EarningsDetailFragment newInstance(int position) {
        EarningsDetailFragment fragment = new EarningsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earnings_detail;
    }

    @Override
    protected void initView(View view) {
        // Binds at most once per view, because unbinder stays set until onDestroyView clears it.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }

        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The summary is delivered to showTipWithExtra, not returned here.
        presenter.loadIncome(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface makes attaching fail at once with a RuntimeException naming
        // the host.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }

    @Override
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            // Four known codes get fixed messages. Any other ApiException shows its own message,
            // and errors of other types get a generic message.
            switch (((ApiException) e).getCode()) {
                case 10000:
                    ToastUtils.showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(), ((ApiException) e).getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }

    @Override
    public void showTipWithExtra(String tip, Object extra) {
        // Anything other than a List, or a list whose size is not 3, leaves the views unchanged.
        if (extra instanceof List) {
            List<FansIncomeBean> list = (List<FansIncomeBean>) extra;
            if (list.size() == 3) {
                FansIncomeBean bean = list.get(position);
                // "%.2f" rounds to two decimals and uses the default locale's decimal separator.
                tv_own_pre_earning.setText(String.format("%.2f", bean.getMoney()));
                tv_fans_pre_earning.setText(String.format("%.2f", bean.getMoneyFans()));

                tv_own_order_num.setText(String.valueOf(bean.getOrderCount()));
                tv_fans_order_num.setText(String.valueOf(bean.getOrderCountFans()));

                // Totals are own plus fans. For example, 3 own and 4 fan orders show 7, and 1.5
                // plus 2.25 in money shows "3.75".
                tv_order_num.setText(String.valueOf(bean.getOrderCount() + bean.getOrderCountFans()));
                tv_pre_earning.setText(String.format("%.2f", bean.getMoney() + bean.getMoneyFans()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The views are unbound first, then the presenter is detached, and only then does the
        // superclass destroy the view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroyView();
    }

    @OnClick({R.id.tv_more_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_data://更多数据
                // A tap that ClickThrottle reports as a repeat is ignored, so the history screen
                // is not opened again.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ActivityNavigator.startActivity(getContext(), UserEarningsHistoryActivity.class);
                }
                break;
        }
    }

    /**
     * Hosts must implement this for the fragment to attach; it has no methods.
     */
    public interface OnFragmentInteractionListener {
    }
}
