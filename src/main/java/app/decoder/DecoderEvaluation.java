package app.decoder;

/** How a decoder was judged for a new input format: whether it can be reused, and why not. */
public final class DecoderEvaluation {
    public final String decoderName;
    public final int result;
    public final int discardReasons;

    public DecoderEvaluation(String decoderName, int result, int discardReasons) {
        this.decoderName = decoderName;
        this.result = result;
        this.discardReasons = discardReasons;
    }
}
