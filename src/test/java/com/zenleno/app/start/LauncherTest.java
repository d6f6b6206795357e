/*
 * Checks the launcher's first-start consent and the user reload it does on each start. A first
 * start shows the consent panel and a link to the protocol page; agreeing stores AgreePrivacy in
 * the "config" preferences and goes on to MainActivity, and later starts skip the panel. Declining
 * twice leaves the app without opening anything and without storing consent. The last test changes
 * the user's points and session on the backend between starts and checks that UserInfo follows.
 */
package com.zenleno.app.start;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.activity.UserPrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's consent prompt and the reload of the signed-in user on each start.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends BackendTest {

    @Test
    public void firstStartAsksConsentAndAgreeingOpensMainThenLaterStartsSkipIt() {
        LauncherActivity launcher = Start.launcher();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.linear_user_agree_dialog_base).getVisibility());

        TextView text = launcher.findViewById(R.id.tv_user_privcy_read);
        // The first clickable span in the consent text is clicked by hand, since performClick on
        // the TextView would not reach a span.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        // The span starts the page through the application context, so the intent is read from the
        // application's shadow rather than the launcher's.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(System.getProperty("zenleno.api.base") + "/protocol", privacy.getStringExtra("url"));

        Start.agree(launcher);
        assertTrue(Start.prefs("config").getBoolean("AgreePrivacy", false));
        assertTrue(launcher.isFinishing());

        LauncherActivity later = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A start after consent keeps the consent container INVISIBLE, and the launcher goes on to
        // MainActivity without a tap.
        assertEquals(View.INVISIBLE, later.findViewById(R.id.relative_launcher_user_agree_base).getVisibility());
        TestBackend.await(later::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTwiceLeavesAndTheNextStartAsksAgain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Start.tap(launcher.findViewById(R.id.linear_dialog_norm_neg_btn));
        // Declining once does not leave; a second prompt appears in place of the first.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.linear_user_agree_again_dialog_base).getVisibility());
        Start.tap(launcher.findViewById(R.id.btn_agree_again_not));
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The default of true means a false can only come from a stored false.
        assertFalse(Start.prefs("config").getBoolean("AgreePrivacy", true));

        LauncherActivity next = Start.launcher();
        assertEquals(View.VISIBLE, next.findViewById(R.id.linear_user_agree_dialog_base).getVisibility());
        // A start without consent only asks and opens nothing.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    /** The initial loads go through the app's Retrofit client to the stand-in; a 401 there signs the user out. */
    @Test
    public void startReloadsTheSignedInUserAndAnEndedSessionSignsOut() {
        Start.main();
        String mobile = "13800138101";
        // The score is held as a string, so it is parsed before the 30 points are added.
        int points = Integer.parseInt(TestBackend.signIn(mobile).getScore());
        TestBackend.start().addPoints(mobile, 30);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestBackend.await(launcher::isFinishing);
        // The next start reloads the user, so a score of 100 reads back as "130".
        assertEquals(String.valueOf(points + 30), UserInfo.getInstance().getScore());

        // After this the backend answers this user's requests with the 401 the javadoc names.
        TestBackend.start().endSession(mobile);
        LauncherActivity afterwards = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestBackend.await(afterwards::isFinishing);
        assertNull(UserInfo.getInstance().getUserId());
        // A signed-out start still ends in MainActivity, with no user id left in UserInfo.
        assertEquals(MainActivity.class.getName(), shadowOf(afterwards).getNextStartedActivity().getComponent().getClassName());
    }
}
