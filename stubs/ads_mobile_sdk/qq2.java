// Stand-in for the Google Mobile Ads SDK (next-gen) internal debug menu (not served here): called members only.
package ads_mobile_sdk;

import android.content.Context;

public class qq2 {
    public Menu a() {
        return new Menu();
    }

    public static class Menu {
        /**
         * Whether this device is a test device, which the debug menu needs; the stand-in knows no
         * test devices.
         */
        public boolean a(Context context) {
            return false;
        }
    }
}
