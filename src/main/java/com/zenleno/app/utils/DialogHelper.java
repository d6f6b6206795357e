package com.zenleno.app.utils;

import android.content.Context;

import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.dialog.SmartSearchDialogHelper;
import com.zenleno.app.entity.config.UserInfo;

/**
 * 对话框
 *
 */
public class DialogHelper {


    public static void showMessage(Context context, String message, int object) {

        // An empty message shows no dialog and pushes nothing.
        if (!StringUtils.isEmptyObject(message)) {
            String equipmentIdentity = UserInfo.getUserIdString();
            SmartSearchDialogHelper dialogHelper = new SmartSearchDialogHelper();
            dialogHelper.showSearchDialog(context, message, equipmentIdentity, object);
            // Pushed so that DialogStack.dismissAll can close this dialog later.
            DialogStack.getInstance().push(dialogHelper);
        }
    }

    public static void showDialogInfo(Context context, ChatMessage chatMessage) {

        // A null chatMessage throws here; an empty title shows nothing.
        if (!StringUtils.isEmptyObject(chatMessage.getTitle())) {
            String equipmentIdentity = UserInfo.getUserIdString();
            SmartSearchDialogHelper dialogHelper = new  SmartSearchDialogHelper();
            dialogHelper.showItemDialog(context, equipmentIdentity, chatMessage);
            DialogStack.getInstance().push(dialogHelper);
        }
    }
}
