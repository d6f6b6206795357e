/*
 * Checks the fifth main tab, PersonalFragment. Signed out, it starts LoginActivity. Signed in, it
 * shows the profile values held in UserInfo and a today's-income figure that matches the backend's
 * own income endpoint.
 */
package com.zenleno.app.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.fragment.PersonalFragment;
import com.zenleno.app.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends BackendTest {

    @Test
    public void personalTabSendsSomeoneNotSignedInToLogin() {
        MainActivity main = Start.main();
        // Index 4 selects PersonalFragment; with no user signed in, the tab hands off to login
        // instead of showing the profile.
        Start.tab(main, 4, PersonalFragment.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInPersonalTabShowsProfileIncomeAndMenus() throws Exception {
        String mobile = "13800138102";
        // signIn returns the UserInfo the tab is expected to mirror, so the values below are read
        // from it rather than written in.
        UserInfo user = TestBackend.signIn(mobile);
        MainActivity main = Start.main();
        View screen = Start.tab(main, 4, PersonalFragment.class).getView();
        Start.shown(screen, "您好，" + mobile);
        assertEquals(user.getScore(), text(screen, R.id.tv_personal_module_points_info_num));
        assertEquals(String.valueOf(user.getCoins()), text(screen, R.id.tv_personal_module_balance_info_num));
        // Month points and the avatar arrive after the first values, so they are awaited instead
        // of asserted at once.
        TestBackend.await(() -> String.valueOf(user.getPointsCount()).equals(text(screen, R.id.tv_current_month_points)));
        TestBackend.await(() -> ((ImageView) screen.findViewById(R.id.img_personal_user_logo)).getDrawable() != null); // the avatar
        Start.shown(screen, "淘宝订单");
        Start.shown(screen, "我的收藏");

        Start.later(500);
        // Asks the same backend the app uses, at the base address from the zenleno.api.base system
        // property and with the user's bearer token, so the expected figure is whatever the
        // backend holds.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenleno.api.base") + "/v1/user-income").openConnection();
        c.setRequestProperty("Authorization", user.getBearerToken());
        // The response is an object whose data field holds the list; a TypeToken gives Gson the
        // generic list type.
        List<FansIncomeBean> income = new com.google.gson.Gson().fromJson(JsonParser.parseReader(
                new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("data"),
                new TypeToken<List<FansIncomeBean>>() { }.getType());
        // Today's prediction is money plus moneyFans of the first entry, formatted the way the tab
        // prints it: for 1.5 and 0.25 it is formatDecimal(1.75).
        String today = StringUtils.formatDecimal(income.get(0).getMoney() + income.get(0).getMoneyFans());
        TestBackend.await(() -> today.equals(text(screen, R.id.tv_today_predict)));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
