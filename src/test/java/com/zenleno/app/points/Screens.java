/*
 * Helpers find views by their text, walk up to list rows, and follow the activity the app started
 * last by building it from the recorded intent, since Robolectric records started activities
 * without launching them. Most helpers first wait through TestBackend.await for content that comes
 * from the server. follow checks the class it was asked for, so a wrong navigation fails at once.
 * addDefaultAddress expects the screen that asked to be showing a dialog that has the confirm
 * button.
 */
package com.zenleno.app.points;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.activity.UserAddressActivity;
import com.zenleno.app.ui.activity.UserAddressEditActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the user gets around in these tests: the personal tab and its menus, the screens a click opens,
 * the dialogs it shows, and the shipping address the points and cut-price screens ask for.
 */
final class Screens {

    private Screens() {
    }

    /** The app started from its launcher: once the home data is in, the consent is agreed and MainActivity opens. */
    static MainActivity startApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits until the launcher has stored data under the "home" preferences file before the
        // consent button is tapped.
        TestBackend.await(() -> launcher.getSharedPreferences("home", 0).contains("data"));
        launcher.findViewById(R.id.linear_dialog_norm_pos_btn).performClick();
        return follow(MainActivity.class).get();
    }

    /** MainActivity on the personal tab, once its menus have come from the server. */
    static MainActivity personalTab() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        // The tab at index 4 is the personal one, and its menu counts as loaded once the
        // sign-centre entry shows.
        TestBackend.await(() -> withText(main.getWindow().getDecorView(), "签到中心") != null);
        return main;
    }

    /** Taps the personal centre's menu entry of this name. */
    static void tapMenu(Activity main, String name) {
        row(main, name).performClick();
    }

    /** The list row that shows this text. */
    static View row(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        // Climbs parents until it reaches the direct child of a RecyclerView; it throws if the
        // text is not found, or if no RecyclerView is above it.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the screen started last, as the system would, after checking it is the expected one. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // The peek waits without taking the intent, and the get then takes it, so each started
        // activity can be followed only once.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup moves the new activity through create, start and resume using the recorded intent.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The first view below root showing this text, or null. */
    static View withText(View root, String text) {
        return TestBackend.find(root, text);
    }

    /** Taps the view of this id in the list row that shows this text. */
    static void tapInRow(Activity screen, String rowText, int id) {
        row(screen, rowText).findViewById(id).performClick();
    }

    /** Taps the button of the dialog shown last that reads this text. */
    static void tapInDialog(String button) {
        // Throws if the latest dialog has no view with this text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    /** The message of the CommonFragmentDialog the screen shows. */
    static String commonDialogMessage(FragmentActivity screen) {
        // Runs the main looper's pending work, so the dialog fragment has been added before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("CommonFragmentDialog")).getDialog();
        return ((TextView) dialog.findViewById(R.id.tv_dialog_common_message)).getText().toString();
    }

    /**
     * Answers the "no default address" question with yes and adds one on the address screens,
     * then comes back to the screen that asked.
     */
    static void addDefaultAddress() {
        // Agrees to the latest dialog's question, which opens the address list.
        tapInDialog("确定");
        ActivityController<UserAddressActivity> list = follow(UserAddressActivity.class);
        list.get().findViewById(R.id.tv_user_address_add).performClick();
        UserAddressEditActivity edit = follow(UserAddressEditActivity.class).get();
        ((EditText) edit.findViewById(R.id.edt_receiver_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.edt_receiver_mobile)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.edt_receiver_area)).setText("北京市朝阳区");
        ((EditText) edit.findViewById(R.id.edt_receiver_detail)).setText("建国路1号");
        edit.findViewById(R.id.tv_user_address_binding).performClick();
        // The edit screen finishes once the address is saved, and the steps below depend on that.
        TestBackend.await(edit::isFinishing);
        // Pausing and resuming the list makes it pass through onResume again.
        list.pause().resume();
        // The verified flag reaching 1 is what marks the address as taken.
        TestBackend.await(() -> UserInfo.getInstance().getVerified() == 1);
        // Closing the list returns control to the screen that asked.
        list.get().finish();
    }
}
