/*
 * Lets a user send feedback text plus a contact value, checking both on the device before anything
 * leaves the screen. A commit click runs the input through format and length checks. It then masks
 * words in the text with WordFilter and asks FeedbackDao whether the same entry exists and how
 * many were stored today. Only if both checks pass does the presenter submit it. When the
 * presenter calls showMessage, the built Feedback is dated and saved through FeedbackDao, so that
 * saved row feeds the duplicate and daily-count checks on later submits. Errors from the presenter
 * become toasts chosen by ApiException code.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.Feedback;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.ActionContract;
import com.zenleno.app.user.presenter.FeedbackPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.WordFilter;
import com.zenleno.app.utils.device.DeviceUtils;
import com.zenleno.app.utils.db.FeedbackDao;
import com.zenleno.app.widget.CleanableEditText;

import java.util.List;

public class UserFeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements ActionContract.ActionView {


    @BindView(R.id.btn_feedback_commit)
    Button btn_feedback_commit;
    @BindView(R.id.edt_feedback_email)
    CleanableEditText edt_feedback_email;
    @BindView(R.id.edt_feedback_detail)
    EditText edt_feedback_detail;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_feedback_title)
    LinearLayout layout_feedback_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title_feedback)
    TextView tv_title_feedback;

    /**
     * Created only when a valid submit reaches the masking step, so it stays null if the user
     * never gets past validation.
     */
    private WordFilter textMasker;
    /**
     * Built by initContentView and read again by showMessage, which dereferences it without a null
     * check, so a submit must come before any showMessage call.
     */
    private Feedback feedbackEntity;

    /**
     * Masked feedback text captured at submit time; initContentView copies it into the entity, so
     * it must be set first.
     */
    private String feedbackDetail;
    private String contactEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Immersive mode is applied before initViews, which pads the title bar by the status bar
     * height for that mode; initViews also creates the presenter that submitting needs.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The top padding uses AppManager.statusBarHeight so the title bar sits below the status bar in
        // immersive mode.
        layout_feedback_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        presenter = new FeedbackPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        tv_top_title.setText("意见反馈");
        // When AppConfig's value is non-empty it replaces the heading text from the layout;
        // otherwise the layout's own text stays.
        String shopName = AppConfig.getInstance().getParam12();
        if (!StringUtils.isEmptyObject(shopName)) {
            tv_title_feedback.setText(shopName);
        }


    }

    /**
     * Packs the captured text and contact into a fresh Feedback and hands it to the presenter; the
     * contact value goes into the qq field, whether it is an email or digits.
     */
    private void initContentView() {
        String clientVersion = DeviceUtils.getVersionName(this);
        feedbackEntity = new Feedback();
        feedbackEntity.setClientType(0);
        feedbackEntity.setClientVersion(clientVersion);
        feedbackEntity.setContent(feedbackDetail);
        feedbackEntity.setQq(contactEmail);
        feedbackEntity.setType(0);
        feedbackEntity.setUserId(UserInfo.getUserIdInt());
        presenter.submitFeedback(feedbackEntity);
    }

    @Override
    protected void onDestroy() {
        if (textMasker != null) {
            textMasker = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_feedback_commit, R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linear_left_back://返回
                finish();
                break;
            case R.id.btn_feedback_commit:
                // Repeat clicks within ClickThrottle's window are dropped before any validation or
                // toast.
                if (ClickThrottle.isRepeatClick(R.id.btn_feedback_commit)) {
                    return;
                }
                String edtFeedbackEmail = edt_feedback_email.getText().toString();
                String edtFeedbackDetail = edt_feedback_detail.getText().toString();
                // The checks run in a fixed order and the first failure shows its toast and stops;
                // all-digit, email-like and URL-like text are each rejected with the same message.
                if (StringUtils.isEmptyObject(edtFeedbackDetail)) {
                    showToastLong(UserFeedbackActivity.this, "反馈内容不能为空！");
                    return;
                }

                if (StringUtils.isNumeric(edtFeedbackDetail)) {
                    showToastLong(UserFeedbackActivity.this, "反馈内容格式不正确！");
                    return;
                }
                if (StringUtils.isEmail(edtFeedbackDetail)) {
                    showToastLong(UserFeedbackActivity.this, "反馈内容格式不正确！");
                    return;
                }
                if (StringUtils.isUrl(edtFeedbackDetail)) {
                    showToastLong(UserFeedbackActivity.this, "反馈内容格式不正确！");
                    return;
                }

                if (StringUtils.isEmptyObject(edtFeedbackEmail)) {
                    showToastLong(UserFeedbackActivity.this, "联系方式不能为空！");
                    return;
                }
                // The contact passes only if it looks like an email or is numeric, and the next
                // check also needs more than five characters: "12345" fails, "123456" passes.
                if (!StringUtils.isEmail(edtFeedbackEmail) && !StringUtils.isNumeric(edtFeedbackEmail)) {
                    showToastLong(UserFeedbackActivity.this, "联系方式不正确！");
                    return;
                }
                if (edtFeedbackEmail.length() <= 5) {
                    showToastLong(UserFeedbackActivity.this, "联系方式不正确！");
                    return;
                }
                // Bounds are inclusive and use the raw text before masking: 19 characters are
                // rejected, 20 and 500 accepted, 501 rejected.
                if (edtFeedbackDetail.length() > 500 || edtFeedbackDetail.length() < 20) {
                    showToastLong(UserFeedbackActivity.this, "反馈内容长度在20-500字符之间！");
                    return;
                }
                textMasker = WordFilter.getInstance(this);
                // The text is read again from the field and masked with "*" before it is stored or
                // compared, so the duplicate check sees the masked form.
                feedbackDetail = textMasker.replaceWords(edt_feedback_detail.getText().toString(), 1, "*");
                contactEmail = edt_feedback_email.getText().toString();
                // When FeedbackDao reports the entry is not new, the user still sees the thank-you
                // toast but nothing is submitted.
                boolean insertFeedbackData = FeedbackDao.isNewFeedback(UserInfo.getUserIdString(), feedbackDetail, contactEmail);
                if (!insertFeedbackData) {
                    showToastLong(UserFeedbackActivity.this, "感谢您的建议反馈！");
                    return;

                }
                List<Feedback> queryThisDayFeedback = FeedbackDao.queryByDate(UserInfo.getUserIdInt(), DateUtil.getTodayDate());
                // Only rows saved by showMessage count here, so two saved entries today block the
                // third submit while zero or one let it through.
                if (queryThisDayFeedback.size() > 1) {
                    showToastLong(UserFeedbackActivity.this, "您今天反馈太多次啦！");
                    return;
                }

                initContentView();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // The date is stamped only at this point, not when the entity is built, so queryByDate
        // finds only feedback that reached this callback.
        feedbackEntity.setDate(DateUtil.getTodayDate());
        FeedbackDao.save(feedbackEntity);
        showToastLong(UserFeedbackActivity.this, msg);

    }

    @Override
    public void showLoading() {
        showLoading2();

    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable msg) {
        // Codes 10000 to 10003 get fixed messages, any other ApiException shows its own error
        // message, and any other Throwable gets a generic busy message.
        if (msg instanceof ApiException) {
            ApiException redBoardException = (ApiException) msg;
            switch (redBoardException.getCode()) {
                case 10000:
                    showToast(UserFeedbackActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(UserFeedbackActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(UserFeedbackActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(UserFeedbackActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(UserFeedbackActivity.this, redBoardException.getErrorMessage());
                    break;
            }
        } else {
            showToast(UserFeedbackActivity.this, "系统忙，请稍后再试！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
