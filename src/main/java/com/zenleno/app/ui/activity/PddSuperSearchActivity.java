/*
 * Offers search keywords for search type 2 in two rows of chips, today's hot words and this user's
 * past searches, and opens PddProductSearchActivity with the chosen word. initViews creates the
 * presenter; initListeners then either asks it for hot words or redraws today's cached ones from
 * SearchDetailDao, and afterwards draws the history from SearchHistoryDao. Every route to a
 * search, typing, Enter, a hot word or a history chip, goes through confirmAndSearch and then
 * saveAndSearch, which records new words and redraws the history before navigating. The keyword
 * field is state shared between confirmAndSearch and its dialog callback.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ItemInfo;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.contract.items.ItemContract;
import com.zenleno.app.mvp.presenter.SuperSearchPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.SearchDetailDao;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.widget.CleanableEditText;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Pinduoduo search screen, the same as JDSuperSearchActivity for Pinduoduo (search type 2): shows
 * today's hot words (cached per date) and this user's history, and sends the chosen keyword to
 * PddProductSearchActivity.
 */
public class PddSuperSearchActivity extends BaseMvpActivity<SuperSearchPresenter> implements ItemContract.SuperSearchView {

    @BindView(R.id.et_search_value)
    CleanableEditText et_search_value;
    @BindView(R.id.whatyoulayout)
    FlowLayout whatyoulayout;
    @BindView(R.id.historylayout)
    FlowLayout historylayout;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_clear_his)
    ImageView iv_clear_his;
    /**
     * Replaced by the user's id string in initListeners; it is stored as the title of history rows
     * and narrows queryHistory and exists() to this user.
     */
    private String shopId = "0";
    /**
     * Type 2 is passed to the presenter and to both DAOs, keeping this screen's cache and history
     * apart from rows of other types.
     */
    private int searchType = 2;
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_super_search;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // release() runs before super.onDestroy(); the null check covers a destroy that happens
        // before initViews created the presenter.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Created here rather than in initListeners because initListeners may call loadItems
        // straight away.
        presenter = new SuperSearchPresenter();
        presenter.attachView(this);
        et_search_value.setOnKeyListener(keyListener);
    }

    @Override
    protected void initListeners() {
        // Set before any history query or insert, since both use shopId.
        shopId = UserInfo.getUserIdString();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Hot words are cached per day: the presenter is asked only when nothing is stored for
        // today's date, otherwise the stored rows are shown and the network is skipped.
        if (SearchDetailDao.isEmptyForDate(searchType, today)) {
            presenter.loadItems(searchType);
        } else {
            // The cached words are drawn in stored order, so they match what showItems drew when
            // it saved them.
            List<ItemInfo> list = SearchDetailDao.queryByDate(searchType, today);
            for (ItemInfo item : list) {
                addHotWordView(item.getContent());
            }
        }
        // History is drawn after the hot words either way; it does not wait for loadItems to
        // return.
        initContentView();
    }

    @Override
    public void showItems(List<SearchKeywordBean> keywords) {
        // Computed the same way as in initListeners; a load that finishes after midnight files its
        // words under the new day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Today's rows are cleared first so a second load on the same day replaces the cache
        // instead of adding duplicates.
        SearchDetailDao.deleteByDate(searchType, today);
        // At most 15 keywords are kept (indexes 0 to 14); a shorter list is taken whole, and an
        // empty list leaves the cache empty so the next visit asks again.
        for (int i = 0; i < keywords.size() && i <= 14; i++) {
            ItemInfo item = new ItemInfo();
            item.setExtra("");
            item.setType(searchType);
            item.setContent(keywords.get(i).getKeyword());
            // The date goes into the title field; isEmptyForDate and queryByDate look the cache up
            // by that same date string.
            item.setTitle(today);
            SearchDetailDao.insert(item);
            // Chips are drawn in the same loop as the inserts, so the screen shows exactly the
            // words that were cached.
            addHotWordView(keywords.get(i).getKeyword());
        }
    }

    @Override
    public void showLoading() {
        // showLoading2 and hideLoading2 are inherited; these two methods only forward the
        // presenter's calls to them.
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable e) {
        // Codes 10000 to 10003 get fixed messages; any other ApiException shows its own message,
        // and any other error shows a generic one.
        if (e instanceof ApiException) {
            // For the four fixed codes only the code decides the text; code 10002, for example,
            // shows the network hint whatever message the exception carries.
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    /**
     * Enter on the keyboard runs the same path as tapping the search button. Returning false lets
     * the edit text still handle the key.
     */
    private View.OnKeyListener keyListener = (view, i, keyEvent) -> {
        // Only ACTION_DOWN is handled, so one press of Enter starts one search, not one for down
        // and one for up.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // performClick runs the tv_search branch of onViewClicked, so typed text goes through
            // the same checks as a tap on the button.
            tv_search.performClick();
        }
        return false;
    };

    /**
     * Each hot word becomes a one-line, ellipsized chip in whatyoulayout; tapping it searches that
     * text.
     */
    private void addHotWordView(String hotName) {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setText(hotName);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // These padding values are pixels, not dp, so the chips come out smaller on denser
        // screens.
        textView.setPadding(32, 6, 32, 6);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_search_corner));
        // The lambda holds the TextView itself and reads its text when tapped.
        textView.setOnClickListener(view -> onHotWordClick(textView));
        whatyoulayout.addView(textView);
    }

    private void onHotWordClick(TextView textView) {
        confirmAndSearch(textView.getText().toString());
    }

    /**
     * Rebuilds the history chips from the database, so it is called again after any insert or
     * clear.
     */
    private void initContentView() {
        // Filtered by both searchType and shopId, so only this user's history for this type is
        // shown.
        List<ItemRecord> list = SearchHistoryDao.queryHistory(searchType, shopId);
        // Old chips are removed first; without this each refresh would add the history a second
        // time.
        historylayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(list.get(i).getContent());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setPadding(32, 6, 32, 6);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_search_corner));
            // History chips use bgColor_overlay text where hot words use black; otherwise the two
            // chip styles match.
            textView.setTextColor(getResources().getColor(R.color.bgColor_overlay));
            textView.setOnClickListener(view -> onHistoryClick(textView));
            historylayout.addView(textView);
        }
    }

    private void onHistoryClick(TextView textView) {
        confirmAndSearch(textView.getText().toString());
    }

    /**
     * Keywords that are only letters, digits or punctuation ask for confirmation before searching;
     * other text searches at once.
     */
    private void confirmAndSearch(String content) {
        // Kept in a field because the dialog's confirm button reads it later when it is tapped.
        keyword = content;
        // Passing any one of the three checks brings up the dialog; cancel only closes it and
        // neither records nor searches the word.
        if (StringUtils.isAlphanumeric(keyword) || StringUtils.isAlphabetic(keyword) ||
                StringUtils.isPunctuation(keyword)) {
            // The message quotes the keyword in 【】 so the user sees exactly which word would be
            // searched.
            DialogHelper.showConfirmCancelDialog(getActivity2(), "您搜索的关键词【"
                            + keyword + "】可能不是商品，是否继续？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reads the keyword field at tap time, when it still holds this
                            // content unless another search has set it since.
                            saveAndSearch(keyword);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            saveAndSearch(keyword);
        }
    }

    /**
     * The history row is written and the list redrawn only when exists() returns false; the search
     * screen opens either way.
     */
    private void saveAndSearch(String word) {
        // A word already in this user's history is not inserted again, so the history holds no
        // duplicates and keeps the time of the first search.
        if (!SearchHistoryDao.exists(searchType, shopId, word)) {
            ItemRecord record = new ItemRecord();
            record.setTitle(shopId);
            record.setType(searchType);
            record.setContent(word);
            // The search time is stored in milliseconds since the epoch.
            record.setTime(System.currentTimeMillis());
            SearchHistoryDao.insert(record);
            initContentView();
        }
        // The word is passed to the product search screen under the extra key "content".
        ActivityNavigator.navigateWithExtra(word, "content", this, PddProductSearchActivity.class);
    }

    @OnClick({R.id.et_search_value, R.id.tv_search, R.id.iv_clear_his})
    public void onViewClicked(View view) {
        // et_search_value is also bound to this method but has no case here, so tapping the field
        // does nothing in this switch.
        switch (view.getId()) {
            case R.id.iv_clear_his:
                // A fast second tap on the clear button is dropped so only one confirm dialog
                // opens.
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                DialogHelper.showCancelConfirmDialog(this, getString(R.string.qingchu),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Clears history by type only, not by shopId.
                            SearchHistoryDao.deleteByType(searchType);
                            showToastLong(this, getString(R.string.qingchuyes));
                            // Redrawn after the delete so the cleared chips disappear at once.
                            initContentView();
                        });
                break;
            case R.id.tv_search:
                // The typed text is read at tap time and stored in keyword; confirmAndSearch later
                // sets the field again to the same value.
                keyword = et_search_value.getText().toString();
                // An empty keyword and one that fails isReadableLongText both show the same hint
                // and stop.
                if (TextUtils.isEmpty(keyword)) {
                    showToastLong(this, getString(R.string.search_hints));
                    return;
                } else if (!StringUtils.isReadableLongText(keyword)) {
                    showToastLong(this, getString(R.string.search_hints));
                    return;
                }
                // A keyword holding any shareKeywords entry shows a tips dialog and is never
                // searched.
                if (StringUtils.containsAnyOf(ShareTextConfig.shareKeywords, keyword)) {
                    // Only the fixed title and tips text are shown; the word is neither recorded
                    // in the history nor searched.
                    DialogHelper.showCommonFragmentDialog(this, "荷花日记",
                            getString(R.string.search_zenleno_tips));
                    return;
                }
                confirmAndSearch(keyword);
                break;
        }
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
