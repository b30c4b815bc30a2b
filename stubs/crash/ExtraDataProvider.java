// Stand-in for the APM crash monitor SDK (not served here): called members only.
package crash;

import java.util.Map;

/** Adds the app's own data to each report. */
public interface ExtraDataProvider {
    Map<? extends String, ? extends String> getUserData(ExtraDataRequest request);
}
