package app.heartbeat;

import java.util.ArrayList;

/**
 * A user agent together with the dates on which it was used for heart beats.
 *
 */
public final class HeartBeatResult {

  /**
   * The user agent used in generating the heartbeat object.
   *
   */
  public final String userAgent;

  /**
   * The used dates in generating the heartbeat object.
   *
   */
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      HeartBeatResult other = (HeartBeatResult) o;
      return userAgent.equals(other.userAgent) && usedDates.equals(other.usedDates);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (userAgent.hashCode() ^ 1000003) * 1000003 ^ usedDates.hashCode();
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
  }
}
