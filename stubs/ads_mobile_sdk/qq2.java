// Stand-in for the Google Mobile Ads SDK (next-gen) internal debug menu (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

public class qq2 {
    public Menu a() {
        return new Menu();
    }

    public static class Menu {
        /** Opens the debug menu; the stand-in has none to open. */
        public void a(Context context) {
        }
    }
}
