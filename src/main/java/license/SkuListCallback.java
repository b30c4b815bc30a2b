package license;

// What a licence product list shows besides the products, as the purchase screen names it.
public interface SkuListCallback {
}
