/*
 * Drives the points lottery, the gift store and the points history under Robolectric against the
 * test backend. Each test uses its own account, so balances never mix. Every test first creates,
 * credits and signs in that account, then opens the screen and waits for backend text to appear.
 * It then taps through and checks both the dialog text and the score that UserInfo holds
 * afterwards.
 */
package com.zenleno.app.points;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.model.PointsLogSectionEntity;
import com.zenleno.app.ui.activity.PointsExchangeActivity;
import com.zenleno.app.ui.activity.PointsGamblingActivity;
import com.zenleno.app.ui.activity.UserPointsGamblingActivity;
import com.zenleno.app.ui.activity.UserPointsHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PointsTest extends BackendTest {

    /** Signs in the account of this number after it has earned these points. */
    private static void signInWithPoints(String mobile, int points) {
        // The account has to exist before points can be credited to it and before it signs in, so
        // these three calls keep this order.
        TestBackend.start().addAccount(mobile, "secret123");
        TestBackend.start().addPoints(mobile, points);
        TestBackend.signIn(mobile);
    }

    private static void await(Activity screen, String text) {
        // Screen content comes from the backend after the activity is set up, so the check is
        // repeated through TestBackend.await until a view carrying that text sits under the
        // window's decor view.
        TestBackend.await(() -> Screens.withText(screen.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void pointsLotteryTakesTenPointsForAPlace() {
        // Starts at 30, so one ten-point place leaves 30 − 10 = 20, the score awaited below.
        signInWithPoints("13800000921", 30);
        PointsGamblingActivity screen = Robolectric.buildActivity(PointsGamblingActivity.class).setup().get();
        await(screen, "蓝牙耳机 积分夺宝");
        assertNotNull(Screens.withText(screen.getWindow().getDecorView(), "第1期"));
        // This first tap comes before the account has any address. The address is added next, and
        // only the second tap below reaches the confirm dialog.
        screen.findViewById(R.id.btn_lucky_buy).performClick();
        Screens.addDefaultAddress();

        screen.findViewById(R.id.btn_lucky_buy).performClick();
        Screens.tapInDialog("确定");
        // The score is read from UserInfo, not the screen, and it changes only once the backend
        // answers: 30 − 10 = 20.
        TestBackend.await(() -> "20".equals(UserInfo.getInstance().getScore()));
        assertEquals("参加成功", Screens.commonDialogMessage(screen));

        screen.findViewById(R.id.tv_my_points_gambling).performClick();
        await(Screens.follow(UserPointsGamblingActivity.class).get(), "坚果礼盒 积分夺宝");
    }

    @Test
    public void pointsStoreExchangesAGiftAndNeverSpendsPointsTheUserLacks() throws Exception {
        // Starts at 150. The cup costs more than that, and the tissue exchange leaves 50, so the
        // tissues cost 150 − 50 = 100.
        signInWithPoints("13800000922", 150);
        Screens.personalTab().findViewById(R.id.linear_personal_module_point_info_store).performClick();
        PointsExchangeActivity store = Screens.follow(PointsExchangeActivity.class).get();
        await(store, "抽纸3包");
        Screens.tapInRow(store, "抽纸3包", R.id.btn_gift_exchange);
        Screens.addDefaultAddress();

        // A gift dearer than the balance only shows the earn-more message, and the score checked
        // below shows nothing was spent on it.
        Screens.tapInRow(store, "品牌保温杯", R.id.btn_gift_exchange);
        assertEquals("赶紧去赚更多积分吧！", Screens.commonDialogMessage(store));
        Thread.sleep(1100); // the store takes one tap a second
        Screens.tapInRow(store, "抽纸3包", R.id.btn_gift_exchange);
        Screens.tapInDialog("确定");
        TestBackend.await(() -> "50".equals(UserInfo.getInstance().getScore()));
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功"));
    }

    @Test
    public void pointsHistoryGroupsTheEntriesByMonth() {
        signInWithPoints("13800000923", 30);
        // A second credit of 20 after the first 30 gives two entries in the current month.
        TestBackend.start().addPoints("13800000923", 20);
        Screens.personalTab().findViewById(R.id.tv_view_points_detail).performClick();
        UserPointsHistoryActivity history = Screens.follow(UserPointsHistoryActivity.class).get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.rv_points_history)).getAdapter();
        // Three rows: one month header followed by the two entries.
        TestBackend.await(() -> adapter.getData().size() == 3);

        List<PointsLogSectionEntity> rows = (List<PointsLogSectionEntity>) adapter.getData();
        assertTrue(rows.get(0).isHeader);
        // The header is the current month in yyyy-MM form, so both credits fall under one header.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), rows.get(0).header);
        // Newest first: the later credit of 20 comes before the first one of 30.
        assertEquals(20, rows.get(1).t.getPoints());
        assertEquals(30, rows.get(2).t.getPoints());
    }
}
