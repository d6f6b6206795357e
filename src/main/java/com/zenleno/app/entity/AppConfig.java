/*
 * App-wide settings that Gson fills from JSON, with one parsed copy cached in a static field.
 * getInstance builds that copy on first use from the "config" key of the private "app" preferences
 * file, or makes an empty object when the key is absent. saveConfig writes a config back to the
 * same file and key, then clears the cache so the next getInstance parses the newly stored JSON.
 * The two static methods share the cached instance and the preferences location, and the fields
 * are set only through Gson because the class has no setters.
 */
package com.zenleno.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

/**
 * 应用程序配置信息
 */
public class AppConfig {
    @SerializedName("p25")
    private String param25;

    @SerializedName("p26")
    private String param26;

    @SerializedName("url_cut_price_rule")
    private String urlCutPriceRule;

    @SerializedName("url_specialprice")
    private String urlSpecialprice;

    @SerializedName("color_home_background")
    private String colorHomeBackground;

    @SerializedName("color_home_background_start")
    private String colorHomeBackgroundStart;

    @SerializedName("color_home_background_end")
    private String colorHomeBackgroundEnd;

    @SerializedName("color_head_background_start")
    private String colorHeadBackgroundStart;

    @SerializedName("color_head_background_end")
    private String colorHeadBackgroundEnd;

    @SerializedName("redpacket_tmall_url")
    private String redpacketTmallUrl;

    @SerializedName("redpacket_jd_url")
    private String redpacketJdUrl;

    @SerializedName("redpacket_tmall_words")
    private String redpacketTmallWords;

    @SerializedName("mm_pid")
    private String mmPid;

    @SerializedName("mm_zoneid")
    private String mmZoneid;

    /**
     * For int fields such as this one, a key missing from the JSON leaves 0, which is also the
     * value in the empty object getInstance makes when nothing is stored.
     */
    @SerializedName("pop_url_type")
    private int popUrlType;

    @SerializedName("activity_new_member_offline_switch")
    private int activityNewMemberOfflineSwitch;

    @SerializedName("sms_type")
    private int smsType;

    /**
     * The getter for this field is getTClientId, with a capital T, so callers and reflection-based
     * tools must use that spelling.
     */
    @SerializedName("t_client_id")
    private String tClientId;

    @SerializedName("t_redirect_uri")
    private String tRedirectUri;

    @SerializedName("ele_app_id")
    private String eleAppId;

    @SerializedName("ele_app_path")
    private String eleAppPath;

    @SerializedName("url_wx_login_error")
    private String urlWxLoginError;

    @SerializedName("url_tb_rebate_rule")
    private String urlTbRebateRule;

    @SerializedName("url_jd_rebate_rule")
    private String urlJdRebateRule;

    @SerializedName("url_pdd_rebate_rule")
    private String urlPddRebateRule;

    @SerializedName("weixin_subscribe_template_id")
    private String weixinSubscribeTemplateId;

    @SerializedName("url_privacy")
    private String urlPrivacy;

    @SerializedName("url_protocol")
    private String urlProtocol;

    @SerializedName("url_help")
    private String urlHelp;

    @SerializedName("url_third_sdk")
    private String urlThirdSdk;

    @SerializedName("p65")
    private String param65;

    @SerializedName("p66")
    private String param66;

    public String getParam66() {
        return param66;
    }

    public String getParam26() {
        return param26;
    }

    /**
     * The p1 to p7 and p62 values are ints, so a JSON string or fractional number under these keys
     * makes Gson fail the whole parse rather than skip the field.
     */
    @SerializedName("p1")
    private int param1;

    @SerializedName("p2")
    private int param2;

    @SerializedName("p3")
    private int param3;

    @SerializedName("p4")
    private int param4;

    @SerializedName("p5")
    private int param5;

    @SerializedName("p6")
    private int param6;

    @SerializedName("p7")
    private int param7;

    @SerializedName("p62")
    private int param62;

    @SerializedName("p63")
    private String param63;

    @SerializedName("p64")
    private String param64;

    @SerializedName("p10")
    private String param10;

    @SerializedName("p11")
    private String param11;

    @SerializedName("p12")
    private String param12;

    @SerializedName("p13")
    private String param13;

    @SerializedName("p14")
    private String param14;

    @SerializedName("p15")
    private String param15;

    @SerializedName("p16")
    private String param16;

    @SerializedName("p17")
    private String param17;

    @SerializedName("p18")
    private String param18;

    @SerializedName("p19")
    private String param19;

    @SerializedName("p20")
    private String param20;

    @SerializedName("p21")
    private String param21;

    @SerializedName("p22")
    private String param22;

