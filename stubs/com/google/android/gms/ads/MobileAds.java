// Stand-in for the Google Mobile Ads SDK's entry point, which can't run here: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /** How long an ad's load takes to answer, as a network round trip would. */
    public static final long LOAD_MILLIS = 1000;

    /**
     * Answers an ad's load after LOAD_MILLIS, on the main looper: loaded while the device is
     * online, failed with a network error when it is not.
     */
    public static void load(final Context context, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                (network != null && network.isConnected() ? loaded : failed).run();
            }
        }, LOAD_MILLIS);
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
