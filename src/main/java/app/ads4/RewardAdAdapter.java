package app.ads4;

/** A rewarded-format adapter whose callbacks are dispatched by the Max callback dispatcher. */
public interface RewardAdAdapter extends RewardedAdapter {
}
