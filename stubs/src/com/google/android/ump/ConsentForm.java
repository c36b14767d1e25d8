/* Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves: consent is not required and ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
