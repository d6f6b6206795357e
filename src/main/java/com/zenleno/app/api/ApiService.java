/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each abstract method describes
 * one request: its verb and path, query parameters, an optional Authorization header and an
 * optional request body. A body is serialized by whatever converter the Retrofit instance is built
 * with, and the reply is parsed into the declared type. Most replies are wrapped in ApiResult,
 * while some paged endpoints return their own envelope types directly. Several paths are declared
 * by more than one method with different return types, so choosing the method chooses how the same
 * request's reply is parsed. Each call returns an RxJava Observable that sends nothing until it is
 * subscribed.
 */
package com.zenleno.app.api;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.bean.BasicTrackingInfo;
import com.zenleno.app.bean.BindInfo;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.bean.CommandInfo;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.bean.DownloadInfo;
import com.zenleno.app.bean.ExtendedTrackingInfo;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.bean.FieldErrors;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.GoodsMedia;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.ImageList;
import com.zenleno.app.bean.ImageListBean;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.bean.LabelValueBean;
import com.zenleno.app.bean.Message2;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.bean.MoneyInfo;
import com.zenleno.app.bean.NamedCount;
import com.zenleno.app.bean.NoticeResponse;
import com.zenleno.app.bean.OrderInfo;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.bean.OrderInfo2;
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.bean.OrderRecordBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.bean.PasswordForm;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.bean.PromoInfo;
import com.zenleno.app.bean.RecordPageBean;
import com.zenleno.app.bean.RechargeRequest;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.bean.ShareContent;
import com.zenleno.app.bean.ShareLinks;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.bean.SignInResponse.SignInDay;
import com.zenleno.app.bean.SignInInfo;
import com.zenleno.app.bean.SubscribeMessage2;
import com.zenleno.app.bean.TaobaoCouponBean;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.bean.UpdateResponse;
import com.zenleno.app.bean.UrlResponse;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.bean.WithdrawAccount;
import com.zenleno.app.bean.WithdrawRecordBean;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.entity.Feedback;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.entity.Product;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.entity.config.ItemInfo;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.SignInResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create, which builds each request from these annotations at call
 * time. A path starting with a slash is resolved from the host root of the base URL, so any path
 * segment in the base URL is dropped. The returned Observable is cold, so the request runs when
 * subscribed and each new subscription makes its own request.
 */
public interface ApiService {


    /**
     * The Authorization header carries the token string exactly as the caller passes it, so any
     * scheme prefix the server expects must already be part of that string; the same holds for
     * every method here that takes a token.
     */
    @POST("/v2/user/signin")
    Observable<ApiResult<SignInResponse.SignInData>> getSignInResult(@Header("Authorization") String token, @Body BasicTrackingInfo basicTrackingInfo);

    /**
     * Shares its path with getSports below: POST sends the tracking body as an upload, while GET
     * reads the stored entries back.
     */
    @POST("/v2/sports")
    Observable<ApiResult<ApiResponse>> upLoadSteps(@Header("Authorization") String token, @Body ExtendedTrackingInfo greenStep);

    /**
     * The page number is a primitive int, so it is always sent, and a page of 0 goes out as
     * page=0.
     */
    @GET("/v2/sports")
    Observable<ApiResult<List<NamedCount>>> getSports(@Header("Authorization") String token, @Query("page") int page);

    /**
     * The argument named i is sent as the type query parameter.
     */
    @GET("/v1/hot-words")
    Observable<ApiResult<List<SearchKeywordBean>>> loadhotwords(@Query("type") int i);

    @POST("/v1/verification")
    Observable<ApiResult<ApiResponse>> sendVerification(@Body DownloadInfo verifyRequest);

    /**
     * An ApiResult of Object leaves the payload without a concrete type, so callers of this and
     * the other Object-typed methods can rely only on the envelope fields.
     */
    @POST("/v1/user/bind")
    Observable<ApiResult<Object>> rebindAccount(@Header("Authorization") String token, @Body BindInfo rebindRequest);

    @POST("/v2/user/bind-mobile")
    Observable<ApiResult<UserInfo>> bindMobile(@Header("Authorization") String token, @Body ItemInfo bindMobileRequest);

    /**
     * Home data and app config carry no Authorization header, so they can be fetched before the
     * user has a token.
     */
    @GET("/v2/app-config/data")
    Observable<ApiResult<HomeData>> getHomeData();

    @GET("/v1/app-config")
    Observable<ApiResult<AppConfig>> getAppConfig();

