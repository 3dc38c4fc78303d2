/*
 * Declares the Retrofit endpoints the app calls. Retrofit builds the implementation, and each
 * method returns an unexecuted Call that the caller runs with execute() or enqueue(). Path strings
 * are relative to the base URL the Retrofit instance was built with. Content lists come in pairs:
 * a fixed path with perpage and often category_id query strings, and a @Url variant that requests
 * whatever URL the caller passes and returns the same response type. Registration and the language
 * update are form-encoded POSTs keyed by instance_uuid, while enquiries sends a body the caller
 * builds.
 */
package app.bratelor.api;

import app.bratelor.models.BaseResponse;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.city.CityCountryRsponse;
import app.bratelor.models.congestion.CongestionPlacesResponse;
import app.bratelor.models.details.events.EventsDetailsResponse;
import app.bratelor.models.fatawa.FatawaResponse;
import app.bratelor.models.hadiths.HadithsResponse;
import app.bratelor.models.haj.HajResponse;
import app.bratelor.models.health.HealthResponse;
import app.bratelor.models.invocations.InvocationsResponse;
import app.bratelor.models.landmarks.LandmarksResponse;
import app.bratelor.models.questions.QuestionResponse;
import app.bratelor.models.register.RegisterResponse;
import app.bratelor.models.tawaffTrips.TawaffTripsResponse;
import app.bratelor.models.umrah.UmrahResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {


    @GET("v1/basics")
    Call<BasicsResponse> basic();

    @FormUrlEncoded
    @POST("v1/registrations")
    Call<RegisterResponse> registrations(@Field("device_id") String device_id,
                                         @Field("reg_id") String reg_id,
                                         @Field("os") String os,
                                         @Field("instance_uuid") String instance_uuid,
                                         @Field("lang") String lang);


    @FormUrlEncoded
    @POST("v1/registrations/language/update")
    Call<BaseResponse> updateLanguage(@Field("instance_uuid") String instance_uuid,
                                      @Field("lang") String lang);

    @GET
    Call<CityCountryRsponse> address(@Url String address);

    @GET("v1/news-items")
    Call<EventsDetailsResponse> eventsItems(@Query("perpage") String perpage);

    /**
     * Same path as the overload above, with category_id added to the query string.
     */
    @GET("v1/news-items")
    Call<EventsDetailsResponse> eventsItems(@Query("perpage") String perpage,
                                            @Query("category_id") String category_id);


    @GET
    Call<EventsDetailsResponse> eventsUrl(@Url String url);

    @GET("v1/fatwas")
    Call<FatawaResponse> fatwas(@Query("perpage") String perpage,
                                @Query("category_id") String category_id);

    @GET
    Call<FatawaResponse> fatwasUrl(@Url String url);


    @GET
    Call<HadithsResponse> hadithsUrl(@Url String url);


    @GET("v1/hadiths")
    Call<HadithsResponse> hadiths(@Query("perpage") String perpage,
                                  @Query("category_id") String category_id);


    /**
     * The body is sent as given, with the content type the caller set on the RequestBody.
     */
    @POST("v1/enquiries")
    Call<BaseResponse> enquiries(@Body RequestBody requestBody);


    @GET("v1/landmarks")
    Call<LandmarksResponse> landmarks();


    @GET("v1/tawaff-trips")
    Call<TawaffTripsResponse> tawaffTrips();


    @GET("v1/hajj")
    Call<HajResponse> hajj();

    @GET("v1/umrah")
    Call<UmrahResponse> umrah();


    @GET("v1/invocations")
    Call<InvocationsResponse> invocations(@Query("perpage") String perpage);


    @GET
    Call<InvocationsResponse> invocationsUrl(@Url String url);


    @GET("v1/congestion-places")
    Call<CongestionPlacesResponse> congestionPlaces();


    @GET
    Call<HealthResponse> healthItemsUrl(@Url String url);

    @GET("v1/faq-items")
    Call<QuestionResponse> faqItems();


    @GET("v1/health-items")
    Call<HealthResponse> healthItems(@Query("perpage") String perpage,
                                     @Query("category_id") String category_id);


}
