package startup;

import androidx.webkit.StartUpLocation;
import androidx.webkit.WebViewStartUpResult;

import java.util.List;

/**
 * The result WebView start-up reports; kind records which start-up path made it. No timings or
 * blocking locations were recorded on these paths, so each of them answers null.
 */
public class StartUpResult implements WebViewStartUpResult {
    public final int kind;

    public StartUpResult(int kind) {
        this.kind = kind;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public List<StartUpLocation> getUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public List<StartUpLocation> getNonUiThreadBlockingStartUpLocations() {
        return null;
    }
}
