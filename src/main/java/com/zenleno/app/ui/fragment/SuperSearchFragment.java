/*
 * Shows one search tab with a row of recommended keywords and a row of the user's search history,
 * for the search type given at creation (0 to 4). Recommended keywords are cached per type and day
 * in SearchDetailDao. initData either reads today's cache or asks the presenter, whose showItems
 * stores and shows up to 15 keywords. Tapping any keyword goes through onKeywordSubmit, which may
 * ask for confirmation, records a new history entry and opens the product search screen for the
 * type. History is stored in SearchHistoryDao under the type and the user id, and it is redrawn
 * after each insert or clear.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ItemInfo;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.contract.items.ItemContract;
import com.zenleno.app.mvp.presenter.SuperSearchPresenter;
import com.zenleno.app.ui.activity.JDProductSearchActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.PddProductSearchActivity;
import com.zenleno.app.ui.activity.SearchProductActivity;
import com.zenleno.app.ui.activity.SuningProductSearchActivity;
import com.zenleno.app.ui.activity.VipProductSearchActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.db.SearchDetailDao;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 超级搜索的fragment，用于5个不同超级搜索列表的展示
 */
public class SuperSearchFragment extends LazyFragment<SuperSearchPresenter> implements ItemContract.SuperSearchView {

    /**
     * Bound once in initView and released in onDestroyView, so views are not held after the view
     * is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.historylayout)
    FlowLayout historylayout;
    @BindView(R.id.whatyoulayout)
    FlowLayout whatyoulayout;
    @BindView(R.id.iv_clear_his)
    ImageView iv_clear_his;
    // 逻辑上的用户id
    private String sourceId = "0";

    /**
     * Read from the "param1" argument in onCreate; it stays 0 when no arguments are set, which
     * selects the first search type.
     */
    private int searchType;

    /**
     * Stores the search type under "param1", where onCreate reads it back; fragment arguments are
     * kept when the system recreates the fragment.
     */
    public static SuperSearchFragment newInstance(int param1) {
        SuperSearchFragment fragment = new SuperSearchFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Releasing here sets unbinder to null, so initView binds again when the view is next
        // created.
        if (unbinder != null) {
            unbinder.unbind();
            this.unbinder = null;
        }
        if (presenter != null) {
            presenter.release();
        }

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            searchType = getArguments().getInt("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.fragment_super_search);
    }

    @Override
    protected void initView(View rootView) {
        if (null == unbinder) {
            unbinder = ButterKnife.bind(this, rootView);
        }

        presenter = new SuperSearchPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The user id is read again on each data load, so history follows the current login.
        sourceId = UserInfo.getUserIdString();
        // 当天时间
        String currentData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // When a refresh is due, the presenter fetches keywords and showItems adds them; otherwise
        // today's cached keywords become tags directly. History is redrawn in both cases.
        boolean refresh = SearchDetailDao.needsRefresh(searchType, currentData);
        if (refresh) {
            presenter.loadItems(searchType);
        } else {
            List<ItemInfo> list = SearchDetailDao.queryByDate(searchType, currentData);
            for (ItemInfo itemInfo : list) {
                addRecommendTag(itemInfo.getContent());
            }
        }
        refreshHistory();
    }

    /**
     * 按搜索类型打开对应的商品搜索页
     */
    private void openSearchPage(String word) {
        // Each type opens its own search activity with the keyword under the "content" extra. Type
        // 2 needs a user id and opens LoginActivity instead, dropping the search. Any other type
        // value opens nothing.
        switch (searchType) {
            case 0:
                ActivityNavigator.startActivityWithString(word, "content", getContext(),SearchProductActivity.class);
                break;
            case 1:
                ActivityNavigator.startActivityWithString(word, "content", getContext(),JDProductSearchActivity.class);
                break;
            case 2:
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                    return;
                }
                ActivityNavigator.startActivityWithString(word, "content", getContext(),PddProductSearchActivity.class);
                break;
            case 3:
                ActivityNavigator.startActivityWithString(word, "content", getContext(),VipProductSearchActivity.class);
                break;
            case 4:
                ActivityNavigator.startActivityWithString(word, "content", getContext(), SuningProductSearchActivity.class);
                break;
        }
    }

