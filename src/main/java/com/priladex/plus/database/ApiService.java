/*
 * Declares the Retrofit endpoints that ApiClientHolder turns into the shared service. Each POST
 * sends a multipart form built from a part map and resolves its path against the configured base
 * URL, while the suggestion GET names a full URL of its own.
 */
package com.priladex.plus.database;

import com.priladex.plus.data.bean.BindPhoneResponse;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.Endpoint317Bean;
import com.priladex.plus.data.bean.Endpoint397Bean;
import com.priladex.plus.data.bean.GossipResponse;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.ReplayResponse;
import com.priladex.plus.data.bean.TvDetailBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * A leading slash makes each path replace any path in the base URL, keeping only its scheme,
     * host and port.
     */
    @Multipart
    @POST("/144/")
    Call<MovieDetailBean> postEndpoint144(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/151/")
    Call<DetailResponse> postEndpoint151(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/116/")
    Call<BindPhoneResponse> postEndpoint116(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @Multipart
    @POST("/397/")
    Call<Endpoint397Bean> postEndpoint397(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/202/")
    Call<TvDetailBean> postEndpoint202(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("/317/")
    Call<Endpoint317Bean> postEndpoint317(@PartMap Map<String, RequestBody> params);

    /**
     * An absolute URL, so Retrofit ignores the base URL for this call; ApiClientHolder compares
     * request hosts with this URL's host to decide on rewriting.
     */
    String SEARCH_SUGGESTIONS = "http://sugg.search.yahoo.net/sg/?output=json&nresults=10";

    /**
     * The command query is appended after the output and nresults parameters already in the URL.
     */
    @GET(SEARCH_SUGGESTIONS)
    Call<GossipResponse> searchSuggestions(@Query("command") String keywords);

    @Multipart
    @POST("/408/")
    Call<ReplayResponse> postEndpoint408(@PartMap Map<String, RequestBody> params);
}
