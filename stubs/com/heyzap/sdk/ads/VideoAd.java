// Stand-in for Heyzap's VideoAd: shows nothing.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class VideoAd {
    public static void display(Activity activity) {
    }
}
