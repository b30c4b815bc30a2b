package rating;

/** State of the rate-the-app prompt. */
public class RatingPrompt {
    public boolean noThanksClicked;
}
