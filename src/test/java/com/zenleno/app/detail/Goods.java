package com.zenleno.app.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenleno.app.R;
import com.zenleno.app.bean.ProductListResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Moving through the goods screens as a user does. */
final class Goods {

    private Goods() {
    }

    /** A Taobao product as the home feed lists it (the stand-in server's /v1/home-items). */
    static ProductListResponse.ProductItem feedItem(int index) {
        try (InputStream in = new URL(System.getProperty("zenleno.api.base") + "/v1/home-items").openStream()) {
            String json = new String(in.readAllBytes(), "UTF-8");
            return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data").get(index),
                    ProductListResponse.ProductItem.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type, String key, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the activity started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the confirm button of the app's MessageDialog shown last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
    }

    static int imageRes(View image) {
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
