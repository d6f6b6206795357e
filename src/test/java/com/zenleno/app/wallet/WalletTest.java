/*
 * Drives the wallet screens opened from the personal page: balance history, withdrawal and its
 * history, and the earnings pages. Each test enters through link with a phone number that no other
 * test uses. Input goes through tap and performClick, and messages are read back with toast and
 * dialogTexts. follow takes the next activity started, and data that arrives later is waited for
 * with TestBackend.await.
 */
package com.zenleno.app.wallet;

import android.widget.EditText;
import android.widget.TextView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.ui.activity.BalanceWithdrawActivity;
import com.zenleno.app.ui.activity.BalanceWithdrawHistoryActivity;
import com.zenleno.app.ui.activity.UserBalanceHistoryActivity;
import com.zenleno.app.ui.activity.UserEarningsDetailActivity;
import com.zenleno.app.ui.activity.UserEarningsHistoryActivity;
import com.zenleno.app.ui.fragment.EarningsDetailFragment;
import com.zenleno.app.ui.fragment.EarningsHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zenleno.app.order.PersonalEntries.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendTest {

    @Test
    public void balanceHistoryListsTheSettledOrders() {
        UserBalanceHistoryActivity history = link("13700137020", R.id.tv_view_balance_detail, UserBalanceHistoryActivity.class);
        // startsWith compares only the start of each row's text, so any row beginning with "订单结算"
        // passes.
        TestBackend.await(() -> texts(history.findViewById(R.id.rv_user_balance_history)).stream().anyMatch(t -> t.startsWith("订单结算")));
    }

    @Test
    public void withdrawalIsAppliedForAndListed() {
        BalanceWithdrawActivity withdraw = link("13700137021", R.id.linear_personal_module_balance_withdraw, BalanceWithdrawActivity.class);
        // This account must start with 22 available before the withdrawal of 5 below.
        assertEquals("22", ((TextView) withdraw.findViewById(R.id.tv_withdraw_balance)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.edt_withdraw_money)).setText("5");
        // The first commit, with no withdrawal type chosen yet, opens the type dialog; only the
        // commit after WeChat is picked submits.
        tap(withdraw.findViewById(R.id.btn_withdraw_commit));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_withdraw_type_wechat).performClick();
        assertEquals("微信", ((TextView) withdraw.findViewById(R.id.tv_withdraw_type)).getText().toString());
        tap(withdraw.findViewById(R.id.btn_withdraw_commit));
        // Success closes the screen, so isFinishing is awaited before the toast is read.
        TestBackend.await(withdraw::isFinishing);
        assertEquals("提现申请成功!", toast());

        // A second withdraw screen for the same account, since the first has finished; its history
        // link leads on.
        BalanceWithdrawActivity again = link("13700137021", R.id.linear_personal_module_balance_withdraw, BalanceWithdrawActivity.class);
        again.findViewById(R.id.tv_withdraw_history).performClick();
        BalanceWithdrawHistoryActivity history = follow(again, BalanceWithdrawHistoryActivity.class);
        TestBackend.await(() -> !rows(history.findViewById(R.id.rv_user_withdraw_history)).isEmpty());
        // Row 0 must hold the 5 just withdrawn, compared with zero tolerance, so the newest
        // withdrawal has to be listed first.
        assertEquals(5f, ((WalletRecord) rows(history.findViewById(R.id.rv_user_withdraw_history)).get(0)).getMoney(), 0);
    }

    @Test
    public void withdrawalIsRefusedWhenEmptyOverTheBalanceOrToAnUnboundAlipay() {
        BalanceWithdrawActivity withdraw = link("13700137022", R.id.linear_personal_module_balance_withdraw, BalanceWithdrawActivity.class);
        // An empty amount is refused by toast at once, before any type dialog.
        tap(withdraw.findViewById(R.id.btn_withdraw_commit));
        assertEquals("请输入提现金额", toast());

        ((EditText) withdraw.findViewById(R.id.edt_withdraw_money)).setText("23");
        tap(withdraw.findViewById(R.id.btn_withdraw_commit));
        // An amount over the balance is answered by a CommonFragmentDialog, which is awaited
        // before its texts are read.
        TestBackend.await(() -> withdraw.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog") != null);
        assertTrue(dialogTexts().contains("余额不足哦"));

        ((EditText) withdraw.findViewById(R.id.edt_withdraw_money)).setText("1");
        tap(withdraw.findViewById(R.id.btn_withdraw_commit));
        // Amount 1 reaches the type dialog; picking Alipay without a bound Alipay offers binding
        // instead of submitting, so the screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_withdraw_type_alipay).performClick();
        assertTrue(dialogTexts().contains("您还没有绑定支付宝，现在绑定？"));
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void earningsOfTodayLeadToTheEarningsHistory() {
        UserEarningsDetailActivity detail = link("13700137023", R.id.tv_view_settle_date, UserEarningsDetailActivity.class);
        // Waits both for the fragment to exist and for its own order count to change from "0",
        // which shows that the day's data has been bound.
        TestBackend.await(() -> page(detail, EarningsDetailFragment.class) != null
                && !"0".equals(text(page(detail, EarningsDetailFragment.class).getView().findViewById(R.id.tv_own_order_num))));
        EarningsDetailFragment today = page(detail, EarningsDetailFragment.class);
        assertEquals(text(today.getView().findViewById(R.id.tv_own_pre_earning)), text(today.getView().findViewById(R.id.tv_pre_earning)));

        today.getView().findViewById(R.id.tv_more_data).performClick();
        // follow takes the history activity that tv_more_data started from the detail activity.
        UserEarningsHistoryActivity history = follow(detail, UserEarningsHistoryActivity.class);
        TestBackend.await(() -> page(history, EarningsHistoryFragment.class) != null
                && texts(page(history, EarningsHistoryFragment.class).getView()).contains("每日坚果 混合果仁礼盒 30袋"));
    }

    /**
     * Callers pass findViewById results straight in; the generic return type is then inferred as
     * TextView, so no cast is written.
     */
    static String text(TextView view) {
        return view.getText().toString();
    }
}
