/*
 * Builds Retrofit clients for two POST endpoints on the ad-settings server. Each endpoint takes a
 * ready-made request body and returns the raw JSON tree.
 */
package com.ac.englishtourdutraslator.customads;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.UrduTranslatorApp;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit access to the ad-settings server, whose address is the BASEURLADS string resource. */
public class APICall {

    /**
     * Read once, when the class is first used, so that use must come after
     * UrduTranslatorApp.onCreate has set instance. Retrofit also requires this base URL to end in
     * a slash.
     */
    public static String BASEURLADS = UrduTranslatorApp.instance.getString(R.string.BASEURLADS);

    public interface AdsSettingService {
        @POST("adsettings")
        Call<JsonElement> setAdsSetting(@Body RequestBody body);

        @POST("hitapp")
        Call<JsonElement> setHitApp(@Body RequestBody body);
    }

    /**
     * Builds a fresh Retrofit instance and service on every call.
     */
    public static AdsSettingService callAdssettingApiServices() {
        return new Retrofit.Builder()
                .baseUrl(BASEURLADS)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AdsSettingService.class);
    }
}
