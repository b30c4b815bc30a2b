package admob;

/** The AdMob ad network, as chosen by the ad controller. */
public class AdmobNetwork {
    public final String name = "Admob";

    @Override
    public String toString() {
        return name;
    }
}
