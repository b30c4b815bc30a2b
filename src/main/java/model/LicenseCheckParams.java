package model;

/** What a licence check asks the licence server: which type, package and purchases to check. */
public class LicenseCheckParams {
    public int type;
    public boolean queryPurchases;
    public boolean queryProducts;
    public String packageName;
    public String[] otherPackageNames;
    public boolean checkByAdid;
}
