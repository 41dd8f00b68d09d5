/*
 * Runs the shop screen, where the player gains hint credits in three ways: watching a rewarded
 * video ad, one-time social actions (liking the Facebook page, following on Instagram, sharing the
 * app), and buying consumable gem packs through Play Billing. onCreate binds the views, hides
 * social offers already claimed, prepares the ad object, staggers the shimmer animations and
 * connects the billing client, which fills the price labels once setup succeeds. Every reward path
 * ends in updateHints, which adds to the hint total kept by LocalStorageManager, and most paths
 * then close the screen through goBack. Purchases return through onPurchasesUpdated, which credits
 * hints by product id and then consumes the purchase.
 */
package com.valrovex.justriddles;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own rewarded-ad listener and purchase listener, so ad and billing results arrive as
 * callbacks on this activity rather than as return values.
 */
public class ShopActivity extends AppCompatActivity implements RewardedVideoAdListener, PurchasesUpdatedListener {

    //Bundle
    private Bundle bundle;

    //Page Id and Url for Facebook
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
    /**
     * Web address returned by getFacebookPageURL when the Facebook app is missing or disabled.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplestudio";

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    //Rewarded Video Ad
    private RewardedVideoAd mRewardedVideoAd;

    //Billing
    private BillingClient mBillingClient;

    //Local Storage
    LocalStorageManager localStorageManager;

    //Error View Elements
    LinearLayout loadingView;
    LinearLayout shop_view;
    private AVLoadingIndicatorView avi;
    ImageView close_error;
    TextView loading_text1;
    TextView loading_text2;
    TextView error_text;
    LinearLayout error_view;

    //Shop Elements
    ImageView close_shop;
    TextView shop_heading_text;
    TextView free_hints_video_text;
    Button free_hints_video;
    LinearLayout free_likeus_layout;
    TextView free_likeus_text;
    TextView free_likeus_text2;
    Button free_hints_likeus;
    LinearLayout free_insta_layout;
    TextView free_insta_text;
    TextView free_insta_text2;
    Button free_hints_insta;
    LinearLayout free_share_layout;
    TextView free_hints_share_text;
    TextView free_hints_share_text2;
    Button free_hints_share;
    TextView buy_title_1;
    TextView buy_value_1;
    TextView buy_price_1;
    TextView buy_title_2;
    TextView buy_value_2;
    TextView buy_price_2;
    TextView buy_title_3;
    TextView buy_value_3;
    TextView buy_price_3;
    TextView buy_title_4;
    TextView buy_value_4;
    TextView buy_price_4;

    //Fonts
    Typeface custom_font;
    Typeface custom_font_bold;

    /**
     * Set by each buy button to the gem count of the tapped pack; the hints actually credited come
     * from getHintsForSku, based on the purchased product id.
     */
    int purchaseCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be inflated before setupView, because every findViewById there depends
        // on it.
        setContentView(R.layout.activity_shop);

        //Setting Fonts
        custom_font  = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        // Both fonts are loaded here because setupView applies them straight away; loading them
        // later would pass null typefaces.
        custom_font_bold  = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");

        //Obtain Firebase analytics instance and create Bundle
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();

        //Initialize local storage manager
        localStorageManager = new LocalStorageManager(getApplicationContext());

        //Set View
        setupView();
        // Runs after setupView because it reads layout fields that setupView assigns; calling it
        // earlier would throw a NullPointerException.
        setupFreeOptions();

        //Initialize Rewarded Video Ads
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before any load is requested, so onRewardedVideoAdLoaded and
        // onRewardedVideoAdFailedToLoad can always reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        //Set Shimmer Initial
        setShimmerInit();

