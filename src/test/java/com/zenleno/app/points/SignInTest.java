/*
 * Checks the daily sign-in from the home button and from the sign centre, and that a second
 * sign-in on the same day is refused. signIn taps the button, waits for the dialog fragment tagged
 * SIGN, checks the reward message and confirms it. The results are checked in three places: the
 * button being disabled, the score in UserInfo, and the days stored in SignInCache. The refusal
 * test clears SignInCache, so the server's own refusal is tested and not just the screen's stored
 * state.
 */
package com.zenleno.app.points;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LotteryDrawActivity;
import com.zenleno.app.ui.activity.SignCenterActivity;
import com.zenleno.app.ui.activity.UserSignInActivity;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.cache.SignInCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    /** Signs in on the screen: the server's answer shows what it earned, confirming marks the day. */
    private static void signIn(UserSignInActivity screen) {
        screen.findViewById(R.id.sign_in_btn_sign).performClick();
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("SIGN") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SIGN")).getDialog();
        // Each sign-in earns 5 points, which is why the tests expect a score of "5".
        assertEquals("+5", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the confirm handler's queued work before the caller reads the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeSignButtonSignsInForTheDay() {
        TestBackend.signIn("13800000901");
        MainActivity main = Screens.startApp();
        main.findViewById(R.id.relative_index_home_sign_base).performClick();
        UserSignInActivity screen = Screens.follow(UserSignInActivity.class).get();

        signIn(screen);

        // After signing in, the button is disabled, the score is 5, and today is stored as signed.
        assertFalse(screen.findViewById(R.id.sign_in_btn_sign).isEnabled());
        assertEquals("5", UserInfo.getInstance().getScore());
        assertTrue(SignInCache.isSigned(DateUtil.getTodayDate()));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        TestBackend.signIn("13800000902");
        // The screen is built directly, without passing through MainActivity.
        signIn(Robolectric.buildActivity(UserSignInActivity.class).setup().get());

        // Opened again the same day, the screen shows the day signed and offers no second sign-in.
        assertFalse(Robolectric.buildActivity(UserSignInActivity.class).setup().get()
                .findViewById(R.id.sign_in_btn_sign).isEnabled());

        // Without the stored day (a new install), the server refuses and the day is stored again.
        SignInCache.removeByMonth(DateUtil.getCurrentMonth());
        UserSignInActivity again = Robolectric.buildActivity(UserSignInActivity.class).setup().get();
        again.findViewById(R.id.sign_in_btn_sign).performClick();
        // The server refuses through a toast, and the wait is on that toast text.
        TestBackend.await(() -> "今天已经签过到了".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.await(() -> SignInCache.isSigned(DateUtil.getTodayDate()));
        // The refused attempt adds nothing, so the score stays at 5.
        assertEquals("5", UserInfo.getInstance().getScore());
    }

    @Test
    public void signCentreShowsThePointsAndLeadsToSignInAndTheLottery() {
        TestBackend.signIn("13800000903");
        Screens.tapMenu(Screens.personalTab(), "签到中心");
        SignCenterActivity centre = Screens.follow(SignCenterActivity.class).get();
        // A new account's points start at "0".
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_sign_center_module_points_info_num)).getText().toString());

        centre.findViewById(R.id.tv_sign_task_sign_in).performClick();
        signIn(Screens.follow(UserSignInActivity.class).get());
        centre.findViewById(R.id.tv_sign_task_play).performClick();
        // The returned controller is ignored; follow's check on the class is the assertion.
        Screens.follow(LotteryDrawActivity.class);

        // Back on the centre, today's sign-in task shows done.
        SignCenterActivity reopened = Robolectric.buildActivity(SignCenterActivity.class).setup().get();
        // The sign-in task's label is compared with the task_done string until they match.
        TestBackend.await(() -> reopened.getString(R.string.task_done).contentEquals(
                ((TextView) reopened.findViewById(R.id.tv_sign_task_sign_in)).getText()));
    }
}
