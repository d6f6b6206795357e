/*
 * Shows search prompts and routes the user to the matching product search screen. showSearchDialog
 * handles a plain keyword and showItemDialog a chat item, and both share the single dialog field.
 * On "go", each records search history, commits clipboard text and clears the field, then either
 * posts an EventBus event to the screen already open or starts the target screen.
 * showCutPriceDialog is static and builds its own dialog outside that field.
 */
package com.zenleno.app.dialog;

import android.content.Context;
import android.os.Bundle;

import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.CutPriceActivity;
import com.zenleno.app.ui.activity.JDProductSearchActivity;
import com.zenleno.app.ui.activity.JDSuperSearchActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.PddProductSearchActivity;
import com.zenleno.app.ui.activity.PddSuperSearchActivity;
import com.zenleno.app.ui.activity.SearchProductActivity;
import com.zenleno.app.ui.activity.VipProductSearchActivity;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds at most one search hint dialog. A second request while one exists re-shows that dialog and
 * ignores the new keyword, user id and context.
 */
public class SmartSearchDialogHelper {

    private SearchHintDialog dialog = null;

    /**
     * Clears the field even when the dialog is not showing, so the next request builds a new
     * dialog. Exceptions from dismiss are swallowed.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (Exception e) {

        }
    }

    // stores the search only if this title/keyword pair is not recorded yet
    private static void saveSearchRecord(int type, String userId, String keyword) {
        if (SearchHistoryDao.isNew(userId, keyword)) {
            ItemRecord record = new ItemRecord();
            record.setType(type);
            record.setTitle(userId);
            record.setContent(keyword);
            record.setTime(Long.valueOf(System.currentTimeMillis()));
            SearchHistoryDao.save(record);
        }
    }

    /**
     * The listener captures context, keyword, userId and type from the call that builds the
     * dialog. type is stored unchanged in the history record.
     */
    public void showSearchDialog(Context context, String keyword, String userId, int type) {
        if (context == null) {
            LogStub.logDebug("showSmartSearchDialog context null");
            return;
        }
        if (dialog == null) {
            dialog = new SearchHintDialog(context);
            dialog.setTitle(keyword).setListener(new SearchHintDialog.OnSearchHintClickListener() {
                @Override
                public void onGo() {
                    saveSearchRecord(type, userId, keyword);

                    ClipboardWatcher.commitCopiedText();
                    // The field is cleared before routing, so the next request builds a fresh
                    // dialog bound to its own keyword and context.
                    dialog.dismiss();
                    dialog = null;
                    routeSearchKeyword(context, keyword);
                }

                @Override
                public void onClose() {
                    ClipboardWatcher.commitCopiedText();
                    dialog.dismiss();
                    dialog = null;

                }
            }).show();
        } else {
            if (context != null) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Screens that already list results receive the keyword as an event with codes 14 to 17. The
     * two super-search screens open their matching product search screen. Any other context opens
     * SearchProductActivity. Example: from PddSuperSearchActivity, a keyword starts
     * PddProductSearchActivity with the keyword and the key "content".
     */
    private void routeSearchKeyword(Context context, String keyword) {
        if (context instanceof SearchProductActivity) {
            EventBus.getDefault().post(new ResultWrapper<String>(14, keyword));
        } else if (context instanceof JDProductSearchActivity) {
            EventBus.getDefault().post(new ResultWrapper<String>(15, keyword));
        } else if (context instanceof PddProductSearchActivity) {
            EventBus.getDefault().post(new ResultWrapper<String>(16, keyword));
        } else if (context instanceof VipProductSearchActivity) {
            EventBus.getDefault().post(new ResultWrapper<String>(17, keyword));
        } else if (context instanceof JDSuperSearchActivity) {
            ActivityNavigator.startWithContent(keyword, "content", context, JDProductSearchActivity.class);
        } else if (context instanceof PddSuperSearchActivity) {
            ActivityNavigator.startWithContent(keyword, "content", context, PddProductSearchActivity.class);
        } else {
            ActivityNavigator.startWithContent(keyword, "content", context, SearchProductActivity.class);
        }
    }

    /**
     * Item types 1 to 4 each map to one product search screen. The item is posted with code 24 to
     * 27 when that screen is the context; otherwise the screen is started with the item under
     * "keyName". Any other type does nothing.
     */
    private void routeSearchItem(Context context, ChatMessage item) {
        switch (item.getType()) {
            case 1:
                if (context instanceof SearchProductActivity) {
                    EventBus.getDefault().post(new ResultWrapper<ChatMessage>(24, item));
                } else {
                    ActivityNavigator.startWithItem("keyName", item, context, SearchProductActivity.class);
                }
                break;
            case 2:
                if (context instanceof JDProductSearchActivity) {
                    EventBus.getDefault().post(new ResultWrapper<ChatMessage>(25, item));
                } else {
                    ActivityNavigator.startWithItem("keyName", item, context, JDProductSearchActivity.class);
                }
                break;
            case 3:
                if (context instanceof PddProductSearchActivity) {
                    EventBus.getDefault().post(new ResultWrapper<ChatMessage>(26, item));
                } else {
                    ActivityNavigator.startWithItem("keyName", item, context, PddProductSearchActivity.class);
                }
                break;
            case 4:
                if (context instanceof VipProductSearchActivity) {
                    EventBus.getDefault().post(new ResultWrapper<ChatMessage>(27, item));
                } else {
                    ActivityNavigator.startWithItem("keyName", item, context, VipProductSearchActivity.class);
                }
                break;
            default:
                break;
        }
    }

    public void showItemDialog(Context context, String userId, ChatMessage item) {
        if (context == null) {
            LogStub.logDebug("showSmartSearchDialog context null");
            return;
        }
        if (dialog == null) {
            dialog = new SearchHintDialog(context);
            // The dialog title is the item's title. The item itself is used only when "go" is
            // tapped.
            dialog.setTitle(item.getTitle()).setListener(new SearchHintDialog.OnSearchHintClickListener() {
                @Override
                public void onGo() {
                    ClipboardWatcher.commitCopiedText();
                    dialog.dismiss();
                    dialog = null;

                    // type 3 items require a logged-in user
                    if(item.getType() == 3 && UserInfo.getUserIdInt() <= 0){
                        // Returning here skips both the history record and the routing, so the
                        // user must request the item again after logging in.
                        ActivityNavigator.start(context,LoginActivity.class);
                        return;
                    }

                    // The stored type is one less than the item type. The user id goes into the
                    // title slot and the item title into the content slot.
                    saveSearchRecord(item.getType() - 1, userId, item.getTitle());
                    // Routing runs after the record is saved, so history is written even if the
                    // target screen is already open.
                    routeSearchItem(context, item);
                }

                @Override
                public void onClose() {
                    ClipboardWatcher.commitCopiedText();
                    dialog.dismiss();
                    dialog = null;
                }
            }).show();
        } else {
            if (context != null) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call without touching the helper's field, so several of these
     * can be open at once. The login check tests for a null user id, unlike the numeric check in
     * showItemDialog.
     */
    public static void showCutPriceDialog(Context context, ChatMessage item) {
        CutPriceHelpDialog dialog = new CutPriceHelpDialog(context);
        dialog.setListener(new CutPriceHelpDialog.CutPriceHelpListener() {
            @Override
            public void onConfirm() {
                // Without a user id, the dialog closes and the login screen opens instead of the
                // cut price flow.
                if(UserInfo.getInstance().getUserId() == null){
                    dialog.dismiss();
                    ActivityNavigator.start(context,LoginActivity.class);
                    return;
                }
                // When CutPriceActivity is already the context, the item is posted with code 30.
                // Otherwise it is passed under "command" with putSerializable, so ChatMessage must
                // be Serializable.
                if (context instanceof CutPriceActivity) {
                    EventBus.getDefault().post(new ResultWrapper<ChatMessage>(30, item));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("command", item);
                    ActivityNavigator.startWithBundle(context, CutPriceActivity.class, bundle);
                }
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        // The tips line is the item's nickname followed by a fixed suffix. The goods name is the
        // item's title.
        dialog.setTips(item.getNickname() + "正在免费拿\uD83D\uDE18")
                .setGoodsName(item.getTitle())
                .show();
    }
}
