/*
 * Follows a Taobao item from its detail screen to the share screen and on to the poster maker. It
 * checks the share text, the number of share images, and that a saved poster carries a QR code
 * whose text is the item's link. Saving first raises a permission dialog; after storage permission
 * is granted, a second tap writes the poster to the gallery, where the test captures its bytes and
 * decodes the QR code with ZXing. The last part opens the poster screen again, starts a save and
 * closes the screen at once, then requires that no RxJava error was raised.
 */
package com.zenleno.app.detail;

import android.Manifest;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenleno.app.BackendTest;
import com.zenleno.app.R;
import com.zenleno.app.TestBackend;
import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.GoodsDetailShareActivity;
import com.zenleno.app.ui.activity.GoodsSharePosterMakeActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class ShareTest extends BackendTest {

    @Test
    public void sharedGoodsGetTheirTextAndImagesAndAPosterWithTheLinksQrCode() throws Exception {
        String mobile = "13800138131";
        TestBackend.start().addAccount(mobile, "secret123");
        TestBackend.start().authoriseTaobao(mobile);
        TestBackend.signIn(mobile);
        CommodityDetailActivity detail = Goods.open(CommodityDetailActivity.class, "commodity", Goods.feedItem(0));
        detail.findViewById(R.id.linear_detail_bottom_new_share).performClick();
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GoodsDetailShareActivity share = Goods.follow(detail, GoodsDetailShareActivity.class);
        // The expected link joins item 1001 with the signed-in user's id. It is compared with the
        // decoded QR text, not with the share text.
        String link = "https://item.taobao.com/item.htm?id=1001&uid=" + UserInfo.getUserIdString();
        String text = ((EditText) share.findViewById(R.id.edt_share_text)).getText().toString();
        // The share text separates its lines with \r\n. The check pins the title, the 专享价 line and
        // the start of the next price line, along with how the text ends.
        assertTrue(text, text.contains("碎花连衣裙\r\n【专享价】￥149\r\n￥") && text.endsWith("法式碎花连衣裙 夏季新款//"));
        assertEquals(1, ((RecyclerView) share.findViewById(R.id.recycler_share_pic)).getAdapter().getItemCount());

        share.findViewById(R.id.tv_make_poster).performClick();
        GoodsSharePosterMakeActivity poster = Goods.follow(share, GoodsSharePosterMakeActivity.class);
        // Ticking this box puts the link's QR code on the poster that is saved later.
        poster.findViewById(R.id.checkbox_qrcode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the poster gets its QR code a moment later
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Every gallery uri from id 1 to 99 writes into the same buffer, so whichever id the
        // insert receives, the poster's bytes end up in saved.
        ShadowContentResolver resolver = shadowOf(poster.getContentResolver());
        for (int id = 1; id < 100; id++) { // the gallery's file for the next picture it stores
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), saved);
        }
        poster.findViewById(R.id.tv_poster_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog); // the poster is saved, so storage comes first
        ShadowDialog.getLatestDialog().dismiss();
        // Permission is granted only after the dialog has been seen, so the first tap must show
        // the dialog and the second tap must save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle(); // the button takes taps again
        poster.findViewById(R.id.tv_poster_share).performClick();
        TestBackend.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The saved bytes are decoded back into a bitmap and its ARGB pixels passed through
        // ZXing's hybrid binarizer. The decode succeeds only if the poster holds a readable QR
        // code, and its text must equal link.
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap qr = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(link, new MultiFormatReader().decode(qr).getText());

        // a poster still being drawn when its screen closes is dropped
        List<Throwable> errors = new ArrayList<>(); // on a phone each would end the app
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // A second poster screen is built from the same intent, so it shows the same goods as
            // the first one.
            ActivityController<GoodsSharePosterMakeActivity> again = Robolectric.buildActivity(GoodsSharePosterMakeActivity.class, poster.getIntent()).setup();
            again.get().findViewById(R.id.tv_poster_save).performClick();
            // The screen is destroyed right after the save tap, while the drawing may still be
            // running.
            again.pause().stop().destroy();
            Thread.sleep(1000); // the drawing is done meanwhile
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
