/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, where each method's annotations
 * fix the verb, relative path, query parameters, JSON body and headers of one request. Every
 * method returns an unexecuted Call<ResponseBody>, so the caller chooses execute or enqueue and
 * parses the raw body itself. Two routing styles sit side by side: plain resource paths such as
 * user/login, and index.php?r=... routes that carry the route inside the query string.
 * Authenticated methods take the Authorization value as their final argument, and Retrofit sends
 * it exactly as passed.
 */
package com.cytetec.muska.util;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit creates the implementation of this interface at runtime; a method only builds a Call,
 * and nothing is sent until the caller runs execute or enqueue on it.
 */
public interface APIService {
    /**
     * Sends only the JSON body; no Authorization header goes with this payment call.
     */
    @POST("araka/payment")
    Call<ResponseBody> PayAraka(@Body JsonObject object);

    @GET("search/hint")
    Call<ResponseBody> getSearchHint(@Header("Authorization") String key);

    @GET("album/view/{id}/{type}")
    Call<ResponseBody> getAlbumPageNode(@Path("id") String id, @Path("type") String type, @Header("Authorization") String key);

    @GET("track/{id}")
    Call<ResponseBody> getTrackNode(@Path("id") String id, @Header("Authorization") String key);

    @GET("playlist/listUserPlaylist/{id}")
    Call<ResponseBody> getUserPlaylistsNode(@Path("id") String id, @Header("Authorization") String key);

    @GET("canEditSystemPlaylist")
    Call<ResponseBody> canEditSystemPlaylists(@Header("Authorization") String key);

    @GET("playlist/view/{id}")
    Call<ResponseBody> getPlaylistNode(@Path("id") String id, @Header("Authorization") String key);

    @POST("playlist")
    Call<ResponseBody> createPlaylistNode(@Body JsonObject object, @Header("Authorization") String key);

    @POST("playlistSystem")
    Call<ResponseBody> createPlaylistSystemNode(@Body JsonObject object, @Header("Authorization") String key);

    @GET("artist/profile/{id}")
    Call<ResponseBody> getArtistProfileNode(@Path("id") String id, @Header("Authorization") String key);

    @GET("label/index/{id}")
    Call<ResponseBody> getLabelInfoNode(@Path("id") String id, @Header("Authorization") String key);

    /**
     * Retrofit leaves a null lastKey or genre out of the query string entirely rather than sending
     * an empty value.
     */
    @GET("tracks/suggest")
    Call<ResponseBody> getTracksSuggestedNode(@Query("lastKey") String lastKey, @Query("genre") String genre, @Header("Authorization") String key);

    @GET("home/{lang}")
    Call<ResponseBody> getHomeNode(@Path("lang") String lang, @Header("Authorization") String key);

    /**
     * The type argument becomes the last path segment, so one method covers every interaction
     * kind: type "like" gives POST interaction/like with the object as its JSON body.
     */
    @POST("interaction/{type}")
    Call<ResponseBody> createInteraction(@Body JsonObject object, @Path("type") String type, @Header("Authorization") String key);

    /**
     * Builds exactly the same request as createInteraction: same verb, path template, body and
     * header.
     */
    @POST("interaction/{type}")
    Call<ResponseBody> userInteractionNode(@Body JsonObject object, @Path("type") String type, @Header("Authorization") String key);

    /**
     * Unlike the two POST variants, the content is identified by id_content in the path, and no
     * body is sent.
     */
    @DELETE("interaction/{id_content}/{type}")
    Call<ResponseBody> deleteInteraction(@Path("id_content") String id_content, @Path("type") String type, @Header("Authorization") String key);

    /**
     * This method and the user/ POST calls after it, through userSocialRegisterNode, send only the
     * JSON body with no Authorization header.
     */
    @POST("user/register")
    Call<ResponseBody> userRegisterNode(@Body JsonObject object);

    @POST("user/register/temp")
    Call<ResponseBody> createTempUserNode(@Body JsonObject object);

    @POST("user/login")
    Call<ResponseBody> userLoginNode(@Body JsonObject object);

    @POST("user/validateActivation")
    Call<ResponseBody> userValidateActivationNode(@Body JsonObject object);

    @POST("user/verifyUser")
    Call<ResponseBody> verifyUserNode(@Body JsonObject object);

    @POST("user/validatePhoneNumber")
    Call<ResponseBody> validateUserNumberNode(@Body JsonObject object);

    @POST("user/socialRegister")
    Call<ResponseBody> userSocialRegisterNode(@Body JsonObject object);

    @GET("user/profile/{id}")
    Call<ResponseBody> viewUserProfile(@Path("id") String id, @Header("Authorization") String key);

    @GET("user/getUserLocation")
    Call<ResponseBody> getUserLocation(@Header("Authorization") String key);