    /**
     * 统一处理关键字点击事件
     */
    private void onKeywordSubmit(int id, String keyword) {
        // The throttle key is the clicked view's id. Tags built in code are never given an id, so
        // they all share the same key.
        if (ClickThrottle.isRepeatClick(id)) {
            return;
        }
        // Keywords that StringUtils judges to be only letters, only letters and digits, or only
        // punctuation get a confirm dialog: continuing saves and searches, and cancelling only
        // closes the dialog. All other keywords are searched at once.
        if (StringUtils.isAlphabetic(keyword) || StringUtils.isAlphanumeric(keyword) || StringUtils.isPunctuation(keyword)) {
            DialogHelper.showConfirmCancelDialog(getActivity(), "您搜索的关键词【" + keyword + "】可能不是商品，是否继续？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveHistoryAndSearch(keyword);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            saveHistoryAndSearch(keyword);
        }
    }

    /**
     * Inserts a history record only when the keyword is new for this type and user, then redraws
     * the history row; the search page opens either way. The record's title holds the user id, and
     * that is what scopes history per user.
     */
    private void saveHistoryAndSearch(String keyword) {
        // 保存搜索记录
        if (SearchHistoryDao.isNewRecord(searchType, sourceId, keyword)) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setTitle(sourceId);
            itemRecord.setType(searchType);
            itemRecord.setContent(keyword);
            itemRecord.setTime(System.currentTimeMillis());
            SearchHistoryDao.insert(itemRecord);
            refreshHistory();
        }
        openSearchPage(keyword);
    }

    /**
     * Each call appends one more tag to the recommended row; nothing here clears the row first.
     */
    private void addRecommendTag(String keyword) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setText(keyword);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Padding is given in raw pixels, while the text size is in dp.
        textView.setPadding(32, 6, 32, 6);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_search_corner));
        textView.setOnClickListener(v -> onRecommendTagClick(textView, v));
        whatyoulayout.addView(textView);
    }

    private void onRecommendTagClick(TextView textView, View v) {
        onKeywordSubmit(v.getId(), textView.getText().toString());
    }

    /**
     * Rebuilds the history row from the database: removes every tag, then adds one per stored
     * record for the current type and user, in the order queryHistory returns them.
     */
    private void refreshHistory() {
        List<ItemRecord> list = SearchHistoryDao.queryHistory(searchType, sourceId);
        historylayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textview = new TextView(getContext());
            textview.setText(list.get(i).getContent());
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textview.setPadding(32, 6, 32, 6);
            textview.setGravity(Gravity.CENTER);
            textview.setMaxLines(1);
            textview.setEllipsize(TextUtils.TruncateAt.END);
            textview.setBackground(getResources().getDrawable(R.drawable.shape_search_corner));
            textview.setTextColor(getResources().getColor(R.color.bgColor_overlay));
            textview.setOnClickListener(v -> onHistoryTagClick(textview, v));
            historylayout.addView(textview);
        }
    }

    private void onHistoryTagClick(TextView textView, View v) {
        onKeywordSubmit(v.getId(), textView.getText().toString());
    }

    /**
     * Asks for confirmation before clearing; the dialog's confirm action runs clearHistory.
     */
    @OnClick(R.id.iv_clear_his)
    public void onViewClicked() {
        if (ClickThrottle.isRepeatClick(R.id.iv_clear_his)) {
            return;
        }
        DialogHelper.showCancelConfirmDialog(getContext(), getString(R.string.qingchu), (dialogInterface, i) -> clearHistory(dialogInterface, i));
    }

    private void clearHistory(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // 当用户点击"删除"按钮时
        SearchHistoryDao.deleteByType(searchType);
        showToast(getContext(), getString(R.string.qingchuyes));
        refreshHistory();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Replaces today's cached keywords for this type. It deletes today's rows first, then stores
     * and shows at most the first 15 (i from 0 to 14). For example, 20 keywords yield 15 rows and
     * 15 tags, and 3 keywords yield 3. Tags already on screen stay.
     */
    @Override
    public void showItems(List<SearchKeywordBean> items) {
        // 当天时间
        String currentData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SearchDetailDao.deleteByDate(searchType, currentData);

        for (int i = 0; i < items.size() && i <= 14; i++) {
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setExtra("");
            itemInfo.setType(searchType);
            itemInfo.setContent(items.get(i).getKeyword());
            itemInfo.setTitle(currentData);
            SearchDetailDao.insert(itemInfo);
            addRecommendTag(items.get(i).getKeyword());
        }
    }

    /**
     * Only shows a toast and leaves the layout as it is. Codes 10000 to 10003 get fixed messages,
     * other API codes show the server's message, and throwables that are not ApiException get a
     * generic busy message.
     */
    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = ((ApiException) throwable);
            switch (exception.getCode()) {
                case 10000:
                    ToastUtils.show(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.show(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.show(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.show(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.show(getActivity(), exception.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
    }

}