    @GET("/v2/user/profile")
    Observable<ApiResult<UserInfo>> getUserInfo(@Header("Authorization") String token);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url @NonNull String fileUrl);

    /**
     * The shop id is sent as a String query parameter, unlike most ids here, which are ints.
     */
    @GET("/v1/shop-detail")
    Observable<ApiResult<ShopInfo>> getShopDetail(@Query("id") String id);

    @POST("/v1/app-command")
    Observable<ApiResult<ChatMessage>> appCommand(@Body CommandInfo command);


    /**
     * The /v1/super-search path with an id query parameter is also declared by several methods
     * below. Each one sends the id and body the same way, and only its return type differs, so
     * picking the method picks the parse target for an identical request.
     */
    @POST("/v1/super-search")
    Observable<PagedListResult<ProductListResponse.ProductItem>> superSearch(@Query("id") int i, @Body ShareParams searchParams);

    /**
     * The /search subpath takes no id query parameter and returns PagedResponse directly rather
     * than inside ApiResult.
     */
    @POST("/v1/super-search/search")
    Observable<PagedResponse> superSearch2(@Body ShareParams searchParams);


    /**
     * All four values go out as query parameters; the ints and the long are primitives and are
     * always sent, while a null cId is left to Retrofit's handling of null queries.
     */
    @GET("/v1/nice-items")
    Observable<PagedResponse> niceItems(@Query("cid") String cId, @Query("sid") int sId, @Query("min_id") int smin_id, @Query("time") long time);

    @GET("/v1/special-items")
    Observable<PagedResponse> getSpecialItems(@Query("sid") int sId, @Query("min_id") int smin_id, @Query("time") long time);

    /**
     * Pages by a page number, whereas the neighbouring item lists page by a min_id value.
     */
    @GET("/v1/free-items")
    Observable<PagedListResult<GoodsInfo>> freeItems(@Query("type") int type, @Query("page") int page, @Query("time") long time);

    @GET("/v1/home-items")
    Observable<PagedListResult<ProductListResponse.ProductItem>> homeItems(@Query("cid") int cid, @Query("min_id") int minid, @Query("time") long time);

    @GET("/v1/nice-items/hot2-hour")
    Observable<PagedListResult<ProductListResponse.ProductItem>> homeHotItems(@Query("sid") int sid, @Query("min_id") int minid, @Query("time") long time);

    /**
     * Fetches a fixed file path with no parameters, and its content is parsed as an ApiResult
     * list, so that file has to use the same envelope as the API replies.
     */
    @GET("/files/images/class.json")
    Observable<ApiResult<List<CategoryListResponse.CategoryGroup>>> getGategoryFormNet();

    @POST("/v1/super-search")
    Observable<PagedListResult<ProductDetail>> getSprodDetail(@Query("id") int i, @Body ShareParams searchParams);

    @POST("/v1/super-search")
    Observable<PagedListResult<JdGoodsBean>> getJdSprodDetail(@Query("id") int i, @Body ShareParams searchParams);

    @GET("/v2/user-rank")
    Observable<ApiResult<UserLevel>> getUserLevel(@Header("Authorization") String token, @Query("id") int id);

    @GET("/v1/user/sign-data")
    Observable<ApiResult<List<SignInDay>>> getSignInData(@Header("Authorization") String token);

    @GET("/v1/user/pdd-auth")
    Observable<ApiResult<UrlStatus>> getPddStatus(@Header("Authorization") String token);

    @GET("/v1/user/message")
    Observable<ApiResult<List<Message2>>> getMessage(@Header("Authorization") String token);

    @GET("/v1/user/query-sign-in-sum")
    Observable<ApiResult<SignInInfo>> getSignInSum(@Header("Authorization") String token);

    @POST("/v1/super-search")
    Observable<PagedListResult<ProductDetail2>> getSprodCount(@Query("id") int i, @Body ShareParams searchParams);

    /**
     * Same request as getSprodCount above, but the reply is parsed as a single ProductDetail2
     * inside ApiResult instead of a paged list.
     */
    @POST("/v1/super-search")
    Observable<ApiResult<ProductDetail2>> getSprodCountResult(@Query("id") int i, @Body ShareParams searchParams);

    @GET("/v1/point-lucky")
    Observable<ApiResult<List<ActivityListResponse.ActivityItem>>> lucky(@Header("Authorization") String token);

    /**
     * The argument named page is sent as the min_id query parameter.
     */
    @GET("/v1/point-lucky/lucky-list")
    Observable<ApiResult<List<ActivityListResponse.GiftItem>>> prizeList(@Header("Authorization") String token, @Query("min_id") int page);

    @GET("/v1/point-lucky/my-lucky")
    Observable<ApiResult<List<ActivityListResponse.GiftItem>>> my_luckys(@Header("Authorization") String token);

    @GET("/v1/point-lucky/sign-up")
    Observable<ApiResult<Object>> signUp(@Header("Authorization") String token, @Query("id") int id);

    @POST("/v1/feedback/create")
    Observable<ApiResult<Object>> feedback(@Header("Authorization") String token, @Body Feedback feedback);

    @POST("/v1/super-search")
    Observable<PagedListResult<GoodsDetail>> getSprodRank(@Query("id") int i, @Body ShareParams searchParams);

    /**
     * Same request as getSprodRank; this variant parses one GoodsDetail wrapped in ApiResult
     * rather than a PagedListResult.
     */
    @POST("/v1/super-search")
    Observable<ApiResult<GoodsDetail>> getSprodRankResult(@Query("id") int i, @Body ShareParams searchParams);

    @POST("/v1/super-search")
    Observable<PagedListResult<GoodsDetail2>> getVipGoods(@Query("id") int i, @Body ShareParams searchParams);

    @POST("/v1/super-search")
    Observable<ApiResult<ProductDetail>> getProductDetail(@Query("id") int i, @Body ShareParams searchParams);

    /**
     * The /v1/super-search/convert path is also declared by rebateSuperSearch, shareLinks, convert
     * and shareContent, and each of them parses the same request into a different type.
     */
    @POST("/v1/super-search/convert")
    Observable<ApiResult<TaobaoCouponBean.CouponDetail>> convertSuperSearch(@Query("id") int i, @Body ShareParams shareParams);

    @POST("/v1/super-search/convert")
    Observable<ApiResult<PromoInfo>> rebateSuperSearch(@Query("id") int i, @Body ShareParams shareParams);

    @GET("/v1/gifts")
    Observable<ApiResult<List<Product>>> getGifts(@Header("Authorization") String token, @Query("type") int type);

    @GET("/v1/take-out")
    Observable<ApiResult<List<String>>> getTakeOut(@Header("Authorization") String token, @Query("type") int type, @Query("id") int id);

    /**
     * Same query as getTakeOut, but the reply is parsed as one ClickUrlInfo instead of a list of
     * strings.
     */
    @GET("/v1/take-out")
    Observable<ApiResult<ClickUrlInfo>> getTakeOut2(@Header("Authorization") String token, @Query("type") int type, @Query("id") int id);

    /**
     * The /v1/order-query path is declared by seven methods that differ only in the list type they
     * parse. In each of them, the argument named status is sent as pageindex and the argument
     * named type is sent as status. Callers must pass the page position first and the status
     * filter second, whatever the parameter names suggest.
     */
    @GET("/v1/order-query")
    Observable<ApiResult<List<OrderDetail>>> getSnatchs(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<DouYinListBean>>> getSnatch(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<TaobaoOrder>>> getSnatchs2(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<OrderRecordBean>>> getOrders(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<PromotionInfo>>> getOrders2(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<OrderItem>>> getOr2ders(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    @GET("/v1/order-query")
    Observable<ApiResult<List<JdOrderBean>>> getOrder2s(@Query("pageindex") int status, @Query("status") int type, @Query("id") int id, @Header("Authorization") String token);

    /**
     * The first argument, named status, is sent as min_id, and the second, named type, is sent as
     * status.
     */
    @GET("/v1/order-taobao")
    Observable<ApiResult<List<TaobaoOrder>>> taobaoorder(@Query("min_id") int status, @Query("status") int type, @Header("Authorization") String token);

    /**
     * Removal is sent as a GET, with both the numeric id and the string trade_id carried in the
     * query.
     */
    @GET("/v1/order-taobao/remove")
    Observable<ApiResult<Object>> ordertaobaoremove(@Query("id") int id, @Query("trade_id") String trade_id, @Header("Authorization") String token);

    @GET("/v1/order-taobao/search")
    Observable<ApiResult<List<TaobaoOrder>>> searchTaobaoOrder(@Header("Authorization") String token, @Query("trade_id") String trade_id);

    /**
     * Query values go out in the order type, min_id, status, and the token comes last, as it does
     * in the order-query methods.
     */
    @GET("/v1/order-meituan")
    Observable<ApiResult<List<BalanceRecordBean>>> ordermeituan(@Query("type") int type, @Query("min_id") int min_id, @Query("status") int status, @Header("Authorization") String token);

    @GET("/v1/user-gift")
    Observable<ApiResult<List<GiftOrder>>> getUserGift(@Header("Authorization") String token);

    @GET("/v1/user/friends")
    Observable<ApiResult<List<MemberResponse.Member>>> getFriends(@Header("Authorization") String token);

    @GET("/v1/user-points")
    Observable<ApiResult<List<PointsLog>>> gePointsLog(@Header("Authorization") String token, @Query("page") int page);

    /**
     * The user-service and version lists take no token, so they are available while signed out.
     */
    @GET("/v1/user-service")
    Observable<ApiResult<List<NoticeResponse.Notice>>> getUserService();

    @GET("/v1/version")
    Observable<ApiResult<List<UpdateResponse.AppUpdate>>> updateApp();

    /**
     * The item-detail path is shared by five methods, each parsing a different detail shape from
     * the same query id and body.
     */
    @POST("/v1/item-detail")
    Observable<ApiResult<GoodsMedia>> getGoodsMedia(@Query("id") int id, @Body ShareParams shareParams);


    /**
     * The argument named sprodId is sent as the id query parameter, in the same way as in the
     * other item-detail methods.
     */
    @POST("/v1/item-detail")
    Observable<ApiResult<ImageListBean>> getDetails(@Query("id") int sprodId, @Body ShareParams params);

    @POST("/v1/item-detail")
    Observable<ApiResult<ImageList>> getDetails2(@Query("id") int sprodId, @Body ShareParams params);

    @POST("/v1/item-detail")
    Observable<ApiResult<TaobaoCouponBean.CouponDetail>> getDetails3(@Query("id") int sprodId, @Body ShareParams params);

    @POST("/v1/item-detail")
    Observable<ApiResult<GoodsDetail2>> getVipItemDetail(@Query("id") int sprodId, @Body ShareParams params);

    @GET("/v1/user-income")
    Observable<ApiResult<List<FansIncomeBean>>> orderincomeList(@Header("Authorization") String token);

    @GET("/v1/user-income/balance")
    Observable<ApiResult<List<MoneyInfo>>> getIncomeBalance(@Header("Authorization") String token);

    @POST("/v1/super-search/convert")
    Observable<ApiResult<ShareLinks>> shareLinks(@Query("id") int id, @Body ShareParams params);

    /**
     * Performs the exchange through a GET whose only input is the id in the query.
     */
    @GET("/v1/user/points-exchange")
    Observable<ApiResult<Object>> pointsExchange(@Header("Authorization") String token, @Query("id") int id);

    @POST("/v1/super-search/convert")
    Observable<ApiResult<LabelValueBean>> convert(@Query("id") int id, @Body ShareParams params);

    @POST("/v1/super-search/convert")
    Observable<ApiResult<ShareContent>> shareContent(@Query("id") int id, @Body ShareParams params);

    @GET("/v2/notice/trading")
    Observable<ApiResult<List<TradeConfig>>> tradingTypes();

    /**
     * The /v2/items path uses the query names a, b, c and d, filled by position from the four
     * arguments: the first int goes to a, the second to b, the page to c and the long to d. Five
     * methods declare this path, each with its own item type.
     */
    @GET("/v2/items")
    Observable<PagedListResult<DouYinGoodsBean>> doushePage(@Query("a") int type, @Query("b") int id, @Query("c") int page, @Query("d") long time);

    @GET("/v2/items")
    Observable<PagedListResult<DouYinDetailBean>> douShouOne(@Query("a") int type, @Query("b") int segated, @Query("c") int page, @Query("d") long time);

    @GET("/v2/things")
    Observable<ApiResult<List<OrderListBean.OrderListItem>>> orderlist(@Query("pid") int pid, @Query("category") int category);

    /**
     * Same path as orderlist, but it sends no pid or category query at all rather than default
     * values.
     */
    @GET("/v2/things")
    Observable<ApiResult<List<GroupList.Group>>> orderlistall();

    @GET("/v2/items")
    Observable<PagedListResult<GoodsDetailBean>> douyin(@Query("a") int type, @Query("b") int segated, @Query("c") int page, @Query("d") long time);

    @GET("/v2/items")
    Observable<PagedListResult<ProductDetail2>> queryProductDetails(@Query("a") int type, @Query("b") int id, @Query("c") int page, @Query("d") long time);

    /**
     * Sign-up, login and password reset take no Authorization header, so they work before any
     * token exists.
     */
    @POST("/v2/user/signup")
    Observable<ApiResult<FieldErrors>> quickregister(@Body OrderInfo OrderInfo);

    @POST("/v2/user/login")
    Observable<ApiResult<UserInfo>> myLogin(@Body ItemInfo loginRequest);

    @POST("/v2/user/reset-password")
    Observable<ApiResult<StatusResponse>> resetPassword(@Body ItemInfo resetPasswordRequest);

    @GET("/v2/home-banner")
    Observable<ApiResult<List<BannerItem>>> bannerList();

    @GET("/v2/notice")
    Observable<ApiResult<List<NoticeConfig>>> noticelist();

    @GET("/v2/home-menu")
    Observable<ApiResult<List<HomeMenuItem>>> homeAboutList();

    @GET("/v2/app-menu/data")
    Observable<ApiResult<List<OrderInfo2>>> menulist(@Header("Authorization") String token);

    /**
     * The /v2/cut-price path is declared by four methods. cutPrice and cutPriceAll send their
     * argument named type as the page query parameter, and cutPriceHelper adds a biz_id query.
     */
    @GET("/v2/cut-price")
    Observable<ApiResult<List<CutPriceGoods>>> cutPriceList(@Header("Authorization") String token, @Query("id") int id, @Query("page") int page);

    @GET("/v2/cut-price")
    Observable<ApiResult<List<CutPrice>>> cutPrice(@Header("Authorization") String token, @Query("id") int id, @Query("page") int type);

    @GET("/v2/cut-price")
    Observable<ApiResult<List<CutPriceOrder>>> cutPriceAll(@Header("Authorization") String token, @Query("id") int id, @Query("page") int type);

    @GET("/v2/cut-price")
    Observable<ApiResult<List<CutPriceHelpUser>>> cutPriceHelper(@Header("Authorization") String token, @Query("id") int id, @Query("page") int page, @Query("biz_id") int biz_id);

    /**
     * Returns PagedResponse2 directly rather than inside ApiResult, so the paging envelope is
     * parsed as that type.
     */
    @GET("/v1/user-balance/history")
    Observable<PagedResponse2> setBalance(@Header("Authorization") String token, @Query("page") int page, @Query("time") long time);

    /**
     * The reply is parsed straight into RecordPageBean without the ApiResult wrapper.
     */
    @GET("/v1/user-income/detail")
    Observable<RecordPageBean> income(@Header("Authorization") String token, @Query("sid") int sid, @Query("min_id") int minid, @Query("time") long time);

    @GET("/v1/user-address")
    Observable<ApiResult<List<AddressResponse.Address>>> addresslist(@Header("Authorization") String token);


    @POST("/v2/cut-price/launch")
    Observable<ApiResult<ChatMessage>> launchs(@Header("Authorization") String token, @Body WithdrawRecordBean withdrawRequestBean);


    /**
     * Same POST and body as launchs above; this variant parses the payload as a CutPrice instead
     * of a ChatMessage.
     */
    @POST("/v2/cut-price/launch")
    Observable<ApiResult<CutPrice>> launch(@Header("Authorization") String token, @Body WithdrawRecordBean withdrawRequestBean);

    @GET("/v2/items")
    Observable<PagedListResult<GoodsDetail2>> items2(@Query("a") int type, @Query("b") int id, @Query("c") int page, @Query("d") long time);

    /**
     * Pages by page and time like setBalance, but this reply is wrapped in ApiResult as a plain
     * list.
     */
    @GET("/v1/user-withdraw/history")
    Observable<ApiResult<List<WalletRecord>>> walletlis(@Header("Authorization") String token, @Query("page") int page, @Query("time") long time);

    @POST("/v1/user/withdraw")
    Observable<ApiResult<StatusResponse>> withdraw(@Header("Authorization") String token, @Body RechargeRequest withdrawRequestBean);

    @POST("/v1/wei-xin-message")
    Observable<ApiResult<ApiResponse>> dingyueOrdermessage(@Header("Authorization") String token, @Body SubscribeMessage2 message);

    @POST("/v1/user/bind-alipay")
    Observable<ApiResult<StatusResponse>> alipay(@Header("Authorization") String token, @Body WithdrawAccount withdrawAccount);

    @Multipart
    @POST("/v1/user/upload")
    Observable<ApiResult<UrlResponse.UrlData>> upload(@Header("Authorization") String token, @Part List<MultipartBody.Part> part);

    @POST("/v1/user/clear")
    Observable<ApiResult<StatusResponse>> getClearAccount(@Header("Authorization") String token, @Body PasswordForm clearRequest);

    @POST("/v1/user-address/add")
    Observable<ApiResult<Object>> setAdress(@Header("Authorization") String token, @Body ShippingAddress shippingAddress);

    /**
     * Deletion is sent as a GET, with the address id in the query.
     */
    @GET("/v1/user-address/remove")
    Observable<ApiResult<Object>> removeSadress(@Header("Authorization") String token, @Query("id") int id);

}
