/*
 * Declares the Retrofit endpoints the app calls. Each method returns a Call that has not run yet,
 * and nothing is sent until the caller enqueues or executes it. The reply body is converted into a
 * DataObject typed with that endpoint's bean. Calls that need a signed-in user take the
 * Authorization token, and usually a Content-Type, as header arguments, so every caller passes
 * them on every call. Paged endpoints take a "current" page number in their map or body and return
 * a PageBean subclass. That page's current and pages fields tell the screen whether another page
 * can be requested.
 */
package app.media.api;

import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.data.ServiceBean;
import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.data.UserInfoBean;
import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.net.DataObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's HTTP API (relative to the base URL of RetrofitFactory). Every reply is the
 * {@code {code, msg, data}} envelope; {@code token} goes in the Authorization header.
 */
public interface ApiService {

    // ---- account ----

    @FormUrlEncoded
    @POST("auth/login")
    Call<DataObject<LoginBean>> login(@Field("username") String username, @Field("password") String password);

    /** Body {phone, password}. */
    @POST("auth/register")
    Call<DataObject<String>> register(@Body Map<String, String> body);

    /**
     * Both headers are plain arguments on each call. Retrofit leaves out a header whose argument
     * is null, so a null token sends the request with no Authorization header at all. The data is
     * the same UserInfoBean type that LoginBean carries as its principal.
     */
    @GET("user/info")
    Call<DataObject<UserInfoBean>> getUserInfo(@Header("Content-Type") String contentType, @Header("Authorization") String token);

    /** Body {nickname | signature | avatar: value}. */
    @POST("user/update")
    Call<DataObject<String>> updateUserInfo(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                            @Body Map<String, String> body);

    /** Body {oldPwd, newPwd}. */
    @POST("user/password")
    Call<DataObject<String>> changePassword(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                            @Body Map<String, String> body);

    // ---- app / files ----

    @GET("app/splash")
    Call<DataObject<SplashBean>> getSplash();

    /** Parts named "file"; data is the JSON array of the stored file ids. */
    @Multipart
    @POST("file/sys/accessory/upload")
    Call<DataObject<String>> uploadImages(@Part List<MultipartBody.Part> files);

    // ---- news ----

    @GET("cms/channel/list")
    Call<DataObject<List<ChannelBean>>> getChannels(@Query("parentId") String parentId);

    /** type: banner place ("1" recommend, "2" hot, "5" service hall), or "" with a channelId. */
    @GET("cms/banner/list")
    Call<DataObject<List<BannerBean>>> getBanners(@Query("type") String type, @Query("channelId") String channelId);

    /** {current, recommend=1 | hot=1 | channelId}. */
    @GET("cms/content/page")
    Call<DataObject<ContentBean>> getContents(@QueryMap Map<String, String> params);

    /** {current, channelId}. */
    @GET("cms/content/page")
    Call<DataObject<ContentBean>> getChannelContent(@QueryMap Map<String, Object> params);

    /**
     * Paged like the other list calls, with "current" among the map's entries. Retrofit rejects a
     * query map that holds a null key or null value. A filter that does not apply must be left out
     * of the map, not mapped to null.
     */
    @GET("cms/video/page")
    Call<DataObject<VideoBean>> getVideos(@QueryMap Map<String, String> params);

    /** Counts one view of the video; data is its play URL. */
    @GET("cms/video/view")
    Call<DataObject<String>> getVideoUrl(@Query("id") String id);

    /**
     * The map's values are Objects, and Retrofit turns each one into query text with toString. For
     * example, an Integer 2 under "current" is sent as current=2. The records hold the play URL
     * directly, so no separate view call is needed.
     */
    @GET("cms/live/page")
    Call<DataObject<LiveBean>> getLives(@QueryMap Map<String, Object> params);

    /**
     * The map takes String values only, unlike getLives. A page number must be put in as text, for
     * example "1".
     */
    @GET("cms/tv/page")
    Call<DataObject<TelevisionBean>> getTelevisions(@QueryMap Map<String, String> params);

    // ---- favourites ----

    /** Body {title, type, targetId}: adds the favourite, or removes it when present. */
    @POST("cms/favorite/toggle")
    Call<DataObject<String>> toggleFavorite(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                            @Body Map<String, Object> body);

    /** Body {targetId, type}: data is the favourite's id, or "" when not favourited. */
    @POST("cms/favorite/check")
    Call<DataObject<String>> checkFavorited(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                            @Body Map<String, Object> body);

    /** Body {current}. */
    @POST("cms/favorite/page")
    Call<DataObject<FavoriteBean>> getFavorites(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                                @Body Map<String, Object> body);

    // ---- activities ----

    /** {current, status: "" all, "0" not started, "2" ongoing, "3" ended}. */
    @GET("game/page")
    Call<DataObject<ActiveBean>> getActives(@QueryMap Map<String, String> params);

    /**
     * The id is put into the path as a single segment and URL-encoded. A "/" in the id becomes %2F
     * instead of adding a segment, and a null id makes Retrofit throw when the call is built.
     */
    @GET("game/detail/{id}")
    Call<DataObject<ActiveDetailBean>> getActiveDetail(@Path("id") String id);

    // ---- government Q&A ----

    @GET("gov/org/list")
    Call<DataObject<List<GovernmentBean>>> getGovernments();

    /** {current}; the token (optional) marks the caller's own votes. */
    @GET("gov/question/page")
    Call<DataObject<AskBean>> getAsks(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    /** Body {title, content, orgId, images?}. */
    @POST("gov/question/submit")
    Call<DataObject<String>> submitIssue(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                         @Body Map<String, Object> body);

    /** Body {questionId, type "1" agree / "2" disagree}: toggles the caller's vote. */
    @POST("gov/question/vote")
    Call<DataObject<String>> vote(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                  @Body Map<String, Object> body);

    // ---- service hall / feedback ----

    @GET("service/list")
    Call<DataObject<List<ServiceBean>>> getServices();

    /** Body {content, images?}. */
    @POST("feedback/submit")
    Call<DataObject<String>> submitFeedback(@Header("Content-Type") String contentType, @Header("Authorization") String token,
                                            @Body Map<String, Object> body);
}
