// Stand-in for Google Play services on the device (a device service Robolectric lacks): a
// Robolectric shadow that reports Play services as present, so FirebaseUtil.registerFCM goes on to
// start Firebase, Crashlytics and messaging as it does on a phone. Registered in robolectric.properties.
package com.altarel.hdm.stub;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGooglePlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
