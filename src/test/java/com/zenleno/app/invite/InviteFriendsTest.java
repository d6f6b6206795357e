/*
 * Sets up an inviter with one invitee on the backend, opens the invite-friends screen from the
 * personal tab, and checks the friend count and the masked number shown in the list.
 */
package com.zenleno.app.invite;

import android.widget.TextView;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.ui.activity.UserInviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenleno.app.order.PersonalEntries.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest extends BackendTest {

    @Test
    public void friendsWhoSignedUpWithTheInviteCodeAreListed() {
        TestBackend.start().addAccount("13700137030", "secret123");
        // Links the second number to the first account as its invitee, so the list has exactly one
        // entry.
        TestBackend.start().addInvitee("13700137030", "13900139000");
        UserInviteFriendsActivity invites = menuEntry("13700137030", R.id.layout_transformer_activity, "邀请好友", UserInviteFriendsActivity.class);
        // The list loads from the backend after the screen opens, so the count is read only once a
        // row exists.
        TestBackend.await(() -> !rows(invites.findViewById(R.id.rv_user_invite_friends)).isEmpty());
        assertEquals("1", ((TextView) invites.findViewById(R.id.tv_invite_friends_count)).getText().toString());
        // texts collects only shown text views; the number appears with its middle four digits
        // masked.
        assertTrue(texts(invites.findViewById(R.id.rv_user_invite_friends)).contains("139****9000"));
    }
}
