// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/** A method signature to look up: class name, method name and parameter types. */
public final class h23 {
    public final String className;
    public final String methodName;
    public final Class<?>[] parameterTypes;

    public h23(String className, String methodName, Class<?>... parameterTypes) {
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }
}
