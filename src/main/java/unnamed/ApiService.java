/*
 * Declares the server endpoints for Retrofit. Each method posts its map as URL-encoded form fields
 * to a path under the base URL. Methods returning Call are enqueued by callers, as ApiClient does.
 * Those returning Observable go through the RxJava2 adapter, which ApiClient registers as
 * asynchronous.
 */
package unnamed;

import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.CreateCampaignResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;
import dev.selronex.channelpro.net.response.ListViewerResponse;
import dev.selronex.channelpro.net.response.LoginResponse;
import dev.selronex.channelpro.net.response.SubViewResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server calls; every call posts its parameters as a form.
 */
public interface ApiService {
    /**
     * Requested before login, so its parameters come from whatever createParams holds at that
     * time.
     */
    @FormUrlEncoded
    @POST("api/pins")
    Call<PinsResponse> getPins(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> login(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/coinItems")
    Observable<ItemListResponse> getCoinItems(@FieldMap HashMap<String, String> params);

    /**
     * Answers only the base response, so callers see success or an error code and message.
     */
    @FormUrlEncoded
    @POST("api/checkVipPurchase")
    Call<BaseResponse> checkVipPurchase(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/myCampaigns")
    Observable<ListCampaignResponse> getCampaigns(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/campaignViewers")
    Call<ListViewerResponse> getCampaignViewers(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/createCampaign")
    Observable<CreateCampaignResponse> createCampaign(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteCampaign")
    Call<BaseResponse> deleteCampaign(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/subscribe")
    Observable<BaseResponse> subscribe(@FieldMap HashMap<String, String> params);

    /**
     * Answers a ListCampaignResponse, a lastCampaignId cursor plus a campaigns list, as the
     * SubChannel callbacks read it.
     */
    @FormUrlEncoded
    @POST("api/subCampaign")
    Observable<ListCampaignResponse> getSubCampaign(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/likeCampaign")
    Observable<ListCampaignResponse> getLikeCampaign(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/listCampaigns")
    Call<ListCampaignResponse> listCampaigns(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/viewCampaign")
    Call<BaseResponse> viewCampaign(@FieldMap HashMap<String, String> params);

    /**
     * submitView and submitSubView are reached through ApiClient's helpers, which add the
     * timestamp and hash fields.
     */
    @FormUrlEncoded
    @POST("api/submitView")
    Call<SubViewResponse> submitView(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/submitSubView")
    Call<SubViewResponse> submitSubView(@FieldMap HashMap<String, String> params);
}
