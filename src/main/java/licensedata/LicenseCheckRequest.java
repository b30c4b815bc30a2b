package licensedata;


/** What a licence check asks the licence server. */
public final class LicenseCheckRequest {
    public int checkType;
    public boolean alwaysCheckWhenEnterMainUi;
    public boolean forceCheck;
    public boolean checkByAdidAndFirebaseId;
    public String packageName;
    public String[] otherPackageNames;
}
