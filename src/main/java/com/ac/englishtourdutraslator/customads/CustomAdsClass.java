/*
 * Shows sponsored app ads built from an ad-settings JSON payload cached in shared preferences
 * under SPONSERVALUE, and copies that payload's flags and ad-unit IDs into separate preference
 * keys. loadAdsSettings posts a request through APICall only when a network is up and no VPN
 * interface is found, stores the response, and calls setModelToPrefValue; on failure it clears the
 * cache and writes local defaults with setAdsPreferences. The load methods read the cache, parse
 * it with Gson into AdSettingsResponce, and fill a container with one random app card or a
 * horizontal list, or open a full-screen activity. A click reports a hit through setHitCount, then
 * opens the app or its link, so these methods show nothing until a payload has been cached.
 */
package com.ac.englishtourdutraslator.customads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.ac.englishtourdutraslator.UrduTranslatorApp;
import com.ac.englishtourdutraslator.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no instance state. The methods share only the public static labels and ids below and the
 * values kept in UtilSharePref.
 */
public class CustomAdsClass {
    /**
     * The card's click handler picks its branch by comparing the action label with these strings.
     * Changing one changes both the shown text and the behaviour that goes with it.
     */
    public static String ANDROID="Install Now";
    public static String WEB="Learn More";
    public static String ANDROID_ENGAGAUGE="Open App";
    /**
     * Sent as publisher_id, together with APPLICATION_ID as package, in the settings request built
     * by loadAdsSettings.
     */
    public static String PUBLISHER_ID="36";
    public static String APPLICATION_ID="com.ac.englishtourdutraslator";

    /**
     * Fills the custom_single_ads layout from one random entry of the cached list: icon, name,
     * banner, a blurred banner as the background, and an action label. It then appends the layout
     * to view. Existing children of view are not removed, so each call adds one more card. A parse
     * error or a missing field is caught and printed at the end, and the card is left out.
     */
    public static void loadNativeAds(final Activity context, final ViewGroup view){
        LogM.d("CUSTOMADS","::loadNativeAds");

        String jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.e("CUSTOMADS","::loadNativeAds"+jsonResult);

        // With an empty cache nothing is inflated and the container's visibility is left as it
        // was.
        if(!TextUtils.isEmpty(jsonResult)){
            try{
                LayoutInflater inflater = context.getLayoutInflater();
                // Inflated without a parent. It joins the view tree only at the addView call
                // further down, after every field has been filled.
                final View customLayout = inflater.inflate(R.layout.custom_single_ads, null);
                Gson gson=new Gson();
                final AdSettingsResponce responseModel = gson.fromJson(jsonResult,AdSettingsResponce.class);
                // An empty list hides the container and returns before anything is added. A null
                // list throws here and ends in the catch at the bottom.
                if(responseModel.getData().getCustomAdsAppList().size()<1){
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata",""+responseModel.getStatus()+" :: "+responseModel.getData().getCustomAdsAppList().size());
                final ImageView iv_bannerads=customLayout.findViewById(R.id.cus_banner_ads);
                final ImageView iv_app_icon=customLayout.findViewById(R.id.appinstall_app_icon);
                final ImageView iv_app_bg=customLayout.findViewById(R.id.main_img);
                final TextView tv_AppName=customLayout.findViewById(R.id.app_title);
                final TextView tv_ACTION=customLayout.findViewById(R.id.install_txt);

                Random r=new Random();
                // nextInt(size) gives 0 to size-1, so a list of 3 gives index 0, 1 or 2. The size
                // check above matters because nextInt(0) throws.
                int imgIndex=r.nextInt(responseModel.getData().getCustomAdsAppList().size());
                final AdSettingsResponce.CustomAdsAppListItem item=responseModel.getData().getCustomAdsAppList().get(imgIndex);
                // The payload holds image paths that are joined onto APICall.BASEURLADS. An entry
                // whose path is null gives a URL ending in "null".
                String imgUrl=APICall.BASEURLADS+item.getAppBanner();
                String iconURl=APICall.BASEURLADS+item.getAppIcon();
                Glide.with(context).load(iconURl).into(iv_app_icon);
                tv_AppName.setText(item.getAppName());
                Glide.with(context).load(iconURl).into(iv_bannerads);
                // Glide replaces the earlier request on the same ImageView, so the banner ends up
                // showing imgUrl rather than the icon.
                Glide.with(context).load(imgUrl).into(iv_bannerads);
                Glide.with(context).load(imgUrl).transform
                        (new BlurTransformation(context)).into(iv_app_bg);

                tv_AppName.hasFocusable();
                // Selecting the title is what a TextView needs for marquee scrolling, if its
                // layout turns that on.
                tv_AppName.setSelected(true);
                LogM.d("app_type", "::"+item.getApp_type().toLowerCase());
                // The type is lower-cased before the compare, so "Web" and "WEB" both get the web
                // label. A null type throws and ends in the outer catch.
                if(item.getApp_type().toLowerCase().equals("web")){
                    tv_ACTION.setText(WEB);
                }else
                    tv_ACTION.setText(ANDROID);

                // Kept in its own try, so a failed install check leaves the web or install label
                // in place instead of dropping the whole card.
                try {
                    if (appInstalledOrNot(context, item.getAppPackage())) {
                        tv_ACTION.setText(ANDROID_ENGAGAUGE);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                view.addView(customLayout);
                view.setVisibility(View.VISIBLE);
                // One listener is shared by every clickable part. It first records a hit, using
                // the payload's app id as the source and the item's id as the target. If the label
                // says the app is installed, it starts the app's launch intent. When
                // getLaunchIntentForPackage returns null, it opens the item's link instead.
                OnClickListener onClickListener=new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add Hit
                        setHitCount(""+responseModel.getData().getAppId(),""+item.getAppId());
                        if(tv_ACTION.getText().equals(ANDROID_ENGAGAUGE)){
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                            context.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
                        }
                        else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                            context.startActivity(browserIntent);
                        }
                    }
                };
                tv_AppName.setOnClickListener(onClickListener);

                tv_ACTION.setOnClickListener(onClickListener);

                iv_app_icon.setOnClickListener(onClickListener);
                // The container itself is clickable too, so a tap anywhere on the card counts as
                // an ad click.
                view.setOnClickListener(onClickListener);
                iv_bannerads.setOnClickListener(onClickListener);
            }
            catch (Exception e){
                e.printStackTrace();

            }
        }
    }

