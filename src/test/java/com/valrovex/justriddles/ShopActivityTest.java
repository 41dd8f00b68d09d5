/*
 * Exercises the shop's ways to earn gems (a rewarded video, a one-time like, follow and share, and
 * paid packs through the billing client) against the stub ad and billing libraries, starting from
 * 50 gems. Each reward is checked through the stored gem count, and the free offers also through
 * which offer rows stay visible the next time the shop opens. Ad and store answers are posted to
 * the main looper, so each click is followed by idle or idleFor before the gems are read.
 */
package com.valrovex.justriddles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopActivityTest extends AppTest {

    private static int visibility(ShopActivity shop, int id) {
        return shop.findViewById(id).getVisibility();
    }

    @Test
    public void watchedVideoGivesTenGemsAndClosesTheShop() {
        MainActivity home = home();
        home.findViewById(R.id.shop).performClick();
        ShopActivity shop = open(home, ShopActivity.class);
        shop.findViewById(R.id.free_hints_video).performClick();
        // The loading sign stays until the video's delayed load answers; the video then plays
        // through and rewards 10 gems, 50 to 60, and the shop closes.
        assertEquals(View.VISIBLE, visibility(shop, R.id.loadingSign));
        idleFor(1);
        assertEquals(View.GONE, visibility(shop, R.id.loadingSign));
        assertEquals(60, LocalStorageManager.getHintsInt());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void videoOfflineShowsTheErrorUntilItIsClosed() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShopActivity shop = start(ShopActivity.class);
        shop.findViewById(R.id.free_hints_video).performClick();
        // Offline, the load fails with a network error, which shows its own message and pays
        // nothing.
        idleFor(1);
        assertEquals(View.VISIBLE, visibility(shop, R.id.errorSign));
        assertEquals("Looks like you are not connected to Internet", text(shop, R.id.error_text));
        assertEquals(50, LocalStorageManager.getHintsInt());
        shop.findViewById(R.id.close_error).performClick();
        assertEquals(View.GONE, visibility(shop, R.id.errorSign));
    }

    @Test
    public void otherAdErrorsHaveTheirOwnMessages() {
        ShopActivity shop = start(ShopActivity.class);
        // In the Mobile Ads SDK 3 is ERROR_CODE_NO_FILL and 0 is ERROR_CODE_INTERNAL_ERROR; each
        // maps to its own text.
        shop.onRewardedVideoAdFailedToLoad(3);
        assertEquals("Sorry! We are out of ads right now. Come back later!", text(shop, R.id.error_text));
        shop.onRewardedVideoAdFailedToLoad(0);
        assertEquals("Internal Error! Something went wrong.", text(shop, R.id.error_text));
    }

    @Test
    public void likeThenFollowThenShareGiveFifteenGemsEachOnceInThatOrder() {
        ShopActivity shop = start(ShopActivity.class);
        // Only one free offer shows at a time: like comes first, and follow stays hidden until
        // like is claimed.
        assertEquals(View.GONE, visibility(shop, R.id.free_insta_layout));
        shop.findViewById(R.id.free_hints_likeus).performClick();
        assertEquals(ShopActivity.FACEBOOK_URL, nextStarted(shop).getDataString());
        // The 15 gems, 50 to 65, come only after the wait, not on the click that opens the page.
        idleFor(5);
        assertEquals(65, LocalStorageManager.getHintsInt());
        assertTrue(shop.isFinishing());

        shop = start(ShopActivity.class);
        // Once like has paid, its row stays hidden on later visits and follow is offered;
        // following gives 65 + 15 = 80.
        assertEquals(View.GONE, visibility(shop, R.id.free_likeus_layout));
        shop.findViewById(R.id.free_hints_insta).performClick();
        assertEquals("com.instagram.android", nextStarted(shop).getPackage());
        idleFor(5);
        assertEquals(80, LocalStorageManager.getHintsInt());

        shop = start(ShopActivity.class);
        assertEquals(View.GONE, visibility(shop, R.id.free_insta_layout));
        // Share comes last and brings 80 + 15 = 95.
        shop.findViewById(R.id.free_hints_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(shop).getAction());
        idleFor(5);
        assertEquals(95, LocalStorageManager.getHintsInt());

        shop = start(ShopActivity.class);
        // With all three claimed none is offered again, so each pays once.
        assertEquals(View.GONE, visibility(shop, R.id.free_likeus_layout));
        assertEquals(View.GONE, visibility(shop, R.id.free_insta_layout));
        assertEquals(View.GONE, visibility(shop, R.id.free_share_layout));
    }

    @Test
    public void unpaidPackAddsNothing() {
        ShopActivity shop = start(ShopActivity.class);
        // Without a price from the store the button keeps the text Buy, and the store answers the
        // purchase as unavailable.
        assertEquals("Buy", text(shop, R.id.buy_price_2));
        shop.findViewById(R.id.buy_price_2).performClick();
        idle();
        assertEquals(50, LocalStorageManager.getHintsInt());
    }

    @Test
    public void packOnSaleShowsItsPriceAndAddsItsGemsEachTimeItIsBought() {
        // Puts gems120 on sale in the stub store before the shop starts, so the shop's price query
        // finds it.
        BillingClient.sell(app, "gems120", "$1.99");
        ShopActivity shop = start(ShopActivity.class);
        assertEquals("$1.99", text(shop, R.id.buy_price_2));
        assertEquals("Buy", text(shop, R.id.buy_price_1));
        shop.findViewById(R.id.buy_price_2).performClick();
        idle();
        // 50 + 120 = 170; the second purchase, to 290, only goes through because the shop consumed
        // the first, since the store refuses a product still owned.
        assertEquals(170, LocalStorageManager.getHintsInt());
        shop.findViewById(R.id.buy_price_2).performClick();
        idle();
        assertEquals(290, LocalStorageManager.getHintsInt());
    }

    @Test
    public void purchaseOfAnUnknownSkuAddsNothing() {
        // The store sells gems999 and the purchase succeeds, but the shop does not know this sku,
        // so the total stays 50.
        BillingClient.sell(app, "gems999", "$9.99");
        ShopActivity shop = start(ShopActivity.class);
        shop.startBillingFlow("gems999");
        idle();
        assertEquals(50, LocalStorageManager.getHintsInt());
    }
}
