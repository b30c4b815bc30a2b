package startup;

/** The result WebView start-up reports; kind records which start-up path made it. */
public class StartUpResult {
    public final int kind;

    public StartUpResult(int kind) {
        this.kind = kind;
    }
}
