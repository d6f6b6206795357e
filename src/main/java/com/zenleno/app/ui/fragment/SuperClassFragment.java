/*
 * Shows a two-pane category screen: a left list of category groups and a right list whose
 * highlighted group is kept in step with what the right list shows. The presenter fetches the
 * data: showList fills the left list and builds cidPositionMap from each group's cid to its left
 * index, and showHeaderList fills the right list once. Tapping a left item scrolls the right list
 * to the offset that findRightPosition reads from UrlConfig.urlCache. Scrolling the right list
 * maps the cid of the last visible entry back to a left index and moves the highlight there.
 * pendingClickPosition passes the tapped position from the click handler to the scroll callback
 * that follows it, and load failures replace the content with a reload panel.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.SuperClassLeftAdapter;
import com.zenleno.app.adapter.SuperClassRightAdpater;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.config.UrlConfig;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.superclass.SuperClassContract;
import com.zenleno.app.presenter.superclass.SuperClassPresenter;
import com.zenleno.app.ui.activity.SuperSearchActivity;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is created and attached in initView, so initListeners and every view callback
 * below depend on initView having run first.
 */
public class SuperClassFragment extends BaseMvpFragment<SuperClassPresenter> implements SuperClassContract.View2 {

    // 左右两个列表
    @BindView(R.id.classify_left)
    RecyclerView classifyLeft;
    @BindView(R.id.classify_right)
    RecyclerView classifyRight;
    @BindView(R.id.tb_superclass_top)
    Toolbar tb_superclass_top;
    @BindView(R.id.linear_super_class)
    LinearLayout linear_super_class;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;
    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;
    @BindView(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @BindView(R.id.linear_index_home_search_box)
    LinearLayout linear_index_home_search_box;
    @BindView(R.id.index_home_search_base)
    LinearLayout index_home_search_base;
    @BindView(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;

    // 左侧列表适配器
    private SuperClassLeftAdapter leftAdapter;
    // 右侧列表适配器
    private SuperClassRightAdpater rightAdapter;
    // 左侧列表数据源
    private List<CategoryListResponse.CategoryGroup> leftItems;
    // 右侧列表数据源
    private List<CategoryListResponse.CategoryGroup> rightItems;
    // 左侧列表没处理前的数据源
    private List<CategoryListResponse.CategoryGroup> sourceItems;
    // 点击左侧列表时，右侧列表需要滚动到点击位置，此变量记录点击位置
    private int pendingClickPosition;
    // 记住上一个滚动到的地方，来回滚动时，不做处理
    private int lastVisiblePosition;
    /**
     * User id passed to the right adapter, or "0" when no user id is set; it is read once, in
     * initView.
     */
    private String adapterKey;
    // cid 与左侧列表位置的映射
    private ShareParams cidPositionMap = new ShareParams();

    /**
     * Start and end colors of the toolbar gradient, drawn left to right; this stays null when
     * either configured color is empty.
     */
    private int[] gradientColors;
    private GradientDrawable topBarGradient;
    private LinearLayoutManager rightLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_superclass;
    }

    @Override
    protected void initView(View rootView) {
        // Returns early without touching the toolbar when either configured color is missing, so
        // the layout's own background stays.
        applyTopBarGradient();
        presenter = new SuperClassPresenter();
        // Attaching must come before loadData in initListeners, so that showList, showHeaderList
        // and showError reach this fragment.
        presenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        classifyLeft.setLayoutManager(layoutManager);
        // Anonymous subclass with no overrides, so it behaves as a plain vertical
        // LinearLayoutManager.
        rightLayoutManager
                = new LinearLayoutManager(getContext()) {
        };
        classifyRight.setLayoutManager(rightLayoutManager);
        leftItems = new ArrayList<>();
        rightItems = new ArrayList<>();
        // Left rows use the item_super_class_left layout; the right adapter also gets the user key
        // and the host activity.
        leftAdapter = new SuperClassLeftAdapter(R.layout.item_super_class_left, leftItems);
        classifyLeft.setAdapter(leftAdapter);
        adapterKey = UserInfo.getInstance().getUserId() == null ? "0" : UserInfo.getInstance().getUserId();
        rightAdapter = new SuperClassRightAdpater(adapterKey, getActivity(), rightItems);
        classifyRight.setAdapter(rightAdapter);
        linear_index_home_search_box.setPadding(0, 0, AndroidUtils.dpToPx(getContext(), 10.0F), 0);
        relative_index_home_sign_base.setVisibility(View.GONE);
        // Top padding equal to the status bar height pushes the search bar below the status bar.
        index_home_search_base.setPadding(0, AppManager.statusBarHeight, 0, 0);
    }

    /**
     * Builds a two-color, left-to-right rectangle gradient from the configured head background
     * colors and sets it on the toolbar. Color.parseColor throws IllegalArgumentException on a
     * malformed color string; the catch logs the message and leaves the toolbar as it was.
     */
    private void applyTopBarGradient() {
        try {
            String start = AppConfig.getInstance().getColorHeadBackgroundStart();
            String end = AppConfig.getInstance().getColorHeadBackgroundEnd();
            if (StringUtils.isEmptyObject(start) || StringUtils.isEmptyObject(end)) return;
            gradientColors = new int[]{Color.parseColor(start), Color.parseColor(end)};
            topBarGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            topBarGradient.setShape(GradientDrawable.RECTANGLE);
            tb_superclass_top.setBackground(topBarGradient);
        } catch (Exception e) {
            LogStub.logError(e.getMessage());
        }
    }

    @Override
    protected void initListeners() {
        // Starts the first load; the result arrives through showList, showHeaderList or showError.
        presenter.loadData();
        leftAdapter.setOnItemChildClickListener(this::onLeftItemClick);

        // Keeps the left highlight in step with the right list as it scrolls, whether the scroll
        // came from the user or from a left tap.
        classifyRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This local shadows the field, and the field still holds the previous value, so
                // repeated callbacks with the same last visible item return at once.
                int lastVisiblePosition = ((LinearLayoutManager) classifyRight.getLayoutManager())
                        .findLastVisibleItemPosition();
                if (SuperClassFragment.this.lastVisiblePosition == lastVisiblePosition) {
                    return;
                }
                SuperClassFragment.this.lastVisiblePosition = lastVisiblePosition;
                int cid;
                // A nonzero value means the scroll was started by a left tap: the cid is taken at
                // the tapped group's mapped right offset, and the value is reset so that later
                // scrolls follow the visible rows again. A tap on position 0 looks the same as no
                // pending tap and takes the else branch.
                if (pendingClickPosition != 0) {
                    int index = findRightPosition(pendingClickPosition);
                    cid = rightItems.get(0).getData().get(index).getCid();
                    pendingClickPosition = 0;
                } else {
                    // Right adapter positions index straight into the data of the first right
                    // group; for example, last visible position 7 reads
                    // rightItems.get(0).getData().get(7).
                    cid = rightItems.get(0).getData().get(lastVisiblePosition).getCid();
                }
                // By this point pendingClickPosition is 0 in both branches, so this returns only
                // when cid is 0.
                if (pendingClickPosition == cid) {
                    return;
                }
                // The map stays empty until showList runs. Once it is filled, the cid's left index
                // becomes the selected left item; for example, groups with cids 5, 9 and 12 map
                // "9" to "1", so a visible right entry with cid 9 selects the second left item.
                if (cidPositionMap.size() != 0) {
                    int index = Integer.valueOf(cidPositionMap.get(String.valueOf(cid)));
                    leftAdapter.setSelectedPosition(index);
                }
                LogStub.logDebug("位置信息" + lastVisiblePosition
                        + ",Cid=" + cid + ",取出来的顺序：" + cidPositionMap.get(String.valueOf(cid)));
            }
        });

        /**
         * 超级搜索的提示语
         * */
        String hint = AppConfig.getInstance().getParam13();
        // Search hint text comes from config; when it is empty, the layout's default text stays.
        if (!StringUtils.isEmptyObject(hint)) {
            tv_index_home_search_recommend.setText(hint);
        }
    }

    /**
     * Selects the tapped left item and scrolls the right list so the matching entry sits at the
     * top. Position 0 skips the lookup and scrolls to offset 0. Any other position gets its offset
     * from findRightPosition, which falls back to 0 with a toast when no cached offset exists.
     * pendingClickPosition is set before the scroll so the scroll listener picks the highlight
     * from the tap rather than from the last visible row.
     */
    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        int index = 0;
        if (position != 0) {
            index = findRightPosition(position);
        }
        pendingClickPosition = position;
        leftAdapter.setSelectedPosition(position);
        leftAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) classifyRight.getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }

    // 填充左侧列表，并建立 cid 与位置的映射
    private void populateCategories(List<CategoryListResponse.CategoryGroup> data) {
        // 初始化cid和右侧列表position的map集合
        positionCounter = 0;
        // positionCounter is reset just above so the indexes restart at 0. Observable.fromIterable
        // subscribed without a scheduler walks the list synchronously, so the map is complete
        // before the adapter update below.
        Observable.fromIterable(data).subscribe(category -> recordCidPosition(category));
        // The unprocessed list is kept so findRightPosition can look up a group's cid by its left
        // position.
        this.sourceItems = data;

        leftItems.clear();
        leftItems.addAll(data);
        leftAdapter.replaceData(leftItems);
        // Each load resets the selection to the first group.
        leftAdapter.setSelectedPosition(0);
    }

    /**
     * Running left index for recordCidPosition; it only has meaning during a populateCategories
     * pass.
     */
    private int positionCounter = 0;

    // 初始化cid和右侧列表position的map集合
    private void recordCidPosition(CategoryListResponse.CategoryGroup category) {
        // Both key and value are stored as strings, so readers convert the index back with
        // Integer.valueOf.
        cidPositionMap.put(String.valueOf(category.getCid()), String.valueOf(positionCounter));
        positionCounter++;
    }

    /**
     * Resets the screen to empty: clears both data lists and their adapters, forgets the source
     * list, and releases the presenter when one exists.
     */
    @Override
    protected void initData() {
        leftItems.clear();
        rightItems.clear();
        // findRightPosition reads sourceItems, so it must not run again until showList refills it.
        sourceItems = null;
        leftAdapter.replaceData(leftItems);
        rightAdapter.updateData(rightItems);
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Replaces the content with the reload panel, hides the loading panel and picks a toast from
     * the error code. Codes 10000, 10001 and 10003 get fixed messages and 10002 gets none. Other
     * API codes show the server's message, and throwables that are not ApiException get a generic
     * busy message.
     */
    @Override
    public void showError(Throwable throwable) {
        linear_super_class.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        if (throwable instanceof ApiException) {
            ApiException exception = ((ApiException) throwable);
            switch (exception.getCode()) {
                case 10000:
                    showToast(getContext(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getContext(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    break;
                case 10003:
                    showToast(getContext(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getContext(), exception.getErrorMessage());
                    break;
            }
        } else {
            showToast(getContext(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showList(List<CategoryListResponse.CategoryGroup> data) {
        populateCategories(data);
        linear_super_class.setVisibility(View.VISIBLE);
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showHeaderList(List<CategoryListResponse.CategoryGroup> data) {
        // Data is added only while the right list is empty, so later calls keep the first set and
        // only refresh the adapter.
        if (rightItems.size() == 0) rightItems.addAll(data);
        rightAdapter.updateData(rightItems);
    }

    @Override
    public void showMessage(String errorMsg) {
        linear_super_class.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 根据左列表的position得出右列表的position
    private int findRightPosition(int position) {
        int cid = sourceItems.get(position).getCid();
        Object object = UrlConfig.urlCache.get(String.valueOf(cid));
        if (object != null) {
            return (int) object;
        }
        ToastUtils.show(getContext(), "位置" + position + "错误");
        return 0;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Each branch checks ClickThrottle by view id before acting. Reload calls loadData again and
     * swaps the error panel for the loading panel until showList or showError answers. The network
     * link opens the system Wi-Fi settings, and the hint text opens SuperSearchActivity.
     */
    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.tv_index_home_search_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                // 重新加载
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                presenter.loadData();
                linear_net_error_reload.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.tv_index_home_search_recommend:
                if (!ClickThrottle.isRepeatClick(R.id.tv_index_home_search_recommend)) {
                    ActivityNavigator.startActivity(getActivity(), SuperSearchActivity.class);
                }
                break;
        }
    }
}
