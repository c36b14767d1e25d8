package com.ac.englishtourdutraslator.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Fetches the remote config and activates it at start. */
public class FirebaseConfigManager {

    public void fetchAndActivate() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(task -> DebugLogger.log("Remote config activated : "
                        + (task.isSuccessful() && Boolean.TRUE.equals(task.getResult()))));
    }
}