    @GET("user/getUserLocationIpBased")
    Call<ResponseBody> getUserLocationIpBased(@Header("Authorization") String key);

    /**
     * lang is a path segment, so a null lang makes Retrofit throw when the request is built
     * instead of dropping the value.
     */
    @GET("user/myProfile/{lang}")
    Call<ResponseBody> getMyProfileNode(@Path("lang") String lang, @Header("Authorization") String key);

    /**
     * The argument order differs from the POST methods, but Retrofit maps arguments by their
     * annotations, not by position.
     */
    @PUT("user/edit/{id}")
    Call<ResponseBody> updateUser(@Path("id") String id, @Body JsonObject object, @Header("Authorization") String key);

    @Multipart
    @POST("user/uploadProfilePicture")
    Call<ResponseBody> uploadProfilePicture(@Part MultipartBody.Part body, @Header("Authorization") String token);

    @POST("user/forgotPassword")
    Call<ResponseBody> userForgotPasswordNode(@Body JsonObject object);

    @PUT("user/resetPassword")
    Call<ResponseBody> resetPasswordNode(@Body JsonObject object);

    @DELETE("user/delete/{type}")
    Call<ResponseBody> deleteAccount(@Path("type") String type, @Header("Authorization") String key);

    /**
     * No Authorization header is sent; the JSON body is the whole payload of this request.
     */
    @POST("user/autoLogin")
    Call<ResponseBody> performAutoLogin(@Body JsonObject object);

    @GET("user/showOtherProfile/{iduser}/{lang}")
    Call<ResponseBody> getOtherUserProfile(@Path("iduser") String iduser, @Path("lang") String lang, @Header("Authorization") String key);

    @PUT("user/setUserBusiness")
    Call<ResponseBody> setBusinessNode(@Body JsonObject object, @Header("Authorization") String key);

    @GET("user/getBusiness")
    Call<ResponseBody> getBusinessNode(@Header("Authorization") String key);

    @GET("user/indicatives")
    Call<ResponseBody> getIndicativesNode(@Header("Authorization") String key);

    @POST("search")
    Call<ResponseBody> searchNodeAll(@Body JsonObject object, @Header("Authorization") String key);

    /**
     * The first path segment is chosen by the caller, so this one method reaches any endpoint
     * shaped table/limit/offset: searchNode("artists", 20, 40, "rock", key) becomes GET
     * artists/20/40?name=rock.
     */
    @GET("{table}/{limit}/{offset}")
    Call<ResponseBody> searchNode(@Path("table") String table, @Path("limit") int limit, @Path("offset") int offset, @Query("name") String name, @Header("Authorization") String key);

    /**
     * Same shape as searchNode but under the fixed search/loadMore/ prefix; a null name drops the
     * name query parameter.
     */
    @GET("search/loadMore/{type}/{limit}/{offset}")
    Call<ResponseBody> searchMoreNode(@Path("type") String type, @Path("limit") int limit, @Path("offset") int offset, @Query("name") String name, @Header("Authorization") String key);

    /**
     * The user_id argument fills the {id} placeholder because Retrofit matches by the annotation's
     * name, not the Java parameter name; offset is a primitive int and so is always sent.
     */
    @GET("latestConversation/{id}/{offset}")
    Call<ResponseBody> getChatConversation(
            @Path("id") String user_id,
            @Path("offset") int offset,
            @Header("Authorization") String key
    );

    @GET("latestConversationRequests/{id}/{offset}")
    Call<ResponseBody> getChatConversationRequest(
            @Path("id") String user_id,
            @Path("offset") int offset,
            @Header("Authorization") String key
    );

    /**
     * Both user ids travel in the path as myId then otherId, so swapping the arguments changes the
     * URL.
     */
    @GET("conversationsUser/{myId}/{otherId}")
    Call<ResponseBody> getConversation(
            @Path("myId") String myId,
            @Path("otherId") String otherId,
            @Header("Authorization") String key
    );

    @GET("conversations/{conversation_id}/{offset}")
    Call<ResponseBody> getConversations(
            @Path("conversation_id") String conversation_id,
            @Path("offset") int offset,
            @Header("Authorization") String key
    );

    @POST("uploadChatFile")
    @Multipart
    Call<ResponseBody> uploadFileChat(@Part MultipartBody.Part part,
                                      @Header("Authorization") String api_key);
    @GET("menu")
    Call<ResponseBody> getMenu(@Header("Authorization") String key);

    @GET("packages")
    Call<ResponseBody> getPackagesNode(@Query("owner_id") String owner_id,
                                       @Query("business") String business,
                                       @Query("lang") String lang,
                                       @Query("user_id") String user_id,
                                       @Query("timezone") String timezone,
                                       @Query("is_apple") Integer is_apple,
                                       @Header("Authorization") String key
    );

