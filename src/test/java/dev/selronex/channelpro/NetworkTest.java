package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dev.selronex.channelpro.eventbus.ApiErrorEvent;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.CampaignResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import io.reactivex.Observable;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CallbackSubscriber;
import unnamed.ItemData;
import unnamed.ItemListResponse;

/** The network layer against the backend stand-in: ApiService calls through CallbackSubscriber to an ApiCallback. */
public class NetworkTest extends AppTest {
    static final class Result implements ApiCallback {
        BaseResponse response;
        Integer code;
        String message;

        @Override
        public void onSuccess(BaseResponse response) {
            this.response = response;
        }

        @Override
        public void onError(int errorCode, String message) {
            code = errorCode;
            this.message = message;
        }

        Result await() {
            waitFor(() -> response != null || code != null);
            return this;
        }
    }

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onApiErrorEvent(ApiErrorEvent event) {
        events.add(event.errorCode);
    }

    @Test
    public void campaignListAndCoinPackagesReachOnSuccessWithJsonKeyFields() {
        signIn("carol@example.com", "secret1");
        HashMap<String, String> params = ApiClient.createParams();
        params.put("maxResult", "1");
        params.put("lastCampaignId", "-1");
        params.put("orderBy", "0");
        Result campaigns = new Result();
        ApiClient.service.listCampaigns(params).enqueue(new CallbackSubscriber<>(campaigns));
        ListCampaignResponse list = (ListCampaignResponse) campaigns.await().response;
        CampaignResponse first = list.campaigns.get(0);
        assertEquals("1", first.campaignId);
        assertEquals("seedVideo01", first.sourceName);
        assertEquals("90", first.time);
        assertTrue(first.timeCreate.matches("\\d+"));
        assertEquals("1", list.lastCampaignId);

        Result coins = new Result();
        ApiClient.service.getCoinItems(ApiClient.createParams()).subscribe(new CallbackSubscriber<>(coins));
        ItemData second = ((ItemListResponse) coins.await().response).items.get(1);
        assertEquals("2", second.recordId);
        assertEquals("coin_2", second.itemId);
        assertEquals("5500", second.totalCoin);
    }

    @Test
    public void errorResponsesReachOnErrorWithTheirCodeAndSessionErrorsArePosted() {
        signIn("dave@example.com", "secret1");
        EventBus.getDefault().register(this);
        try {
            HashMap<String, String> params = ApiClient.createParams();
            params.put("campaignId", "999");
            Result missing = new Result();
            ApiClient.service.deleteCampaign(params).enqueue(new CallbackSubscriber<>(missing));
            assertEquals(605, (int) missing.await().code);
            assertEquals(SubProApplication.appContext.getString(R.string.error_campaign_not_found), missing.message);

            HashMap<String, String> stale = ApiClient.createParams();
            stale.put("token", "wrong");
            Result expired = new Result();
            ApiClient.service.listCampaigns(stale).enqueue(new CallbackSubscriber<>(expired));
            assertEquals(601, (int) expired.await().code);
            assertEquals(List.of(601), events);

            // The stand-in has no call that answers 607; the Observable path gets such a body here.
            Result changed = new Result();
            Observable.just(ApiClient.gson.fromJson("{\"success\":\"false\",\"error_code\":\"607\"}", BaseResponse.class))
                    .subscribe(new CallbackSubscriber<>(changed));
            assertEquals(607, (int) changed.await().code);
            // (Activities left by earlier tests may post more after it.)
            assertEquals(607, (int) events.get(1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void networkFailureReachesOnErrorMinusOne() throws Exception {
        int port;
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        ApiClient.baseUrl = "http://127.0.0.1:" + port + "/";
        ApiClient.service = ApiClient.create(new OkHttpClient());
        Result call = new Result();
        ApiClient.service.listCampaigns(new HashMap<>()).enqueue(new CallbackSubscriber<>(call));
        Result observed = new Result();
        ApiClient.service.getCoinItems(new HashMap<>()).subscribe(new CallbackSubscriber<>(observed));
        assertEquals(-1, (int) call.await().code);
        assertEquals(-1, (int) observed.await().code);
    }
}