        //Setting Up Billing Client
        mBillingClient = BillingClient.newBuilder(this).setListener(this).build();
        // The connection is asynchronous; prices are requested only from inside this callback,
        // once the client is ready.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // On any non-OK setup code the price labels keep the text from the layout, and buy
                // taps still call launchBillingFlow.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    //Setup the prices
                    getPrices();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * A stored value of 1 means the offer was claimed. The Instagram offer stays hidden until the
     * Facebook like is claimed: like=0 shows only like; like=1, insta=0 shows only Instagram; both
     * 1 hides both. The share offer does not depend on the others.
     */
    private void setupFreeOptions()
    {
        if(localStorageManager.getFreeHintLikeusInt() == 1)
        {
            free_likeus_layout.setVisibility(View.GONE);
            if(localStorageManager.getFreeHintInstaInt() == 1)
            {
                free_insta_layout.setVisibility(View.GONE);
            }
        }
        else
        {
            free_insta_layout.setVisibility(View.GONE);
        }

        if(localStorageManager.getFreeHintShareInt() == 1)
        {
            free_share_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view, applies the custom font and wires each click handler; the error and
     * loading panels bound at the end are used later by the ad flow.
     */
    private void setupView()
    {
        //Set shop view
        shop_view = (LinearLayout) findViewById(R.id.shop_view);

        //Set Close Shop
        close_shop = (ImageView) findViewById(R.id.close_shop);
        close_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon leaves the shop without granting anything.
                goBack();
            }
        });

        //Set Heading
        shop_heading_text = (TextView) findViewById(R.id.shop_heading_text);
        shop_heading_text.setTypeface(custom_font);

        //Set Watch video for free hints
        free_hints_video_text = (TextView) findViewById(R.id.free_hints_video_text);
        free_hints_video_text.setTypeface(custom_font);
        free_hints_video = (Button) findViewById(R.id.free_hints_video);
        // Logs the tap and starts loading an ad; the ad is shown later, from
        // onRewardedVideoAdLoaded, not from here.
        free_hints_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Firebase
                logFirebase("fhVideo");

