package consent;

/** Told when the consent flow is done. */
public interface ConsentCompleteListener {
    void onComplete();
}
