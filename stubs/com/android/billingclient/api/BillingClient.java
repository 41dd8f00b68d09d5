// Stand-in for the Play Billing Library, whose store can't be reached here. Its store, kept in a
// preferences file, sells nothing, so every purchase is answered unpaid, unless a test's own call
// to sell() puts a product on sale. A bought product is owned until its purchase is consumed.
// Like the real client it answers later, on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private final SharedPreferences store;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.store = store(context);
        this.listener = listener;
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_store", Context.MODE_PRIVATE);
    }

    /** Puts a product on sale at the given price: only a test's own call does this. */
    public static void sell(Context context, String sku, String price) {
        store(context).edit().putString("price:" + sku, price).commit();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * This stub always connects at once with OK and never calls onBillingServiceDisconnected,
     * unlike the real client, which binds to the Play Store service and can fail or be
     * disconnected.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(new Runnable() {
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        main.post(new Runnable() {
            public void run() {
                List<SkuDetails> details = new ArrayList<>();
                for (String sku : params.skus) {
                    String price = store.getString("price:" + sku, null);
                    if (price != null) {
                        details.add(new SkuDetails(sku, price));
                    }
                }
                detailsListener.onSkuDetailsResponse(BillingResponse.OK, details);
            }
        });
    }

    /**
     * The activity is ignored and no purchase screen is shown, whereas the real client opens
     * Google Play's purchase dialog over it; here the answer comes straight from the stored price
     * and ownership.
     */
    public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
        main.post(new Runnable() {
            public void run() {
                if (!store.contains("price:" + params.sku)) {
                    listener.onPurchasesUpdated(BillingResponse.ITEM_UNAVAILABLE, null);
                } else if (store.contains("owned:" + params.sku)) {
                    listener.onPurchasesUpdated(BillingResponse.ITEM_ALREADY_OWNED, null);
                } else {
                    String token = UUID.randomUUID().toString();
                    store.edit().putString("owned:" + params.sku, token).commit();
                    listener.onPurchasesUpdated(BillingResponse.OK,
                            Collections.singletonList(new Purchase(params.sku, token)));
                }
            }
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        main.post(new Runnable() {
            public void run() {
                for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                    if (purchaseToken.equals(entry.getValue())) {
                        store.edit().remove(entry.getKey()).commit();
                    }
                }
                consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken);
            }
        });
    }
}
