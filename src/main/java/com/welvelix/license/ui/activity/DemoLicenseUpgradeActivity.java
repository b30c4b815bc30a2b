/*
 * Concrete upgrade screen whose SKU config comes from the "sku_config_json" extra. The bound
 * presenter drives its state through startLoadingProducts, showProducts, endLoadingProducts and
 * showLicenseUpgraded. These switch between the loading, price list and upgraded views and show or
 * hide the title-bar restore button. When products arrive, the entry at the list info's
 * selectedIndex is passed to updatePriceTips. updatePriceTips sets the purchase button label and
 * builds the trial, discount and claim texts from that product's price, currency and billing
 * period.
 */
package com.welvelix.license.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.AppLogger2;
import app.misc.DimensionUtils;
import app.playback.PresenterBinding;

import billingperiod.BillingPeriod;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

import licenseadapter.PriceOptionAdapter;
import licenseadapter.SpacingDecoration;

import licensecontract.UpgradePresenter;

import licensedata.LicenseProduct;
import licensedata.PriceInfo;
import licensedata.ProductListInfo;

import licenseui.UpgradeActivityListener;
import licenseui.UpgradeClickListener;
import licenseui.UpgradeLayoutManager;

import one.drama.shorts.R;

import pricetext.PriceTextHelper;

import textcontent.ButtonContent;

import titlebar.ProfileClickSource;
import titlebar.TitleBarConfigure;

@PresenterBinding(LicenseUpgradePresenter.class)
public class DemoLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<UpgradePresenter> {

    public static final AppLogger2 LOG = new AppLogger2("LicenseUpgradeActivity");

    /**
     * Holds the product list and list info; showProducts and showLicenseUpgraded replace both and
     * notify the adapter.
     */
    public PriceOptionAdapter mPriceAdapter;
    public LicenseProduct mSelectedSku;

    public View mLoadingPriceView;
    public TextView mOfferFullTipsTextView;
    public TextView mPriceTipsTextView;
    public Button mPurchaseButton;
    public View mUpgradedView;
    public View mPriceListView;

