/*
 * Main screen. It shows and toggles two boolean settings kept in preferences, opens the add and
 * view screens, and hosts the sliding menu built by MenuController. onCreate opens a billing
 * connection whose ready callback reads owned purchases to set the no-ads flag and the menu's
 * no-ads row, while the purchase callback records the flag and recreates the screen. When the flag
 * is unset a banner loads; whatever the outcome, an interstitial is then prepared and shown on
 * back press before the screen closes.
 */
package com.talvonex.autostartapp.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.h;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.activity.BaseActivity;
import com.talvonex.autostartapp.dialogs.RateDialog;
import com.talvonex.autostartapp.customviews.CustomTextView;
import com.talvonex.autostartapp.customviews.CustomToolbar;
import com.talvonex.autostartapp.menu.MenuController;
import com.talvonex.autostartapp.utils.Prefs;

import java.util.List;

public class HomeScreen extends BaseActivity implements View.OnClickListener, h {

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.adViewHomeScreen)
    AdView adViewHomeScreen;

    @BindView(R.id.imageViewAutostartStatus)
    ImageView imageViewAutostartStatus;

    @BindView(R.id.imageViewAddApps)
    ImageView imageViewAddApps;

    @BindView(R.id.imageViewViewApps)
    ImageView imageViewViewApps;

    @BindView(R.id.imageViewNotifications)
    ImageView imageViewNotifications;

    @BindView(R.id.textViewAutostartStatus)
    CustomTextView textViewAutostartStatus;

    /**
     * Created in onCreate and used by the toolbar, back handling and purchase code, so it must
     * exist before any of them run.
     */
    MenuController menuController;
    private com.android.billingclient.api.b billingClient;
    private Context context;
    /**
     * Stays null until the banner ad loads or fails, so it is never created while the no-ads flag
     * is set.
     */
    private InterstitialAd interstitialAd;

    private void refreshStatus() {
        // Both settings read as true when never written, so a fresh install shows both as enabled.
        boolean autoStartEnabled = Prefs.readBooleanDefaultTrue(this, "autoStartEnabled");
        boolean notificationsEnabled = Prefs.readBooleanDefaultTrue(this, "notificationsEnabled");
        textViewAutostartStatus.setText(autoStartEnabled ? R.string.enabled : R.string.disabled);

        imageViewAutostartStatus.setImageResource(autoStartEnabled ?
                R.drawable.autostart_enable_icon_selector : R.drawable.autostart_disable_icon_selector);
        imageViewNotifications.setImageResource(notificationsEnabled ?
                R.drawable.notifications_enable_icon_selector : R.drawable.notifications_disable_icon_selector);
    }

    private void setClickListeners() {
        imageViewAutostartStatus.setOnClickListener(this);
        imageViewAddApps.setOnClickListener(this);
        imageViewViewApps.setOnClickListener(this);
        imageViewNotifications.setOnClickListener(this);
    }

    private void requestLocationPermission() {
        int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Asks only on API 23 and later when the permission is not granted, using request code
        // 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("39D2E03005A1ABE46DC52DD3B28C4544")
                .addTestDevice("4F721FDC81FA503D3FF309A3F13CB107")
                .build();
        // The interstitial is prepared whether the banner loads or fails
        adViewHomeScreen.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadInterstitialAd();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadInterstitialAd();
                super.onAdFailedToLoad(errorCode);
            }
        });
        adViewHomeScreen.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        // Builds a new instance on every call, replacing any earlier reference.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("39D2E03005A1ABE46DC52DD3B28C4544")
                .addTestDevice("4F721FDC81FA503D3FF309A3F13CB107")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    private void initMenu() {
        menuController = new MenuController(context);
    }

    private void setUpToolbar() {
        customToolbar.setImageResources(R.drawable.sliding_menu_icon_selector, null, null, null, null);
        customToolbar.setTexts(null, getString(R.string.app_name), null, null, null);
        customToolbar.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true animates the slide.
                menuController.getMenu().toggle(true);
            }
        }, null, null, null, null);
    }

    private void openAddApps() {
        Intent intent = new Intent(this, AddAutoStartScreen.class);
        startActivity(intent);
    }

    private void openViewApps() {
        Intent intent = new Intent(this, ViewAutoStartScreen.class);
        startActivity(intent);
    }

    private void initBilling() {
        // This activity serves as both the context and the listener whose a(int, List) receives
        // purchase results.
        billingClient = com.android.billingclient.api.b.a(this).a(this).a();
        billingClient.a(new d() {
            @Override
            public void a() {
            }

            @Override
            public void a(int responseCode) {
                // Only response code 0 leads to checkPurchases; other codes and the other callback
                // do nothing.
                if (responseCode == 0) {
                    checkPurchases();
                }
            }
        });
    }

    private void checkPurchases() {
        // Any owned in-app purchase counts as the no-ads purchase
        List<com.android.billingclient.api.g> purchaseList = billingClient.a("inapp").a();
        // A null or empty list clears the flag and shows the no-ads row again.
        if (purchaseList != null && purchaseList.size() > 0) {
            Prefs.writeBoolean(this, "noAdPurchased", true);
            menuController.setNoAdsVisible(false);
        } else {
            Prefs.writeBoolean(this, "noAdPurchased", false);
            menuController.setNoAdsVisible(true);
        }
    }

    @Override
    public void a(int responseCode, List<com.android.billingclient.api.g> purchases) {
        // Only the first purchase is examined, and only when the code is 0 and the list is
        // non-empty.
        if (responseCode == 0 && purchases != null && purchases.size() > 0) {
            String prodId = purchases.get(0).a();
            if (prodId.equals("talvonex.autostart.app.no.ads")) {
                Prefs.writeBoolean(this, "noAdPurchased", true);
                // Recreating reruns onCreate, which then reads the flag as true and skips the
                // banner ad.
                recreate();
            }
        }
    }

    public void purchaseNoAds() {
        // Closes the menu first; the purchase flow starts only when billingClient.a() returns
        // true, and otherwise the tap just closes the menu.
        menuController.getMenu().toggle(true);
        if (billingClient.a()) {
            e flowParams = e.h()
                    .a("talvonex.autostart.app.no.ads")
                    .b("inapp")
                    .a();
            billingClient.a(this, flowParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; otherwise a loaded interstitial is shown and the screen
        // finishes when it closes; only failing both does back behave normally.
        if (menuController.getMenu().isMenuShowing()) {
            menuController.getMenu().toggle(true);
        } else {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The listener is attached here so that closing the ad finishes the activity
                // instead of returning to it.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewAutostartStatus:
                // Reads the old value, writes its negation, then sets the icon and text from the
                // new value. An unwritten key reads as true, so the first tap stores false and
                // shows the disabled icon.
                boolean isAutoStartOnPreviousState = Prefs.readBooleanDefaultTrue(this, "autoStartEnabled");
                Prefs.writeBoolean(context, "autoStartEnabled", !isAutoStartOnPreviousState);
                imageViewAutostartStatus.setImageResource(!isAutoStartOnPreviousState ?
                        R.drawable.autostart_enable_icon_selector : R.drawable.autostart_disable_icon_selector);
                textViewAutostartStatus.setText(!isAutoStartOnPreviousState ? R.string.enabled : R.string.disabled);
                break;
            case R.id.imageViewAddApps:
                openAddApps();
                break;
            case R.id.imageViewViewApps:
                openViewApps();
                break;
            case R.id.imageViewNotifications:
                // Same toggle as above, but notifications have no text to update.
                boolean isNotificationsOnPreviousState = Prefs.readBooleanDefaultTrue(this, "notificationsEnabled");
                Prefs.writeBoolean(context, "notificationsEnabled", !isNotificationsOnPreviousState);
                imageViewNotifications.setImageResource(!isNotificationsOnPreviousState ?
                        R.drawable.notifications_enable_icon_selector : R.drawable.notifications_disable_icon_selector);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        context = this;
        ButterKnife.bind(this);
        // Billing starts before initMenu, and its ready callback reaches menuController through
        // checkPurchases.
        initBilling();
        initMenu();
        setUpToolbar();
        refreshStatus();
        setClickListeners();
        if (!Prefs.readBooleanDefaultFalse(this, "noAdPurchased")) {
            loadBannerAd();
        }
        RateDialog.showRateDialogIfNeeded(this);
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection that initBilling opened for this instance.
        billingClient.b();
        super.onDestroy();
    }
}