    /**
     * p23 is the only int among the p10 to p24 keys; the others in that range are strings.
     */
    @SerializedName("p23")
    private int param23;

    @SerializedName("p24")
    private String param24;

    public int getParam1() {
        return param1;
    }

    public int getParam2() {
        return param2;
    }

    public int getParam3() {
        return param3;
    }

    public int getParam4() {
        return param4;
    }

    public int getParam6() {
        return param6;
    }

    public int getParam7() {
        return param7;
    }

    public int getParam62() {
        return param62;
    }

    public String getParam63() {
        return param63;
    }

    public String getParam64() {
        return param64;
    }

    public String getParam10() {
        return param10;
    }

    public String getParam11() {
        return param11;
    }

    public String getParam12() {
        return param12;
    }

    public String getParam13() {
        return param13;
    }

    public String getParam15() {
        return param15;
    }

    public String getParam16() {
        return param16;
    }

    public String getParam17() {
        return param17;
    }

    public String getParam18() {
        return param18;
    }

    /**
     * Lower titles of the four rush-price tabs, kept in the four string keys p19 to p22.
     */
    public String getRushTitle1() {
        return param19;
    }

    public String getRushTitle2() {
        return param20;
    }

    public String getRushTitle3() {
        return param21;
    }

    public String getRushTitle4() {
        return param22;
    }

    public int getParam23() {
        return param23;
    }

    public String getParam24() {
        return param24;
    }

    public String getParam25() {
        return param25;
    }

    public String getUrlCutPriceRule() {
        return urlCutPriceRule;
    }

    public String getColorHomeBackground() {
        return colorHomeBackground;
    }

    public String getColorHomeBackgroundStart() {
        return colorHomeBackgroundStart;
    }

    public String getColorHomeBackgroundEnd() {
        return colorHomeBackgroundEnd;
    }

    public String getColorHeadBackgroundStart() {
        return colorHeadBackgroundStart;
    }

    public String getColorHeadBackgroundEnd() {
        return colorHeadBackgroundEnd;
    }

    public String getRedpacketTmallUrl() {
        return redpacketTmallUrl;
    }

    public String getMmPid() {
        return mmPid;
    }

    public String getMmZoneid() {
        return mmZoneid;
    }

    public String getTClientId() {
        return tClientId;
    }

    public String getTRedirectUri() {
        return tRedirectUri;
    }

    public String getEleAppId() {
        return eleAppId;
    }

    public String getEleAppPath() {
        return eleAppPath;
    }

    public String getUrlWxLoginError() {
        return urlWxLoginError;
    }

    public String getUrlTbRebateRule() {
        return urlTbRebateRule;
    }

    public String getUrlJdRebateRule() {
        return urlJdRebateRule;
    }

    public String getUrlPddRebateRule() {
        return urlPddRebateRule;
    }

    public String getWeixinSubscribeTemplateId() {
        return weixinSubscribeTemplateId;
    }

    public String getUrlPrivacy() {
        return urlPrivacy;
    }

    public String getUrlProtocol() {
        return urlProtocol;
    }

    public String getUrlHelp() {
        return urlHelp;
    }

    public String getUrlThirdSdk() {
        return urlThirdSdk;
    }

    public String getParam65() {
        return param65;
    }

    /**
     * Static cache shared by getInstance and saveConfig; null means "not yet parsed", and the next
     * read rebuilds the cache from preferences.
     */
    private static AppConfig instance;

    /**
     * 获取App配置信息
     */
    public static AppConfig getInstance() {
        // Preferences are read only when the cache is empty, so repeated calls return the same
        // object until saveConfig clears it.
        if (instance == null) {
            // This depends on AppManager.getAppContext() already giving a usable application
            // context, so the first call must come after the app has set that up.
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            String json = sp.getString("config", null);
            // With nothing stored, callers get a blank config whose string getters return null and
            // whose int getters return 0.
            if (json == null) {
                instance = new AppConfig();
            } else {
                // Malformed stored JSON makes Gson throw a JsonSyntaxException here, which reaches
                // the caller and leaves the cache empty.
                instance = new Gson().fromJson(json, AppConfig.class);
            }
        }
        return instance;
    }

    /**
     * 保存缓存数据
     */
    public static void saveConfig(AppConfig config) {
        // A null argument is ignored, so both the stored JSON and the cached instance stay as they
        // were.
        if (config != null) {
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The text written here is later parsed by getInstance with Gson, so it must use the
            // same @SerializedName keys for the fields to come back.
            editor.putString("config", JsonUtils.toJson(config));
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getInstance call right after this already sees the new JSON.
            editor.apply();
            //清空缓存，下次读取时重新读取
            instance = null;
        }
    }
}
