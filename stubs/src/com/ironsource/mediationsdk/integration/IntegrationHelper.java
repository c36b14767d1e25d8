/* Stand-in for the IronSource mediation SDK, which no registry here serves: no interstitial is ever ready. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: nothing to validate");
    }
}