    /**
     * Parses the cached payload and spreads its fields over individual preference keys. A status
     * of "0" returns before anything is written. A JSON parse error is only printed, and Gson
     * still runs. Errors from Gson or from null data are not caught here, and reach the caller.
     * loadAdsSettings relies on this to fall back to defaults.
     */
    public static void  setModelToPrefValue(){
        String jsonResult = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::OFFER" + jsonResult);

        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            if (jsonObject.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson=new Gson();
        AdSettingsResponce responce = gson.fromJson(jsonResult,AdSettingsResponce.class);


        AdSettingsResponce.Data data =responce.getData();
        // App set local prefernace value here
        UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, data.isGANADS());
        UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, data.isFBADS());
        UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, data.isMOADS());
        // String concatenation turns numbers into text, and a null field into the text "null".
        // That value would then fail the parse in checkVersionCode.
        String APP_ID=responce.getData().getAppId()+"";
        String APP_VERSION=responce.getData().getAppVersionCode()+"";

        UtilSharePref.setString(UtilSharePref.APP_ID,APP_ID);
        UtilSharePref.setString(UtilSharePref.APP_VERSION,APP_VERSION);
        UtilSharePref.setString("INTRESTIAL_CLICK",responce.getData().getAppData()+"");
        UtilSharePref.setString(UtilSharePref.MORE_APP,responce.getData().getAppMoreApps()+"");
        UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY,responce.getData().getAppPrivacyPolicy()+"");
        UtilSharePref.setBoolean("EXIT_STATUS",responce.getData().isAppExitStatus());
        UtilSharePref.setBoolean("FORCE_UPDATE",responce.getData().isAppIsLive());
        UtilSharePref.setString(UtilSharePref.APP_LINK,responce.getData().getAppLink());
        LogM.d("version", "::" + data.getAppVersionCode() + " :: " + UtilSharePref.getString(UtilSharePref.APP_VERSION));

        try {
            // For example, app data "5" stores 5. A non-numeric or null value makes parseInt
            // throw, and COUNT falls back to 7.
            UtilSharePref.setInt(UtilSharePref.COUNT, Integer.parseInt(data.getAppData()));
        } catch (Exception e) {
            e.printStackTrace();
            UtilSharePref.setInt(UtilSharePref.COUNT, 7);
        }
        LogM.d("version", "::" + data.getAppVersionCode() + " :: " + UtilSharePref.getString(UtilSharePref.APP_VERSION));
        if (UtilSharePref.getBoolean(UtilSharePref.ADMOB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, data.getGANId());
            UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, data.getGANInterstitialAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, data.getGANBannerAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, data.getGANRewarededAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, data.getGANNativeAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_BANNER, data.getGANNativeBanner());

        }
        // APPNEXT_ID is also written in the third block. When the second and third flags are both
        // on, the later write wins.
        if (UtilSharePref.getBoolean(UtilSharePref.FB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.APPNEXT_ID, data.getFBId());
            UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, data.getFBInterstitialAds());
            UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, data.getFBBannerAds());
            UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, data.getFBNativeBanner());
            UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, data.getFBNativeAds());
            UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, data.getFBRewarededAds());

        }
        if (UtilSharePref.getBoolean(UtilSharePref.INMOBI_STATUS)) {
            UtilSharePref.setString(UtilSharePref.INMOBI_BANNER, data.getMOBannerAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_RECT_BANNER, data.getMORewarededAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_NATIVE, data.getMONativeAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_INTERSTITIAL, data.getMOInterstitialAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_APP_OPEN, data.getMONativeBanner());
            UtilSharePref.setString(UtilSharePref.IORNSOURCE_ID, data.getMORewarededAds());
            UtilSharePref.setString(UtilSharePref.APPNEXT_ID, data.getMOId());

        }

    }
    /**
     * Returns whether PackageManager knows the package. Only NameNotFoundException is turned into
     * false. Any other exception reaches the caller, and the card methods wrap the call in their
     * own try for that reason.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    /**
     * Shows every cached entry in a horizontal RecyclerView through CustomAdsAdapter, replacing
     * what view held before. A status of "0" returns first. A JSON parse error, which an empty
     * cache also causes, is only printed, and the empty check below then stops the work. The cast
     * needs an Activity. Any other Context throws, and the catch below handles it.
     */
    public static void loadOfferHorizontalAds(final Context context, final ViewGroup view){



        LogM.d("CUSTOMADS","::OFFER");
        String jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS","::OFFER"+jsonResult);
        jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS","::OFFER"+jsonResult);
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            if (jsonObject.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(jsonResult)){
            try{
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                final View customLayout = inflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson=new Gson();
                AdSettingsResponce responseModel = gson.fromJson(jsonResult,AdSettingsResponce.class);
                // This check runs before removeAllViews, so an empty list hides the container but
                // keeps its old children.
                if(responseModel.getData().getCustomAdsAppList().size()<1){
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata",""+responseModel.getStatus()+" :: "+responseModel.getData().getCustomAdsAppList().size());
                view.setVisibility(View.VISIBLE);
                RecyclerView sponserRecycler=customLayout.findViewById(R.id.sponserRecycler);
                // Clearing first means repeated calls replace the list instead of stacking copies.
                view.removeAllViews();
                sponserRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                final CustomAdsAdapter customAdsAdapter=new CustomAdsAdapter(responseModel.getData().getCustomAdsAppList(),context);
                // The adapter's app id is a static value, set before the adapter is attached. A
                // later call from either list method overwrites it for every adapter.
                CustomAdsAdapter.setAppIdMain(""+responseModel.getData().getAppId());
                sponserRecycler.setAdapter(customAdsAdapter);
                view.addView(customLayout);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Works like loadOfferHorizontalAds with the same layout, but with no status check. A payload
     * whose status is "0" still builds the list if it has entries.
     */
    public static void loadOfferBanner(final Context context, final ViewGroup view){



        LogM.d("CUSTOMADS","::OFFER");
        String jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS","::OFFER"+jsonResult);
        LogM.e("SPONSER", " Ads=loadOfferBanner>");
        if(!TextUtils.isEmpty(jsonResult)){
            try{
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                final View customLayout = inflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson=new Gson();
                AdSettingsResponce responseModel = gson.fromJson(jsonResult,AdSettingsResponce.class);
                if(responseModel.getData().getCustomAdsAppList().size()<1){
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata",""+responseModel.getStatus()+" :: "+responseModel.getData().getCustomAdsAppList().size());
                view.setVisibility(View.VISIBLE);
                view.removeAllViews();
                RecyclerView sponserRecycler=customLayout.findViewById(R.id.sponserRecycler);
                sponserRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                final CustomAdsAdapter customAdsAdapter=new CustomAdsAdapter(responseModel.getData().getCustomAdsAppList(),context);
                CustomAdsAdapter.setAppIdMain(""+responseModel.getData().getAppId());
                sponserRecycler.setAdapter(customAdsAdapter);

                view.addView(customLayout);


            }
            catch (Exception e){
                e.printStackTrace();

            }
        }
    }
    /**
     * Opens CustomAdsFullScreenActivity only when the parsed status is exactly "1". "0" returns
     * early, and any other value or an empty cache does nothing. setFlags replaces all intent
     * flags with the single one given. Any exception, including a null status from Gson, is
     * printed by the outer catch.
     */
    public static void loadFullScreenAds(final Context context){
        LogM.e("FULLSCREEN"," DIALOG SHOW");
        try{
            String jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
            LogM.d("CUSTOMADS","::OFFER"+jsonResult);


            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                if(jsonObject.getString("status").equals("0")){
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(jsonResult)){
                Gson gson=new Gson();
                AdSettingsResponce responseModel = gson.fromJson(jsonResult,AdSettingsResponce.class);
                if(responseModel.getStatus().equals("1")) {
                    Intent in = new Intent(context, CustomAdsFullScreenActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(in);
                }
            }
            else {
                LogM.e("FULLSCREEN"," NOT LOADED");

            }


        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Follows the card flow of loadNativeAds with the custom_banner_ads_1 layout. It shows only
     * the icon, name and action label, with no banner or blurred background. Existing children of
     * view are kept.
     */
    public static void loadBannerAds(final Activity context, final ViewGroup view){
        LogM.d("CUSTOMADS", "::loadNativeAds");

        String jsonResult = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::loadNativeAds" + jsonResult);

        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                LayoutInflater inflater = context.getLayoutInflater();
                final View customLayout = inflater.inflate(R.layout.custom_banner_ads_1, null);
                Gson gson = new Gson();
                final AdSettingsResponce responseModel = gson.fromJson(jsonResult, AdSettingsResponce.class);
                if (responseModel.getData().getCustomAdsAppList().size() < 1) {
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", "" + responseModel.getStatus() + " :: " + responseModel.getData().getCustomAdsAppList().size());


                final ImageView iv_app_icon = customLayout.findViewById(R.id.appinstall_app_icon);
                final TextView tv_AppName = customLayout.findViewById(R.id.app_title);

                final TextView tv_ACTION = customLayout.findViewById(R.id.install_txt);


                Random r = new Random();
                // The same random pick as in loadNativeAds, which the empty-list check above keeps
                // away from nextInt(0).
                int imgIndex = r.nextInt(responseModel.getData().getCustomAdsAppList().size());
                final AdSettingsResponce.CustomAdsAppListItem item = responseModel.getData().getCustomAdsAppList().get(imgIndex);
                String iconURl = APICall.BASEURLADS + item.getAppIcon();

                Glide.with(context).load(iconURl).into(iv_app_icon);
                tv_AppName.setText(item.getAppName());

                tv_AppName.hasFocusable();
                tv_AppName.setSelected(true);
                if (item.getApp_type().toLowerCase().equals("web")) {
                    tv_ACTION.setText(WEB);
                } else
                    tv_ACTION.setText(ANDROID);

                try {
                    if (appInstalledOrNot(context, item.getAppPackage())) {
                        tv_ACTION.setText(ANDROID_ENGAGAUGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.addView(customLayout);
                view.setVisibility(View.VISIBLE);

                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add Hit
                        setHitCount("" + responseModel.getData().getAppId(), "" + item.getAppId());
                        if (tv_ACTION.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                            context.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                            context.startActivity(browserIntent);
                        }
                    }
                };
                tv_AppName.setOnClickListener(onClickListener);

                tv_ACTION.setOnClickListener(onClickListener);

                iv_app_icon.setOnClickListener(onClickListener);
                view.setOnClickListener(onClickListener);

                view.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Matches loadBannerAds step for step with the same layout. Only the log text differs.
     */
    public static void loadShortBannerAds(final Activity context, final ViewGroup view){
        LogM.d("CUSTOMADS","::loadShortBannerAds");

        String jsonResult=UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS","::loadShortBannerAds"+jsonResult);

        if(!TextUtils.isEmpty(jsonResult)){
            try{
                LayoutInflater inflater = context.getLayoutInflater();
                final View customLayout = inflater.inflate(R.layout.custom_banner_ads_1, null);
                Gson gson=new Gson();
                final AdSettingsResponce responseModel = gson.fromJson(jsonResult,AdSettingsResponce.class);
                if(responseModel.getData().getCustomAdsAppList().size()<1){
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata","loadShortBannerAds"+responseModel.getStatus()+" :: "+responseModel.getData().getCustomAdsAppList().size());


                final ImageView iv_app_icon=customLayout.findViewById(R.id.appinstall_app_icon);
                final TextView tv_AppName=customLayout.findViewById(R.id.app_title);

                final TextView tv_ACTION=customLayout.findViewById(R.id.install_txt);


                Random r=new Random();
                int imgIndex=r.nextInt(responseModel.getData().getCustomAdsAppList().size());
                final AdSettingsResponce.CustomAdsAppListItem item=responseModel.getData().getCustomAdsAppList().get(imgIndex);
                String iconURl=APICall.BASEURLADS+item.getAppIcon();

                Glide.with(context).load(iconURl).into(iv_app_icon);
                tv_AppName.setText(item.getAppName());

                tv_AppName.hasFocusable();
                tv_AppName.setSelected(true);
                if(item.getApp_type().toLowerCase().equals("web")){
                    tv_ACTION.setText(WEB);
                }else
                    tv_ACTION.setText(ANDROID);

                try {
                    if (appInstalledOrNot(context, item.getAppPackage())) {
                        tv_ACTION.setText(ANDROID_ENGAGAUGE);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                view.addView(customLayout);
                view.setVisibility(View.VISIBLE);

                OnClickListener onClickListener=new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add Hit
                        setHitCount(""+responseModel.getData().getAppId(),""+item.getAppId());
                        if(tv_ACTION.getText().equals(ANDROID_ENGAGAUGE)){
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                            context.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
                        }else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                            context.startActivity(browserIntent);
                        }
                    }
                };
                tv_AppName.setOnClickListener(onClickListener);

                tv_ACTION.setOnClickListener(onClickListener);

                iv_app_icon.setOnClickListener(onClickListener);
                view.setOnClickListener(onClickListener);

                view.setVisibility(View.VISIBLE);


            }
            catch (Exception e){
                e.printStackTrace();

            }
        }
    }

    /**
     * Posts {"app_id": app_From, "request_id": app_To} as JSON without waiting for the result.
     * Both callbacks only log, so a failed report is neither retried nor shown to the caller, and
     * the click's navigation goes ahead either way.
     */
    public static void setHitCount(String app_From,String app_To){
        RequestBody requestBody =null;
        JSONObject request=new JSONObject();
        try {
            request.put("app_id",app_From);
            request.put("request_id",app_To);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the OkHttp 3 create overload that takes the media type first, with the request
        // serialized as a UTF-8 JSON string.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString());
        Log.e("request", "::" + requestBody.toString());

        APICall.callAdssettingApiServices().setHitApp(requestBody).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Add Hit
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Opens the stored APP_LINK in a viewer. A null link, or no app able to handle the URI,
     * throws. The catch prints the error and nothing opens.
     */
    public static void checkAppUpdate(Context context){
        try{
            String updateUrls=UtilSharePref.getString(UtilSharePref.APP_LINK);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrls));
            context.startActivity(browserIntent);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The dialog cannot be cancelled, so back presses and outside taps leave it open; only the
     * close image and the cancel button dismiss it. The update button opens the link but leaves
     * the dialog showing.
     */
    public static void showVersionUpdateDailog(final Context context){
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dailog_app_update);
        Button cancelButton=dialog.findViewById(R.id.cancel_button);
        ImageView closeImage=dialog.findViewById(R.id.close_img);
        TextView appDetails=dialog.findViewById(R.id.app_details_txt);
        Button updateButton=dialog.findViewById(R.id.update_bttn);
        String description="Dear Users, \n"+context.getString(R.string.app_name)+" Added Some more words in daily Uses !!";
        appDetails.setText(description);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        updateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAppUpdate(context);
            }
        });
        dialog.show();
    }

    /**
     * Shows the update dialog only when the stored APP_VERSION is greater than 46. For example,
     * "47" shows it, while "46", which setAdsPreferences stores, does not. Empty or "null" makes
     * parseInt throw, and no dialog appears.
     */
    public static void checkVersionCode(Context context){

        String jsonResult=UtilSharePref.getString(UtilSharePref.APP_VERSION);
        try{
            LogM.d("check_version",""+jsonResult+"::"+46+" :: "+(46<Integer.parseInt(jsonResult)));
            if(46<Integer.parseInt(jsonResult)){
                showVersionUpdateDailog(context);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Reports a VPN when an interface name contains "tun", "ppp" or "pptp". vpnName is updated
     * only for interfaces that are up, and the check runs on the latest such name. A
     * SocketException is printed and gives false.
     */
    public static boolean checkVPN() {
        boolean vpnInUse = false;
        try {
            String vpnName = "";
            List<NetworkInterface> networkList = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : networkList) {

                if (networkInterface.isUp())
                    vpnName = networkInterface.getName();

                if (vpnName.contains("tun") || vpnName.contains("ppp") || vpnName.contains("pptp")) {
                    vpnInUse = true;
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return vpnInUse;
    }

    // True only when a network is connected and no VPN interface is up
    public static  boolean checkInternetVPNConnectionDailog(Context context){
        if (isConnectingToInternet(context)&&(checkVPN()))
            return false;
        else if(!isConnectingToInternet(context))
            return false;
        else
            return true;

    }

  /**
   * Returns true at the first network entry of any type whose state is CONNECTED. A missing
   * service or a null array gives false. getAllNetworkInfo lists every known network, not only the
   * active one.
   */
  public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }

            }
        }
        return false;
    }
    /**
     * Returns as soon as the request is queued. A loader called before the callback runs still
     * sees the previously cached payload. Without a network, or with a VPN up, the no-internet
     * dialog is shown and nothing is requested. An exception while building the request is caught
     * by the outer catch.
     */
    public static void loadAdsSettings(final Context context){
        try{
            LogM.d("APICALL","API CALL START SUCCESSFULLY");
            if(checkInternetVPNConnectionDailog(context)){
                    RequestBody requestBody =null;
                    JSONObject request=new JSONObject();
                    request.put("package",APPLICATION_ID);
                    request.put("publisher_id",PUBLISHER_ID);
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.toString());
                    APICall.callAdssettingApiServices().setAdsSetting(requestBody).enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            try{
                                // A non-success response has a null body, so this line throws. The
                                // second try then throws as well, which clears the cache and
                                // writes the defaults.
                                LogM.d("APICALL","::"+response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // This return leaves onResponse entirely, skipping the second try
                                // too. The earlier cache and preferences stay as they were when
                                // the server answers with status "0".
                                if(jsonObject.getString("status").equals("0")){
                                    return;
                                }
                                UtilSharePref.setString(UtilSharePref.SPONSERVALUE,response.body().toString());
                                Log.e("CUSTOMADS SPONSERVALUE", "native ads---"+response.body().toString());
                                setModelToPrefValue();
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            // Stored again after the first attempt; on failure fall back to the local defaults
                            try{
                                UtilSharePref.setString(UtilSharePref.SPONSERVALUE,response.body().toString());
                                Log.e("CUSTOMADS After SPONSER", "native ads---"+response.body().toString());
                                setModelToPrefValue();
                            }
                            catch (Exception e2){
                                e2.printStackTrace();
                                UtilSharePref.setString(UtilSharePref.SPONSERVALUE,"");
                                setAdsPreferences();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            Log.d("response",""+t.getLocalizedMessage());

                            // Clearing the cache makes the card and list methods show nothing.
                            // Unit IDs and flags come from the local defaults instead.
                            UtilSharePref.setString(UtilSharePref.SPONSERVALUE,"");
                            setAdsPreferences();

                        }
                    });

                    // Runs right after enqueue, before any response has arrived.
                    LogM.e("request",request.toString());


            }
            else {
                showInternetConnectionDailog(context);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Enables all three networks and sets COUNT to 7. It fills the unit IDs from string resources
     * and AppConstants, and fixed links and a version. APP_VERSION "46" equals the threshold in
     * checkVersionCode, so the update dialog stays hidden. UrduTranslatorApp.instance must already
     * be set, or every getString call here throws.
     */
    public static void setAdsPreferences(){
        LogM.d("data","Entry");

        UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, true);
        UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, true);
        UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, true);

        UtilSharePref.setInt(UtilSharePref.COUNT, 7);

        UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, UrduTranslatorApp.instance.getString(R.string.ADMOB_BANNER_ID));
        UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, UrduTranslatorApp.instance.getString(R.string.ADMOB_REWORDED_ID));
        UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, UrduTranslatorApp.instance.getString(R.string.ADMOB_NATIVE_ID));
        UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_BANNER, UrduTranslatorApp.instance.getString(R.string.ADMOB_NATIVE_ID));
        UtilSharePref.setString(UtilSharePref.ADMOB_APP_OPEN, UrduTranslatorApp.instance.getString(R.string.ADMOB_APP_OPEN));
        UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, UrduTranslatorApp.instance.getString(R.string.ADMOB_INTERSTITIAL));

        UtilSharePref.setString(UtilSharePref.FB_ID, AppConstants.facebookInterstitialPlacement);
        UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, AppConstants.facebookRewardedPlacement);
        UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, AppConstants.facebookNativePlacement);
        UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, AppConstants.facebookBannerPlacementA);
        UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, AppConstants.facebookSplashPlacement);
        UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, AppConstants.facebookAppOpenPlacement);
        UtilSharePref.setString(UtilSharePref.FB_NATIVE_INTER, AppConstants.facebookAppOpenPlacement);

        UtilSharePref.setString(UtilSharePref.APPNEXT_ID, AppConstants.mediationAppKey);
        UtilSharePref.setString(UtilSharePref.IORNSOURCE_ID, "YOUR_IRONSOURCE_APP_KEY");

        UtilSharePref.setString(UtilSharePref.MORE_APP, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        UtilSharePref.setString(UtilSharePref.APP_VERSION, "46");
        UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY, "https://privacy.example/privacy-policy.html");
        UtilSharePref.setString(UtilSharePref.APPNAME, AppConstants.appVersionName);
        UtilSharePref.setString(UtilSharePref.APP_LINK, "https://play.google.com/store/apps/details?id=com.ac.englishtourdutraslator");


    }
/**
 * The dialog cannot be cancelled and is closed only by its buttons or the close image. None of
 * them call loadAdsSettings again, so the settings are fetched only on a later call.
 */
public static void showInternetConnectionDailog(final Context context){
    final Dialog dialog=new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.custom_no_internet_found_dialog);
    LogM.e("DAILOG","INTERNET CONNECTION");
    Button cancelButton=dialog.findViewById(R.id.cancel_button);
    ImageView closeImage=dialog.findViewById(R.id.close_img);
    TextView appDetails=dialog.findViewById(R.id.app_details_txt);
    Button updateButton=dialog.findViewById(R.id.update_bttn);
    closeImage.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    });
    cancelButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    });
    updateButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            // The connection is checked again at tap time. Wireless settings open only if there is
            // still no network, or a VPN is up.
            if(!checkInternetVPNConnectionDailog(context)){
                Intent dialogIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                context.startActivity(dialogIntent);
            }
        }
    });
    dialog.show();

}
}
