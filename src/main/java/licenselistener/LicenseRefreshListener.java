package licenselistener;

/** Told how refreshing the licence went. */
public interface LicenseRefreshListener {
    void onRefreshLicenseSuccess(int licenseChangeType, String skuGroup, String pausedSkuId);

    void onRefreshLicenseFailed(int errorCode, String skuGroup, String message);
}
