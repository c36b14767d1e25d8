/*
 * Shows each house-ad app from the settings reply as a card with an icon, a name and an action
 * label. Icons load through Glide from the ad server's base URL plus the item's icon path. A click
 * sends a hit carrying this app's id and the tapped app's id, then launches the installed app or,
 * failing that, opens its link.
 */
package com.ac.englishtourdutraslator.customads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtourdutraslator.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** The sponsor list: one compact card per house-ad app; a click posts a hit and opens the app or its link. */
public class CustomAdsAdapter extends RecyclerView.Adapter<CustomAdsAdapter.AppHolder> {

    /**
     * Static, so one value serves every adapter instance; it stays the empty string until
     * setAppIdMain is called.
     */
    private static String appIdMain = "";
    private final List<AdSettingsResponce.CustomAdsAppListItem> apps;
    private final Context context;

    public CustomAdsAdapter(List<AdSettingsResponce.CustomAdsAppListItem> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    /** The id of this app on the ad server, sent as the source of every hit. */
    public static void setAppIdMain(String appId) {
        appIdMain = appId;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.custom_banner_ads_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        AdSettingsResponce.CustomAdsAppListItem item = apps.get(position);
        Glide.with(context).load(APICall.BASEURLADS + item.getAppIcon()).into(holder.icon);
        holder.name.setText(item.getAppName());
        // Picks the label: an installed app shows ANDROID_ENGAGAUGE. Otherwise an app_type of
        // "web", in any case, shows WEB, and anything else, null included, shows ANDROID.
        boolean installed = CustomAdsClass.appInstalledOrNot(context, item.getAppPackage());
        holder.action.setText(installed ? CustomAdsClass.ANDROID_ENGAGAUGE
                : "web".equalsIgnoreCase(item.getApp_type()) ? CustomAdsClass.WEB : CustomAdsClass.ANDROID);
        holder.itemView.setOnClickListener(v -> {
            CustomAdsClass.setHitCount(appIdMain, "" + item.getAppId());
            // Decided again at click time, so the target follows the current install state rather
            // than the label set at bind time. A null launch intent means the package is absent or
            // has nothing launchable.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
            context.startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, action;

        AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.appinstall_app_icon);
            name = view.findViewById(R.id.app_title);
            action = view.findViewById(R.id.install_txt);
        }
    }
}
