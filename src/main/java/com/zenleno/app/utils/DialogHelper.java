/*
 * Opens a search dialog for a text message, or an item dialog for a chat message, passing the
 * current user id string. It then pushes the helper onto DialogStack so dismissAll can close it
 * later.
 */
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


    public static void showMessage(Context context, String message, int type) {

        // Nothing opens and nothing is pushed when StringUtils.isEmptyObject reports the message
        // empty.
        if (!StringUtils.isEmptyObject(message)) {
            String userId = UserInfo.getUserIdString();
            SmartSearchDialogHelper dialogHelper = new SmartSearchDialogHelper();
            dialogHelper.showSearchDialog(context, message, userId, type);
            DialogStack.getInstance().push(dialogHelper);
        }
    }

    public static void showDialogInfo(Context context, ChatMessage chatMessage) {

        // chatMessage itself must be non-null; only its title decides whether the dialog shows.
        if (!StringUtils.isEmptyObject(chatMessage.getTitle())) {
            String userId = UserInfo.getUserIdString();
            SmartSearchDialogHelper dialogHelper = new  SmartSearchDialogHelper();
            dialogHelper.showItemDialog(context, userId, chatMessage);
            DialogStack.getInstance().push(dialogHelper);
        }
    }
}