    /**
     * cancelSubscriptionNode and reactivateSubscriptionNode both PUT a JSON body and differ only
     * in the final path segment.
     */
    @PUT("subscription/cancel")
    Call<ResponseBody> cancelSubscriptionNode(@Body JsonObject cancelObject, @Header("Authorization") String apiKey);

    @PUT("subscription/reactivate")
    Call<ResponseBody> reactivateSubscriptionNode(@Body JsonObject cancelObject, @Header("Authorization") String apiKey);

    @GET("billingAddress")
    Call<ResponseBody> getBillingAddress(@Header("Authorization") String jwt);

    @POST("billingAddress")
    Call<ResponseBody> createBillingAddress(@Body JsonObject object, @Header("Authorization") String jwt);

    @GET("index.php?r=api/payment-method/get-payment-number")
    Call<ResponseBody> getPaymentNumbers(@Query("user_id") String userID, @Header("Authorization") String key);

    @POST("paymentMethod")
    Call<ResponseBody> createPaymentMethodNode(@Body JsonObject object, @Header("Authorization") String key);

    @DELETE("paymentMethod/{id}")
    Call<ResponseBody> deletePaymentMethodNode(@Path("id") String id, @Header("Authorization") String key);

    @GET("index.php?r=api/playlist")
    Call<ResponseBody> getPlaylist(@Query("user_id") String userId, @Query("lang") String lang, @Header("Authorization") String key);

    /**
     * Sends no Authorization header; only the device query parameter goes out.
     */
    @GET("index.php?r=api/app-utilizador/get-app-updates")
    Call<ResponseBody> updates(@Query("device") String s);

    @GET("index.php?r=api/report/get-categories")
    Call<ResponseBody> getCategoriasReport(@Query("iduser") String userId, @Query("lang") String lang, @Query("type") String type, @Header("Authorization") String key);