                //Load and show video ad
                startLoadingForAd();
            }
        });

        //Like us on FB
        free_likeus_layout = (LinearLayout) findViewById(R.id.free_likeus_layout);
        free_likeus_text = (TextView) findViewById(R.id.free_likeus_text);
        free_likeus_text.setTypeface(custom_font);
        free_likeus_text2 = (TextView) findViewById(R.id.free_likeus_text2);
        free_likeus_text2.setTypeface(custom_font);

        free_hints_likeus = (Button) findViewById(R.id.free_hints_likeus);
        free_hints_likeus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Open Facebook
                openFbPage();
                // Disabling the button stops repeat taps during the 5-second wait from scheduling
                // extra 15-hint grants.
                view.setEnabled(false);

                final Handler handler = new Handler();
                // After 5000 ms on the main thread the like is treated as done: 15 hints are
                // added, the flag is saved, and the shop closes. This runs even if openFbPage
                // could not start any activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Firebase
                        logFirebase("fhLikeUs");

                        int hints = 15;
                        updateHints(hints);
                        localStorageManager.setFreeHintLikeusInt(1);
                        free_likeus_layout.setVisibility(View.GONE);
                        // Claiming the like unlocks the Instagram offer, the same chain that
                        // setupFreeOptions applies when the screen opens.
                        if(localStorageManager.getFreeHintInstaInt() == 0)
                        {
                            free_insta_layout.setVisibility(View.VISIBLE);
                        }
                        goBack();
                    }
                }, 5000);
            }
        });

        //Follow us on Instagram
        free_insta_layout = (LinearLayout) findViewById(R.id.free_insta_layout);
        free_insta_text = (TextView) findViewById(R.id.free_insta_text);
        free_insta_text.setTypeface(custom_font);
        free_insta_text2 = (TextView) findViewById(R.id.free_insta_text2);
        free_insta_text2.setTypeface(custom_font);

        free_hints_insta = (Button) findViewById(R.id.free_hints_insta);
        free_hints_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Open Instagram
                if (!openInsta()) {
                    return;
                }
                view.setEnabled(false);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Firebase
                        logFirebase("fhInsta");

                        int hints = 15;
                        updateHints(hints);
                        localStorageManager.setFreeHintInstaInt(1);
                        free_insta_layout.setVisibility(View.GONE);
                        goBack();
                    }
                }, 5000);
            }
        });

        //Share with friends
        free_share_layout = (LinearLayout) findViewById(R.id.free_share_layout);
        free_hints_share_text = (TextView) findViewById(R.id.free_hints_share_text);
        free_hints_share_text.setTypeface(custom_font);
        free_hints_share_text2 = (TextView) findViewById(R.id.free_hints_share_text2);
        free_hints_share_text2.setTypeface(custom_font);

        free_hints_share = (Button) findViewById(R.id.free_hints_share);
        free_hints_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Share is Caring
                freeHintShare();
                // As with the like button, disabling it stops duplicate delayed grants;
                // freeHintShare swallows its own errors, so this point is always reached.
                view.setEnabled(false);

                final Handler handler = new Handler();
                // After 5000 ms, 15 hints are credited, the share flag is saved so
                // setupFreeOptions hides this offer from now on, and the shop closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Firebase
                        logFirebase("fhShare");

                        int hints = 15;
                        updateHints(hints);
                        localStorageManager.setFreeHintShareInt(1);
                        free_share_layout.setVisibility(View.GONE);
                        goBack();
                    }
                }, 5000);
            }
        });

        //Inapp Purchases
        buy_title_1 = (TextView) findViewById(R.id.buy_title_1);
        buy_title_1.setTypeface(custom_font);
        buy_value_1 = (TextView) findViewById(R.id.buy_value_1);
        buy_value_1.setTypeface(custom_font);
        buy_price_1 = (TextView) findViewById(R.id.buy_price_1);
        buy_price_1.setTypeface(custom_font);
        buy_price_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Firebase
                logFirebase("pieOfGems");

                // The product ids passed to startBillingFlow must match the ones in getPrices and
                // getHintsForSku, or the price label stays blank or the purchase credits 0 hints.
                purchaseCode = 40;
                startBillingFlow("gems40");
            }
        });

        buy_title_2 = (TextView) findViewById(R.id.buy_title_2);
        buy_title_2.setTypeface(custom_font);
        buy_value_2 = (TextView) findViewById(R.id.buy_value_2);
        buy_value_2.setTypeface(custom_font);
        buy_price_2 = (TextView) findViewById(R.id.buy_price_2);
        buy_price_2.setTypeface(custom_font);
        buy_price_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Firebase
                logFirebase("sackOfGems");

                purchaseCode = 120;
                startBillingFlow("gems120");
            }
        });

        buy_title_3 = (TextView) findViewById(R.id.buy_title_3);
        buy_title_3.setTypeface(custom_font);
        buy_value_3 = (TextView) findViewById(R.id.buy_value_3);
        buy_value_3.setTypeface(custom_font);
        buy_price_3 = (TextView) findViewById(R.id.buy_price_3);
        buy_price_3.setTypeface(custom_font);
        buy_price_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Firebase
                logFirebase("bagOfGems");

                purchaseCode = 250;
                startBillingFlow("gems250");
            }
        });

        buy_title_4 = (TextView) findViewById(R.id.buy_title_4);
        buy_title_4.setTypeface(custom_font);
        buy_value_4 = (TextView) findViewById(R.id.buy_value_4);
        buy_value_4.setTypeface(custom_font);
        buy_price_4 = (TextView) findViewById(R.id.buy_price_4);
        buy_price_4.setTypeface(custom_font);
        buy_price_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Firebase
                logFirebase("boxOfGems");

                purchaseCode = 550;
                startBillingFlow("gems550");
            }
        });

        //Set Main loader
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);

        //Set Error View
        error_view = (LinearLayout) findViewById(R.id.errorSign);
        error_text = (TextView) findViewById(R.id.error_text);
        error_text.setTypeface(custom_font);
        close_error = (ImageView) findViewById(R.id.close_error);
        // Hides only the error panel; the user stays in the shop.
        close_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_view.setVisibility(View.GONE);
            }
        });

        //Set Loading Sign
        loadingView = (LinearLayout) findViewById(R.id.loadingSign);
        loading_text1 = (TextView) findViewById(R.id.loading_text1);
        loading_text1.setTypeface(custom_font);
        loading_text2 = (TextView) findViewById(R.id.loading_text2);
        loading_text2.setTypeface(custom_font);
    }

    /**
     * Starts the four shimmer containers one after another at 0, 1500, 3000 and 4500 ms, so the
     * pack cards shimmer in turn instead of together.
     */
    private void setShimmerInit()
    {
        setShimmer((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container1));
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShimmer((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container2));
            }
        }, 1500);
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShimmer((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container3));
            }
        }, 3000);
        final Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShimmer((ShimmerFrameLayout) findViewById(R.id.shimmer_view_container4));
            }
        }, 4500);
    }

    /**
     * Each sweep lasts 2000 ms, and the content stays at 70% opacity between highlights.
     */
    private void setShimmer(ShimmerFrameLayout container)
    {
        container.setDuration(2000);
        container.setBaseAlpha(0.7f);
        container.startShimmerAnimation();
    }

    /**
     * Calls the superclass back handling directly, so any onBackPressed override in this class is
     * bypassed and the activity just finishes.
     */
    private void goBack() {
        super.onBackPressed();
    }

    /**
     * Reads the stored total, adds the amount and writes it back, for example 20 stored plus a
     * 40-gem pack gives 60. Zero is skipped, which covers unknown product ids, for which
     * getHintsForSku returns 0.
     */
    void updateHints(int hints)
    {
        if(hints == 0)
        {
            return;
        }

        int prev = localStorageManager.getHintsInt();
        localStorageManager.setHintsInt(prev+hints);
    }

    //Rewarded video Ad

    //Load Rewarded Video
    private void loadRewardedVideoAd() {
        // Loading is asynchronous; the outcome arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    private void showVideoAd()
    {
        // If no ad is loaded yet, nothing is shown and no error is reported.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * The reward is a fixed 10 hints whatever amount the ad network reports in the reward item;
     * the shop then closes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Reward the user.
        int hints = 10;
        updateHints(hints);
        goBack();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    /**
     * The spinner is hidden before the error panel appears so the two do not overlap.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        stopLoadingForAd();
        handleRewardedVideoError(errorCode);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown first and the spinner hidden afterwards; the spinner would otherwise
        // stay visible behind the returning shop.
        showVideoAd();
        stopLoadingForAd();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * The load request goes out first and the spinner is shown right after; both ad callbacks end
     * by calling stopLoadingForAd.
     */
    private void startLoadingForAd()
    {
        loadRewardedVideoAd();
        loadingView.setVisibility(View.VISIBLE);
        avi.show();
    }

    private void stopLoadingForAd()
    {
        avi.hide();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Turns a failed-load code into a message: 3 shows the out-of-ads text, 2 shows the
     * no-connection text, and any other value shows the generic internal error.
     */
    private void handleRewardedVideoError(int errorCode)
    {
        if(errorCode == 3)
        {
            error_text.setText("Sorry! We are out of ads right now. Come back later!");
        }
        else if(errorCode == 2)
        {
            error_text.setText("Looks like you are not connected to Internet");
        }
        else
        {
            error_text.setText("Internal Error! Something went wrong.");
        }
        error_view.setVisibility(View.VISIBLE);
    }

    //On Share click for free hints
    private void freeHintShare(){
        // Sends a plain-text message through the system chooser. Any exception is swallowed, so
        // the click handler still goes on to schedule its credit.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Logo Quiz: Multiplayer");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.valrovex.justriddles \n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch(Exception e) {
        }
    }

    public boolean openInsta(){
        // setPackage limits the intent to the Instagram app, so if the app is not installed
        // startActivity throws ActivityNotFoundException and the method returns false.
        Uri uri = Uri.parse("http://instagram.com/_u/examplestudio");
        Intent insta = new Intent(Intent.ACTION_VIEW, uri);

        insta.setPackage("com.instagram.android");

        try {
            // The toast is shown before startActivity, so it appears even when the launch fails.
            Toast.makeText(getApplicationContext(), "Follow us on Instagram",
                    Toast.LENGTH_SHORT).show();
            startActivity(insta);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * No target package is set, so any app that handles the address, a browser included, can open
     * it; a launch failure is swallowed and the caller cannot detect it.
     */
    public void openFbPage(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getFacebookPageURL(this)));
            Toast.makeText(getApplicationContext(), "Like us on FB",
                    Toast.LENGTH_SHORT).show();
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    //Method to get URL
    public String getFacebookPageURL(Context context) {
        // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which leads
        // to the web address. If the app is installed but disabled, the web address is returned as
        // well. Only an enabled app gets the app-scheme page link.
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated =  packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if(activated){
                return "fb://page/" + FACEBOOK_PAGE_ID;
            } else{
                return FACEBOOK_URL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    //Firebase Log
    private void logFirebase(String feature)
    {
        // The event name and its single parameter key are both the feature string, and the value
        // is empty, so only the event count carries information.
        bundle.clear();
        bundle.putString(feature, "");
        mFirebaseAnalytics.logEvent(feature, bundle);
    }

    //BILLING
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // Only an OK response with a non-null list is handled; any other code, such as the user
        // cancelling, leaves hints unchanged.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                //Success
                updateHints(getHintsForSku(purchase.getSku()));
                // Consuming the purchase lets the same consumable pack be bought again; Play
                // Billing refuses a repeat purchase of an unconsumed in-app product.
                handlePurchase(purchase);
            }
        }

    }

    /**
     * Maps each known product id to its hint count, for example "gems120" gives 120; any other id
     * gives 0, which updateHints ignores.
     */
    private int getHintsForSku(String sku) {
        if ("gems40".equals(sku)) {
            return 40;
        } else if ("gems120".equals(sku)) {
            return 120;
        } else if ("gems250".equals(sku)) {
            return 250;
        } else if ("gems550".equals(sku)) {
            return 550;
        }
        return 0;
    }

    /**
     * The consume result is not checked; hints were already credited by the caller before this
     * call.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeResponseListener listen = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String outToken) {
            }
        };
        mBillingClient.consumeAsync(purchase.getPurchaseToken(), listen);
    }

    /**
     * Opens the Play purchase screen for one in-app product; the result returns through
     * onPurchasesUpdated, not through this method.
     */
    void startBillingFlow(String item) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSku(item)
                .build();
        mBillingClient.launchBillingFlow(this, flowParams);
    }

    /**
     * Asks the store for the four packs' details so each buy button can show the localized price.
     */
    private void getPrices()
    {
        List<String> skuList = new ArrayList<>();
        skuList.add("gems40");
        skuList.add("gems120");
        skuList.add("gems250");
        skuList.add("gems550");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        if (responseCode == BillingClient.BillingResponse.OK
                                && skuDetailsList != null) {
                            // Results may come back in any order, so each price is matched to its
                            // label by product id rather than by list position.
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                if ("gems40".equals(sku)) {
                                    // The price is the store's formatted string, currency symbol
                                    // included, and it replaces the layout's placeholder text.
                                    buy_price_1.setText(""+price);
                                } else if ("gems120".equals(sku)) {
                                    buy_price_2.setText(""+price);
                                } else if ("gems250".equals(sku)) {
                                    buy_price_3.setText(""+price);
                                } else if ("gems550".equals(sku)) {
                                    buy_price_4.setText(""+price);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The connection is ended only when the client is ready; the field is then set to null so
        // later code cannot use the closed client.
        if(mBillingClient!=null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
        // Releases the rewarded-ad object that was bound to this activity context in onCreate.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