    /**
     * Set in initViews; the state methods look up the restore button in it.
     */
    public TitleBar mTitleBar;

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_demo_license_upgrade);
        TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();

        // Title button with id 1: restore purchased
        ProfileClickSource restoreButton = new ProfileClickSource();
        restoreButton.mode = 1;
        restoreButton.visible = true;
        restoreButton.clickable = true;
        restoreButton.style = 0;
        // Id 1 is the key that showProducts, showLicenseUpgraded and startLoadingProducts use to
        // find this button in titleButtonsById, so change them all together.
        restoreButton.id = 1;
        ButtonContent restoreContent = new ButtonContent(3);
        restoreContent.textResId = R.string.btn_restore_purchased;
        restoreButton.content = restoreContent;
        restoreButton.clickListener = new UpgradeActivityListener(this);
        // The button is added to configure.titleBar, the same TitleBar instance that is styled
        // below.
        configure.titleBar.buttonItems.add(restoreButton);

        TitleBar titleBar = configure.titleBar;
        titleBar.elevation = 0.0f;
        titleBar.titleBgColor = getColor(R.color.th_content_bg);
        titleBar.titleButtonColor = getColor(R.color.th_text_primary);
        titleBar.titleOptions.enabled = true;
        configure.setBackClickListener(new UpgradeClickListener(this, 3));
        // Relayout runs after elevation, colors and options have all been set.
        titleBar.refreshLayout();
        mTitleBar = titleBar;

        mLoadingPriceView = findViewById(R.id.v_loading_price);
        mUpgradedView = findViewById(R.id.v_upgraded);
        mPriceListView = findViewById(R.id.price_list_view);

        mPriceAdapter = new PriceOptionAdapter(this, new UpgradeActivityListener(this));
        // Set before the adapter is attached, because RecyclerView rejects setHasStableIds once
        // the adapter has observers.
        mPriceAdapter.setHasStableIds(true);
        ThinkRecyclerView upgradeOptionsView = findViewById(R.id.rv_upgrade_options);
        upgradeOptionsView.setHasFixedSize(true);
        upgradeOptionsView.setLayoutManager(new UpgradeLayoutManager(1, false));
        // 10dp of spacing between price options, converted to pixels for the decoration.
        int optionsPadding = DimensionUtils.dpToPx(10.0f);
        SpacingDecoration spacingDecoration = new SpacingDecoration();
        spacingDecoration.spacing = optionsPadding;
        upgradeOptionsView.addItemDecoration(spacingDecoration);
        upgradeOptionsView.setAdapter(mPriceAdapter);

        mOfferFullTipsTextView = findViewById(R.id.tv_offer_full_tips);
        mPriceTipsTextView = findViewById(R.id.tv_claim);
        mPurchaseButton = findViewById(R.id.btn_purchase);
        // Each UpgradeClickListener gets its own number: 0 for purchase, 1 for the upgraded
        // button, 2 for manage subscription, 3 for back. Keep the numbers distinct.
        mPurchaseButton.setOnClickListener(new UpgradeClickListener(this, 0));

        findViewById(R.id.btn_upgraded).setOnClickListener(new UpgradeClickListener(this, 1));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new UpgradeClickListener(this, 2));
    }

    public final void updatePriceTips(LicenseProduct product) {
        // showProducts passes null when no valid selection exists; then only an error is logged
        // and the views keep their old text.
        if (product == null) {
            LOG.error("updateClaimTv sku == null", null);
            return;
        }

        // A product with a free trial reads "try for free"; otherwise the button reads "upgrade to
        // pro".
        mPurchaseButton.setText(getString(product.hasFreeTrial() ? R.string.try_for_free : R.string.upgrade_to_pro));
        PriceInfo priceInfo = product.getPriceInfo();
        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
        Currency currency = Currency.getInstance(priceInfo.currencyCode);
        BillingPeriod period = product.billingInfo.period;
        // For example, symbol "$" and price 4.5 become "$4.50", and the helper then combines that
        // with the billing period.
        NumberFormat format = new DecimalFormat("0.00");
        String priceString = PriceTextHelper.formatPriceWithPeriod(this, period,
                currency.getSymbol().toUpperCase() + format.format(priceInfo.price));

        String fullTipsText = null;
        // Three cases: trial plus discount, trial only, or discount only. With neither, the text
        // stays null and the tips view is hidden.
        if (product.hasFreeTrial() || product.hasFirstPeriodDiscount()) {
            if (product.hasFreeTrial()) {
                if (product.hasFirstPeriodDiscount()) {
                    fullTipsText = getString(R.string.try_for_free_and_first_period_discount_tips, product.getFreeTrialDays(), PriceTextHelper.getDiscountPriceText(this, product), priceString);
                } else {
                    fullTipsText = getString(R.string.try_for_free_tips, product.getFreeTrialDays(), priceString);
                }
            } else {
                fullTipsText = getString(R.string.first_period_discount_tips, PriceTextHelper.getDiscountPriceText(this, product), priceString);
            }
        }

        if (!TextUtils.isEmpty(fullTipsText)) {
            mOfferFullTipsTextView.setVisibility(View.VISIBLE);
            mOfferFullTipsTextView.setText(fullTipsText);
        } else {
            mOfferFullTipsTextView.setVisibility(View.GONE);
        }

        // The claim text is shown independently of the offer tips and is hidden when empty.
        String priceTipsText = PriceTextHelper.getClaimText(this, product);
        if (!TextUtils.isEmpty(priceTipsText)) {
            mPriceTipsTextView.setVisibility(View.VISIBLE);
            mPriceTipsTextView.setText(priceTipsText);
        } else {
            mPriceTipsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showProducts(ArrayList skuList, ProductListInfo licensePrice) {
        mLoadingPriceView.setVisibility(View.GONE);
        mPriceListView.setVisibility(View.VISIBLE);

        // Prices are loaded, so the restore button is revealed; a missing button is skipped.
        ProfileClickSource button = (ProfileClickSource) mTitleBar.titleButtonsById.get(1);
        if (button != null) {
            button.visible = true;
            mTitleBar.refreshButtons();
        }

        // The adapter fields are replaced directly, so notifyDataSetChanged is needed to redraw.
        mPriceAdapter.products = skuList;
        mPriceAdapter.listInfo = licensePrice;
        mPriceAdapter.notifyDataSetChanged();

        ProductListInfo adapterListInfo = mPriceAdapter.listInfo;
        // The value is -1 without list info. The index must also fit the list: selectedIndex 2
        // with 2 products gives no selection.
        int selectedPosition = adapterListInfo != null ? adapterListInfo.selectedIndex : -1;
        LicenseProduct selectedSku = null;
        if (selectedPosition >= 0) {
            int selectedIndex = adapterListInfo.selectedIndex;
            if (selectedIndex >= 0) {
                ArrayList products = mPriceAdapter.products;
                if (products != null && products.size() > selectedIndex) {
                    selectedSku = (LicenseProduct) mPriceAdapter.products.get(selectedIndex);
                }
            }
        }
        // Runs even with a null selection, which logs and leaves the tips unchanged.
        updatePriceTips(selectedSku);
    }

    @Override
    public final void endLoadingProducts() {
        // Only hides the spinner; the price list and upgraded views stay as they were.
        mLoadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final void showLicenseUpgraded() {
        // Clearing both fields empties the option list once the license is upgraded.
        mPriceAdapter.products = null;
        mPriceAdapter.listInfo = null;
        mPriceAdapter.notifyDataSetChanged();

        mUpgradedView.setVisibility(View.VISIBLE);
        mPriceTipsTextView.setVisibility(View.GONE);
        mLoadingPriceView.setVisibility(View.GONE);

        // Restore is hidden after an upgrade and while loading; only showProducts reveals it.
        ProfileClickSource button = (ProfileClickSource) mTitleBar.titleButtonsById.get(1);
        if (button != null) {
            button.visible = false;
            mTitleBar.refreshButtons();
        }
    }

    @Override
    public final void startLoadingProducts() {
        // Loading state: the spinner is visible, and the upgraded view, list and claim text are
        // hidden.
        mLoadingPriceView.setVisibility(View.VISIBLE);
        mUpgradedView.setVisibility(View.GONE);
        mPriceListView.setVisibility(View.GONE);
        mPriceTipsTextView.setVisibility(View.GONE);

        ProfileClickSource button = (ProfileClickSource) mTitleBar.titleButtonsById.get(1);
        if (button != null) {
            button.visible = false;
            mTitleBar.refreshButtons();
        }
    }

    @Override
    public final String getSkuConfigJson() {
        // Returns null when the extra is missing, and the base onCreate then throws.
        return getIntent().getStringExtra("sku_config_json");
    }
}
