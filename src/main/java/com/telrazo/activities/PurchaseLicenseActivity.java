/*
 * Runs the license purchase screen, which has a side-scrolling list of plans, a purchase button, a
 * claim line and a link that either restores a purchase or manages a subscription. showLoading,
 * showContent, onSkuListLoaded and showProState each switch the screen into one state. The last
 * two each give the purchase button a new PurchaseClickListener code and flip the link between
 * restore and manage. getSkuConfigJson supplies the plan definitions as JSON read from remote
 * config, with a built-in fallback. onSkuListLoaded can also open a coupon dialog when the first
 * plan is discounted or a stored preference forces it.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ContentAdapter;

import com.telrazo.presenters.PurchaseLicensePresenter;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.dispatch4.PurchaseClickListener;
import app.dispatch4.SubscriptionClickListener;

import one.drama.shorts.R;

import app.callback2.Monitor2;

import app.playback.PresenterBinding;

import license.LicenseProduct;
import license.SkuListCallback;

import app.billing.AppContextProvider;

import config.RemoteConfig;

import app.misc.AppConstants;

import app.dialog.CouponDialogFragment;

import pricing.PriceTextFormatter;

@PresenterBinding(PurchaseLicensePresenter.class)
public class PurchaseLicenseActivity extends BaseLicenseUpgradeActivity<PurchaseLicensePresenter> {
    public static final int DEFAULT_MODE = 0;
    public ContentAdapter plansAdapter;
    public TextView purchaseButton;
    public TextView restoreOrManageButton;
    public TextView claimText;
    /**
     * Raw list last passed to onSkuListLoaded; its elements are read as LicenseProduct, and the
     * same list object becomes the adapter's data.
     */
    public ArrayList skuList;
    public RecyclerView plansList;
    public RelativeLayout loadingView;
    public LinearLayout proView;

    @Override
    public final int getLayoutId() {
        return 15;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final View getContentView2() {
        return findViewById(R.id.content_view);
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_purchase_license);
        restoreOrManageButton =
            findViewById(R.id.tv_restore_purchase_or_manage_subscription);
        restoreOrManageButton.setVisibility(View.GONE);
        findViewById(R.id.iv_close)
            .setOnClickListener(new PurchaseClickListener(this, 1));
        purchaseButton = findViewById(R.id.tv_purchase);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this, 2));
        claimText = findViewById(R.id.tv_claim);
        plansList = findViewById(R.id.rv_plan);
        loadingView = findViewById(R.id.loading_sku_list);
        proView = findViewById(R.id.pro_view);
    }

    /**
     * true gives the manage-subscription label and false the restore-purchase label. The same flag
     * goes to SubscriptionClickListener so that the label and the click action always match. The
     * link is visible when this returns.
     */
    public final void setRestoreOrManageButton(boolean paramBoolean) {
        int resId;
        if (paramBoolean) {
            resId = R.string.manage_subscription;
        } else {
            resId = R.string.restore_purchase;
        }
        SpannableString spannableString = new SpannableString(getString(resId));
        // Underlines the whole label.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        restoreOrManageButton.setText(spannableString);
        View.OnClickListener onClickListener =
            new SubscriptionClickListener(this, paramBoolean);
        restoreOrManageButton.setOnClickListener(onClickListener);
        restoreOrManageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        findViewById(R.id.content_view).setVisibility(View.GONE);
    }

    @Override
    public final void showContent() {
        loadingView.setVisibility(View.GONE);
        findViewById(R.id.content_view).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // plansList is assigned only in initViews, so initViews must have run by the time this
        // returns, or the layout manager call below would hit a null field.
        super.onCreate(bundle);
        AppConstants.applyStatusBarStyle(getWindow(), false);
        AppConstants.applyNavigationBarStyle(getWindow(), false);
        plansAdapter = new ContentAdapter(this);
        // Horizontal and not reversed, so plans scroll side by side.
        plansList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        plansList.setAdapter(plansAdapter);
    }

    @Override
    public final void showProState() {
        String thankForSupport = getString(R.string.thank_you_for_your_support);
        TextView proViewTitle = findViewById(R.id.pro_view_title);
        TextView proViewLicensePeriod = findViewById(R.id.pro_view_license_period);
        TextView proViewExpireDate = findViewById(R.id.pro_view_expire_date);
        proViewTitle.setTextColor(Color.parseColor("#FFB969"));
        proViewTitle.setText(thankForSupport);
        proViewLicensePeriod.setText(getString(R.string.license_period, new Object[]{1}));
        proViewExpireDate.setText(getString(R.string.expire_date, new Object[]{DateFormat.getDateInstance(1, Locale.getDefault()).format(new Date(System.currentTimeMillis()))}));
        loadingView.setVisibility(View.GONE);
        plansList.setVisibility(View.GONE);
        proView.setVisibility(View.VISIBLE);
        purchaseButton.setText(getString(R.string.great));
        claimText.setVisibility(View.GONE);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this, 0));
        setRestoreOrManageButton(true);
    }

    @Override
    public final void onSkuListLoaded(ArrayList skuList, SkuListCallback callback) {
        this.skuList = skuList;
        if (!skuList.isEmpty()) {
            LicenseProduct product = (LicenseProduct) skuList.get(0);
            // This local name hides the claimText field, so the field is reached through this
            // below.
            String claimText = PriceTextFormatter.getClaimText(this, product);
            if (!TextUtils.isEmpty(claimText)) {
                this.claimText.setVisibility(View.VISIBLE);
                this.claimText.setText(claimText);
            }
            else {
                this.claimText.setVisibility(View.INVISIBLE);
            }
            double value = 0.0D;
            if (product.getDiscountPrice() != null) {
                // Ratio of discount price to regular price, rounded to one decimal. For example,
                // 4.99 / 9.99 is about 0.4995; times 10 is 4.995, which rounds to 5, giving 0.5. A
                // ratio under 0.05 rounds to 0.0 and cannot open the dialog by itself. With no
                // discount price the value stays 0.
                value = Math.round(product.getDiscountPrice().amount / product.getRegularPrice().amount * 10.0) / 10.0;
            }
            // Mode 0 is MODE_PRIVATE. If the preference is set, the coupon dialog opens even when
            // there is no discount.
            SharedPreferences sharedPreferences = getSharedPreferences("drama_shorts_config", 0);
            boolean flag;
            if (sharedPreferences == null) {
                flag = false;
            } else {
                flag = sharedPreferences.getBoolean("always_show_personalization_and_coupon", false);
            }
            if (flag || value > 0.01) {
                // Looking the dialog up by tag first means a repeated list load does not stack a
                // second coupon dialog.
                CouponDialogFragment couponDialogFragment = (CouponDialogFragment) getSupportFragmentManager().findFragmentByTag("CouponDialogFragment");
                if (couponDialogFragment == null) {
                    couponDialogFragment = new CouponDialogFragment();
                    couponDialogFragment.setArguments(new Bundle());
                    fragmentHelper.showDialogFragment(couponDialogFragment, "CouponDialogFragment");
                }
            }
        }
        ContentAdapter planListAdapter = plansAdapter;
        planListAdapter.data = skuList;
        planListAdapter.notifyDataSetChanged();
        purchaseButton.setText(getString(R.string.remove_ads));
        claimText.setVisibility(View.VISIBLE);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this, 3));
        setRestoreOrManageButton(false);
    }

    @Override
    public final String getSkuConfigJson() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        String defaultConfig = "{\n" + "    \"iab_product_items\": [\n" + "        {\n" + "            \"iab_item_type\": \"subs\",\n" + "            \"product_item_id\": \"telrazo.subscription_1w_01\",\n" + "            \"subscription_period\": \"1w\",\n" + "            \"support_free_trial\": false,\n" + "            \"discount_percent\": 0.5\n" + "        }\n" + "    ],\n" + "    \"recommended_iab_item_id\": \"telrazo.subscription_1w_01" + "\"\n" + "}";
        String skuListJson = remoteConfig.getString(AppContextProvider.provide(), "sku_list");
        return remoteConfig.valueOrDefault(skuListJson, defaultConfig);
    }
}
