/*
 * Checks what the app does with text already on the clipboard when it starts. copy() places plain
 * text on the system clipboard, and awaitDialogTitled waits until a SearchHintDialog that is
 * showing has the expected text in its title view. Start is a helper in the same package that runs
 * the app and lets time pass.
 */
package com.zenleno.app.start;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.SearchHintDialog;
import com.zenleno.app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Text copied before the app comes to the front is sent to the backend and offered in a dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest extends BackendTest {

    /**
     * "copied" is only the clip's label; the app is given the text part.
     */
    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private static void awaitDialogTitled(String title) {
        // the home pop-ups may come before or after it
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SearchHintDialog
                && d.isShowing() && Start.find(d.findViewById(R.id.tv_search_pro_dialog_title), title) != null));
    }

    @Test
    public void aCopiedLinkIsOfferedAsItsProductAndNothingIsOfferedForOneTheBackendLacks() {
        copy("https://item.m.jd.com/product/2001.html");
        Start.main();
        awaitDialogTitled("机械键盘 青轴 104键 RGB");

        copy("https://item.m.jd.com/product/2999.html");
        // The last body sent to /v1/app-command is kept so that the wait below can tell when the
        // new start has sent a request of its own.
        Object asked = TestBackend.start().lastBody("/v1/app-command");
        Robolectric.buildActivity(MainActivity.class).setup();
        // != compares identity, so even a new body equal in content to the old one ends the wait.
        TestBackend.await(() -> TestBackend.start().lastBody("/v1/app-command") != asked);
        // The extra 500 ms gives a second dialog time to appear; a count of 1 means only the first
        // product was ever offered.
        Start.later(500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SearchHintDialog).count());
    }

    @Test
    public void copiedShortTextIsOfferedAsASearch() {
        copy("蓝牙耳机");
        Start.main();
        awaitDialogTitled("蓝牙耳机");
    }
}
