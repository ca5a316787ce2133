/*
 * Runs the in-app subscription purchase through the Play Billing library and records the result in
 * two preference files. onCreate applies a theme, builds a BillingClient whose purchase listener
 * sends each returned purchase to verifySubPurchase, starts the connection and shows the status
 * saved in preferences. Once the connection is ready, showProducts queries the single subscription
 * product, puts its first offer's price on the subscribe button and wires the button to
 * launchPurchaseFlow. verifySubPurchase acknowledges a purchase and, on success, stores the
 * subscribed state in both files, and onResume re-checks owned subscriptions to acknowledge any
 * that are still unacknowledged.
 */
package com.calraren.htmleditor.subscriptions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public class SubscriptionActivity extends AppCompatActivity {
    Button buttonDownloadPro, buttonRestartNow;

    Button buttonSubscribe;
    private BillingClient billingClient;
    /**
     * Set to this activity in onCreate and passed to launchBillingFlow, which needs an Activity.
     */
    Activity activity;
    /**
     * Must equal the product id configured in the store, because showProducts queries by it and
     * also filters the results by it.
     */
    public static final String ITEM_SKU_SUBSCRIBE = "html_editor_subscription";
    LinearLayout includeSubscriptionBenefits, includeSubscriptionInstructions;
    TextView subscriptionStatus;
    String TAG = "SubTest1";

    public static final String LINK_PRO_VERSION =
            "https://play.google.com/store/apps/details?id=pro.example.htmleditor";
    /**
     * Holds the boolean flag this screen reads; the "subscribed_or_not" string that other screens
     * read lives separately in MyUserPrefs.
     */
    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get user preferred theme from the app settings
        String theme_id = "light".equals(new TinyDB(this).getString("settings_app_theme")) ? "1" : "2";
        // setTheme runs before setContentView so the layout inflates with the chosen theme.
        switch (theme_id) {
            case "0":
                setTheme(R.style.LightTheme);
                break;
            case "1":
                setTheme(R.style.LightTheme);
                break;
            case "2":
                setTheme(R.style.DarkTheme);
                break;
            case "3":
                setTheme(R.style.OrangeTheme);
                break;
            case "4":
                setTheme(R.style.GreenTheme);
                break;
            default:
                setTheme(R.style.LightTheme);
                break;
        }
        setContentView(R.layout.activity_subscription);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        /* initialise custom toolbar*/
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(SubscriptionActivity.this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);

        initViews();
        activity = this;

        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(
                        (billingResult, purchases) -> {
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode == BillingClient.BillingResponseCode.OK
                                    && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    verifySubPurchase(purchase);
                                }
                            }
                        })
                .build();

        // The connection opens asynchronously, so the button keeps its layout text and has no
        // click handler until the product query answers.
        establishConnection();

        // The status label is set only here from the stored boolean, so an acknowledgement later
        // in the same visit updates preferences but not this text.
        if (getSubscribeValueFromPref()) {
            buttonSubscribe.setVisibility(View.GONE);
            subscriptionStatus.setText("Subscription Status : Subscribed");
        } else {
            buttonSubscribe.setVisibility(View.VISIBLE);
            subscriptionStatus.setText("Subscription Status : Not Subscribed");
        }
    }

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref.edit();
    }

    private boolean getSubscribeValueFromPref() {
        return getPreferenceObject().getBoolean(SUBSCRIBE_KEY, false);
    }

    private void saveSubscribeValueToPref(boolean value) {
        // commit writes to disk synchronously before returning.
        getPreferenceEditObject().putBoolean(SUBSCRIBE_KEY, value).commit();
    }

    void establishConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup leads to the product query; any other result leaves the
                // subscribe button inert.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    showProducts();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Every disconnect starts a new connection attempt through this same method.
                establishConnection();
            }
        });
    }

    void showProducts() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(ITEM_SKU_SUBSCRIBE)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    // The first offer and its first pricing phase set the label, e.g. a formatted
                    // price of "$1.99" gives "Subscribe: $1.99/month"; "/month" is literal text,
                    // not read from the billing period.
                    for (ProductDetails productDetails: productDetailsList) {
                        if (productDetails.getProductId().equals(ITEM_SKU_SUBSCRIBE)) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                            Log.d("testOffer", subscriptionOfferDetailsList.get(0).getOfferToken());
                            buttonSubscribe.setText("Subscribe: "+subscriptionOfferDetailsList.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()+"/month");
                            buttonSubscribe.setOnClickListener(view -> {
                                // Swaps the benefits panel for the instructions panel before the
                                // store's purchase sheet opens.
                                includeSubscriptionBenefits.setVisibility(View.GONE);
                                includeSubscriptionInstructions.setVisibility(View.VISIBLE);
                                launchPurchaseFlow(productDetails);
                            });

                        }
                    }
                });
    }

    void launchPurchaseFlow(ProductDetails productDetails) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build()
                );

        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
        // The outcome arrives later in the purchases listener built in onCreate, not as a return
        // value here.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }


    // Acknowledges a granted purchase and marks the user as subscribed
    void verifySubPurchase(Purchase purchases) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();

        com.android.billingclient.api.AcknowledgePurchaseResponseListener ackPurchase =
                billingResult -> {
                    //if purchase is acknowledged
                    if (billingResult.getResponseCode() ==
                            BillingClient.BillingResponseCode.OK) {
                        Toast.makeText(SubscriptionActivity.this, "You are a premium user now", Toast.LENGTH_SHORT).show();
                        // Save to shared preferences
                        saveSubscribeValueToPref(true);
                        {
                            SharedPreferences myStore = getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = myStore.edit();
                            editor.putString("subscribed_or_not", "1");
                            editor.commit();
                        }
                    }
                };

        // Acknowledgement is asynchronous, so the log lines below run before its result arrives.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);

        Log.d(TAG, "Purchase Time: " + purchases.getPurchaseTime());
        Log.d(TAG, "Purchase OrderID: " + purchases.getOrderId());

    }

    private void initViews() {
        includeSubscriptionBenefits = findViewById(R.id.include_subscription_benefits);
        includeSubscriptionInstructions = findViewById(R.id.include_subscription_instructions);
        subscriptionStatus = findViewById(R.id.subscription_status);
        buttonSubscribe = findViewById(R.id.button_subscribe);
        buttonDownloadPro = findViewById(R.id.button_download_pro);
        buttonRestartNow = findViewById(R.id.button_restart_now);
        // Opens the LINK_PRO_VERSION address in whatever app handles ACTION_VIEW for it.
        buttonDownloadPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_PRO_VERSION));
                startActivity(intent);
            }
        });

        buttonRestartNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts HomeActivity and finishes this screen so that back does not return here.
                startActivity(new Intent(SubscriptionActivity.this, HomeActivity.class));
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so purchases completed elsewhere are picked up; only
        // purchased, unacknowledged subscriptions get acknowledged.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(params, (billingResult, purchaseList) -> {

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchaseList) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {
                            verifySubPurchase(purchase);
                        }

                    }
                }
            }
        });
    }

    public void showSnackBar(View view, String message){
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
