/*
 * Exercises the delivery-address screens end to end. addresses() reaches the address list the way
 * the app sends a user there: it opens the points store from the personal tab, exchanges the first
 * gift and confirms the dialog. It then builds UserAddressActivity from the intent the store
 * started. save() fills the edit form and reports whether the screen closed. shown() makes the
 * list reload and waits for a given row count. The two tests then add, edit and delete an address,
 * and check that each empty or bad field is refused with its own toast.
 */
package com.zenleno.app.address;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.ui.activity.PointsExchangeActivity;
import com.zenleno.app.ui.activity.UserAddressActivity;
import com.zenleno.app.ui.activity.UserAddressEditActivity;
import com.zenleno.app.ui.fragment.PointsExchangeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zenleno.app.order.PersonalEntries.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BackendTest {

    /** From the points store, exchanging a gift without a default address leads to the addresses. */
    static ActivityController<UserAddressActivity> addresses(String mobile) {
        // link, page, rows, tapInRow, next and dialogButton come from PersonalEntries. Each test
        // passes its own mobile, so each works on its own account.
        FragmentActivity store = link(mobile, R.id.linear_personal_module_point_info_store, PointsExchangeActivity.class);
        // The exchange list fills asynchronously, so row 0's button is tapped only after the
        // fragment exists and has at least one row.
        TestBackend.await(() -> page(store, PointsExchangeFragment.class) != null && !rows(page(store, PointsExchangeFragment.class).getView()).isEmpty());
        tapInRow(page(store, PointsExchangeFragment.class).getView(), 0, R.id.btn_gift_exchange);
        dialogButton("确定");
        // The controller is returned rather than the activity, so that shown() can pause and
        // resume the same list.
        return Robolectric.buildActivity(UserAddressActivity.class, next(store, UserAddressActivity.class)).setup();
    }

    /** Fills the address form and saves it; returns whether the screen closed. */
    static boolean save(UserAddressEditActivity edit, String name, String mobile, String area, String detail) {
        ((EditText) edit.findViewById(R.id.edt_receiver_name)).setText(name);
        ((EditText) edit.findViewById(R.id.edt_receiver_mobile)).setText(mobile);
        ((EditText) edit.findViewById(R.id.edt_receiver_area)).setText(area);
        ((EditText) edit.findViewById(R.id.edt_receiver_detail)).setText(detail);
        // The toast count is taken before the tap. The wait can then end on any new toast, such as
        // a validation refusal, as well as on the screen finishing. Without the baseline, a toast
        // from an earlier step would end the wait at once.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.tv_user_address_binding).performClick();
        TestBackend.await(() -> edit.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // false means a toast came before any finish. For example, an empty detail field gives
        // false in the validation test.
        return edit.isFinishing();
    }

    /** The list as it shows once the user comes back to it and it has reloaded to this many addresses. */
    static List<?> shown(ActivityController<UserAddressActivity> list, int count) {
        // Pausing and resuming the controller stands for the user returning to the list, which is
        // what makes the list reload.
        list.pause().resume();
        // The loading indicator must be hidden as well, so that rows of the list before the reload
        // are not taken for the new ones. For example, after the delete, the wait holds until
        // exactly 0 rows show.
        TestBackend.await(() -> list.get().findViewById(R.id.linear_loading).getVisibility() != android.view.View.VISIBLE
                && rows(list.get().findViewById(R.id.rv_user_address)).size() == count);
        return rows(list.get().findViewById(R.id.rv_user_address));
    }

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        ActivityController<UserAddressActivity> list = addresses("13700137040");
        list.get().findViewById(R.id.tv_user_address_add).performClick();
        UserAddressEditActivity add = follow(list.get(), UserAddressEditActivity.class);
        assertTrue(save(add, "张三", "13700137040", "广东省深圳市南山区", "科技园1号"));
        // The first address saved shows as the default (isDefault 1). Its address is the area and
        // the detail joined with nothing between them.
        AddressResponse.Address saved = (AddressResponse.Address) shown(list, 1).get(0);
        assertEquals("广东省深圳市南山区科技园1号", saved.getAddress());
        assertEquals(1, saved.getIsDefault());

        tapInRow(list.get().findViewById(R.id.rv_user_address), 0, R.id.tv_user_address_edit);
        UserAddressEditActivity edit = follow(list.get(), UserAddressEditActivity.class);
        assertEquals(saved.getAddress(), ((EditText) edit.findViewById(R.id.edt_receiver_detail)).getText().toString());
        // The area is left empty here and the whole joined address goes into detail, so the stored
        // address stays the same. An empty area is accepted on edit, while the add form refuses it
        // below.
        assertTrue(save(edit, "李四", "13700137040", "", saved.getAddress()));
        shown(list, 1);
        // The row count is still 1 after the edit, so shown() alone cannot see the change. This
        // second wait holds until the row carries the new name.
        TestBackend.await(() -> "李四".equals(((AddressResponse.Address) rows(list.get().findViewById(R.id.rv_user_address)).get(0)).getUserName()));

        tapInRow(list.get().findViewById(R.id.rv_user_address), 0, R.id.tv_user_address_delete);
        // Delete asks for confirmation first. The success toast then comes before the list reloads
        // empty.
        dialogButton("确定");
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        shown(list, 0);
    }

    @Test
    public void anAddressNeedsNameMobileAreaAndDetail() {
        ActivityController<UserAddressActivity> list = addresses("13700137041");
        list.get().findViewById(R.id.tv_user_address_add).performClick();
        UserAddressEditActivity add = follow(list.get(), UserAddressEditActivity.class);
        // Each call below breaks one field of an otherwise valid form, and the assertion after it
        // names the toast that field gives. The second call uses a 7-digit mobile.
        save(add, "", "13700137041", "广东省深圳市南山区", "科技园1号");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        save(add, "张三", "1370013", "广东省深圳市南山区", "科技园1号");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        save(add, "张三", "13700137041", "", "科技园1号");
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(save(add, "张三", "13700137041", "广东省深圳市南山区", ""));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // No refused save reached the server, so the list still reloads to no rows.
        shown(list, 0);
    }
}
