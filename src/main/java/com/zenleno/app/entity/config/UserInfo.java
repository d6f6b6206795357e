/*
 * Holds the user's profile and token, and keeps one process-wide copy backed by the private
 * SharedPreferences file "user". getInstance reads the JSON under key "info" on first use and
 * caches the parsed object. save writes a new JSON copy and drops the cache, so the next
 * getInstance parses it again, and clear wipes the file and the cache. addScore and updateVerified
 * run this read-modify-save cycle for a single field. Most JSON keys are one or two letters, so
 * only the annotations tie stored and received data to the fields.
 */
package com.zenleno.app.entity.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.utils.JsonUtils;

public class UserInfo extends StatusResponse {

    /**
     * Cached copy shared by all callers. save and clear set it to null, so a reference kept from
     * before no longer reflects later saves.
     */
    private static UserInfo instance;

    /**
     * The short letter keys (w, x, a1 and so on) must stay unchanged. Otherwise JSON already
     * stored under "info" loads with those fields empty.
     */
    @SerializedName("w")
    private long memberId;

    @SerializedName("x")
    private String userId;
    @SerializedName("y")
    private String shopId;
    @SerializedName("z")
    private String phone;
    @SerializedName("a")
    private String city;
    @SerializedName("b")
    private String token;
    @SerializedName("c")
    private String alipayId;
    @SerializedName("d")
    private String unionId;
    @SerializedName("e")
    private String score;//积分
    @SerializedName("f")
    private String avatarUrl;
    @SerializedName("g")
    private String realName;
    @SerializedName("h")
    private String idCard;//证件号
    @SerializedName("i")
    private String inviteCode;//邀请码
    @SerializedName("j")
    private int vipLevel;//vip等级
    @SerializedName("k")
    private String wechatId;//微信号
    @SerializedName("l")
    private int gender;//性别
    @SerializedName("m")
    private int verified;
    @SerializedName("n")
    private int signinDays;//连续签到天数
    @SerializedName("o")
    private int credits;//信用评分
    @SerializedName("p")
    private String shopName;//店铺名称
    @SerializedName("q")
    private int rewardPoints;//奖励积分
    @SerializedName("r")
    private int vipPoints;
    @SerializedName("s")
    private int pointsCount;//积分数量
    /**
     * The money totals here are doubles, so summing 0.1 and 0.2 gives 0.30000000000000004 rather
     * than an exact cent amount.
     */
    @SerializedName("t")
    private double totalIncome;//总收益
    @SerializedName("u")
    private double commission;//佣金
    @SerializedName("v")
    private double rate;//佣金率
    @SerializedName("a1")
    private int tier;//分层层级
    @SerializedName("b1")
    private int level;//级别
    @SerializedName("c1")
    private String nickname;
    @SerializedName("d1")
    private String email;
    //下级成员数量
    @SerializedName("e1")
    private int invitedCount;
    //拼多多推广位
    @SerializedName("pdd_pid")
    private String pddPid;

    //优惠券数量
    @SerializedName("h1")
    private int couponCount;
    //积分
    @SerializedName("f1")
    private int coins;
    //是否已关注微信公众号，1为已关注
    @SerializedName("g1")
    private int wechatFollowFlag;

    public int getInvitedCount() {
        return invitedCount;
    }

    public int getWechatFollowFlag() {
        return wechatFollowFlag;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getCommission() {
        return commission;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getLevel() {
        return level;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public int getTier() {
        return tier;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public int getVipPoints() {
        return vipPoints;
    }

    public void setVipPoints(int vipPoints) {
        this.vipPoints = vipPoints;
    }

    public String getShopName() {
        return shopName;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getGender() {
        return gender;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Prefixes the stored token in the HTTP bearer scheme form. When no token is stored the result
     * is "Bearer null", because Java string concatenation writes null as that text.
     */
    public String getBearerToken() {
        return "Bearer " + token;
    }

    public String getToken() {
        return token;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }


    public int getCouponCount() {
        return couponCount;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Loads lazily, on the first call or after save or clear has reset the cache. It reads the
     * stored JSON and parses it with Gson. When nothing is stored, it creates an empty object
     * whose strings are null and whose numbers are 0.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized (UserInfo.class) {
                SharedPreferences sharedPreferences = AppManager.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("info", null);
                if (string == null)
                    instance = new UserInfo();
                else
                    instance = new Gson().fromJson(string, UserInfo.class);
            }
        }
        return instance;
    }

    /**
     * Ignores null. apply updates the in-memory preferences at once and writes to disk in the
     * background, so the getInstance after the reset already sees the new JSON. Because the cache
     * is cleared rather than set to info, later reads return a freshly parsed copy, not the object
     * passed in.
     */
    public static void save(UserInfo info) {
        if (info == null)
            return;
        synchronized (UserInfo.class) {
            SharedPreferences sharedPreferences = AppManager.getAppContext()
                    .getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor localEditor = sharedPreferences.edit();
            localEditor.putString("info", JsonUtils.toJson(info));
            localEditor.apply();
            instance = null;
        }
    }

    /**
     * 清除用户数据！
     */
    public static void clear() {
        // Uses commit, which writes synchronously, and clears every key in the "user" file, not
        // just "info".
        synchronized (UserInfo.class) {
            SharedPreferences sharedPreferences = AppManager.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                sharedPreferences.edit().clear().commit();
                instance = null;
            }
        }
    }

    public static String getUserIdString() {
        return getInstance().getUserId() == null ? "0" : getInstance().getUserId();
    }

    /**
     * Parses the stored id: "42" gives 42. Null, "abc" or a value past the int range such as
     * "3000000000" all give 0, through the null check or the caught exception.
     */
    public static int getUserIdInt() {
        try {
            return getInstance().getUserId() == null ? 0 : Integer.valueOf(getInstance().getUserId());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parses the score string, adds the amount and saves, so a score of "40" plus 10 stores "50".
     * If score is null or not an integer, the parse throws and the catch drops the whole update,
     * so nothing is saved. The int addition wraps past 2147483647.
     */
    public static void addScore(int secore) {
        try {
            UserInfo info = UserInfo.getInstance();
            info.setScore(String.valueOf(Integer.valueOf(info.getScore()) + secore));
            save(info);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the flag on the cached copy and saves it. Any exception is swallowed, so the caller
     * gets no signal of failure.
     */
    public static void updateVerified(int status) {
        try {
            UserInfo info = UserInfo.getInstance();
            info.setVerified(status);
            save(info);
        } catch (Exception ignored) {
        }
    }

}