    @POST("index.php?r=api/report/save-report")
    Call<ResponseBody> saveProblem(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/app-utilizador/edit-profile")
    Call<ResponseBody> editProfile(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/payment-method/edit-method")
    Call<ResponseBody> editMethod(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/payment-method/delete-payment-method")
    Call<ResponseBody> deletePaymentMethod(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/payment-method/change-payment")
    Call<ResponseBody> changePayment(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/payment-method/confirm")
    Call<ResponseBody> confirmPaymentMethod(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/payment-method/resend-confirm")
    Call<ResponseBody> resendConfirmationCode(@Body JsonObject object, @Header("Authorization") String key);

    @GET("index.php?r=api/app-utilizador/cancel-auto-renovate")
    Call<ResponseBody> cancelAutoRenovate(@Query("iduser") String userID, @Header("Authorization") String key);

    @POST("index.php?r=api/app-utilizador/user-validate-activation")
    Call<ResponseBody> userValidateActivation(@Body JsonObject object);

    @POST("index.php?r=api/app-utilizador/reset-password")
    Call<ResponseBody> resetPassword(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/app-utilizador/change-password")
    Call<ResponseBody> changePassword(@Body JsonObject object, @Header("Authorization") String key);

    @POST("user/saveLoginLog")
    Call<ResponseBody> saveLoginData(@Body JsonObject object, @Header("Authorization") String key);

    /**
     * This route and the other subscription/ and payment/ index.php routes omit the api/ prefix
     * that the remaining index.php routes carry.
     */
    @POST("index.php?r=subscription/purchase")
    Call<ResponseBody> purchasePackage(@Body JsonObject object, @Header("Authorization") String key);

    @GET("index.php?r=subscription/check-method")
    Call<ResponseBody> checkMethod(@Query("buyer_id") String buyer_id, @Header("Authorization") String key);

    @GET("index.php?r=subscription/all-voucher")
    Call<ResponseBody> subscriptionAllVoucher(@Query("buyer_id") String buyer_id,@Query("lang") String lang,@Query("timezone") String timezone, @Header("Authorization") String key);

    @GET("index.php?r=subscription/history")
    Call<ResponseBody> subscriptionHistory(@Query("buyer_id") String buyer_id,@Query("lang") String lang,@Query("timezone") String timezone, @Header("Authorization") String key);

    @POST("index.php?r=subscription/cancel-subscription")
    Call<ResponseBody> cancelSubscription(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=subscription/activate-subscription")
    Call<ResponseBody> activateRenovation(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=payment/purchase")
    Call<ResponseBody> purchasePackageExternal(@Body JsonObject object, @Header("Authorization") String key);

    /**
     * Price id, user and language all go in the path, and no Authorization header is sent.
     */
    @GET("subscription/{price_id}/{user}/{lang}")
    Call<ResponseBody> subscriptionStripe(@Path("price_id") String price_id, @Path("user") String user,@Path("lang") String lang);

    @POST("index.php?r=payment/validate-purchase")
    Call<ResponseBody> purchaseValidate(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=subscription/validate-voucher")
    Call<ResponseBody> validateVoucher(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=subscription/remove-voucher")
    Call<ResponseBody> subscriptionRemoveUser(@Body JsonObject object, @Header("Authorization") String key);

    /**
     * Sends only the JSON body; no Authorization header is attached.
     */
    @POST("follow_unfollow")
    Call<ResponseBody> followUnFollow(@Body JsonObject object);

    @POST("index.php?r=api/home/set-listen-device")
    Call<ResponseBody> setListenDevice(@Body JsonObject object, @Header("Authorization") String key);

    @GET("index.php?r=subscription/resend-confirm")
    Call<ResponseBody> resendCodeConfirm(@Query("buyer_id") String buyer_id,@Query("transaction_id") String transaction_id,@Query("lang") String lang, @Header("Authorization") String key);

    @GET("index.php?r=api/home/is-user-listening-from-another-device")
    Call<ResponseBody> userListenFromAnotherDevice(@Query("iduser") String userID, @Query("device") String device, @Query("type") String type, @Header("Authorization") String key);

    @POST("listen")
    Call<ResponseBody> userInteractionListenNode(@Body JsonObject object, @Header("Authorization") String key);

    /**
     * Differs from userInteractionListenNode only in its path, listenOffline instead of listen.
     */
    @POST("listenOffline")
    Call<ResponseBody> saveUserInteraction(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/interaction/save-download")
    Call<ResponseBody> userInteractionSaveDownload(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/interaction/listen-offline")
    Call<ResponseBody> userInteractionListenOffline(@Body JsonObject object, @Header("Authorization") String key);

    @POST("index.php?r=api/app-utilizador/save-token")
    Call<ResponseBody> saveUserToken(@Body JsonObject object);

    @DELETE("playlist/{id}")
    Call<ResponseBody> deletePlaylist(@Path("id") String playlistID, @Header("Authorization") String key);

    @HTTP(method = "DELETE", path = "playlist/remove/{id}", hasBody = true)
    Call<ResponseBody> deleteTrack(@Path("id") String playlistID, @Body JsonObject body, @Header("Authorization") String key);

    /**
     * The trackID argument fills the {id} segment of playlist/add/{id}, and the JSON body goes
     * with the PUT.
     */
    @PUT("playlist/add/{id}")
    Call<ResponseBody> addTrackToPlaylistNode(@Body JsonObject object, @Path("id") String trackID, @Header("Authorization") String key);

    @GET("setData/playlists")
    Call<ResponseBody> getSystemPlaylists(@Query("type") String type, @Query("user_type") String userType, @Header("Authorization") String key);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL, so it requests / on the API host.
     */
    @GET("/")
    Call<ResponseBody> empty();
    @PUT("playlist/{id}")
    Call<ResponseBody> updatePlaylistName(@Body JsonObject object, @Path("id") String id, @Header("Authorization") String key);

    @GET("index.php?r=api/profile/manage-favourits")
    Call<ResponseBody> manageFavorites(@Query("iduser") String userId, @Query("lang") String lang, @Header("Authorization") String key);
    @GET("subscriptionHistory/{id}/{lang}")
    Call<ResponseBody> subscriptionHistoryNode(@Path("id") String userID,@Query("lang") String lang, @Header("Authorization") String key);

    @POST("index.php?r=api/app-utilizador/change-user-account")
    Call<ResponseBody> changeUserAccount(@Body JsonObject object);

    @POST("createPurchaseFromPaymentService/{service}")
    Call<ResponseBody> initiatePaymentExternal(@Body JsonObject object, @Path("service") String service, @Header("Authorization") String apiKey);

    /**
     * The int id is written as decimal text, so 12 gives cities/12; no header is sent.
     */
    @GET("cities/{id}")
    Call<ResponseBody> getCities(@Path("id") int id);

    @GET("countries")
    Call<ResponseBody> getCountries();

    @GET("products")
    Call<ResponseBody> getProducts();

    /**
     * offset_id is a String cursor rather than a numeric offset, and a null value leaves it out of
     * the query.
     */
    @GET("artists")
    Call<ResponseBody> getArtistsNode(@Query("offset_id") String offset, @Header("Authorization") String key);

    @GET("imageArtist")
    Call<ResponseBody> getArtistImage(@Query("name") String artistName);

    /**
     * Builds the same request as viewUserProfile: GET user/profile/{id} with the Authorization
     * header.
     */
    @GET("user/profile/{id}")
    Call<ResponseBody> getUserCount(@Path("id") String id, @Header("Authorization") String key);
}
