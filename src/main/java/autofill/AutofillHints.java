/*
 * Holds a singleton and, during class initialization, passes each name in a fixed list of autofill
 * hint names to the same static call. Only the result for "password" is kept, in PASSWORD. The
 * results of the other calls are not stored.
 */
package autofill;

public final class AutofillHints {
    public static final AutofillHints INSTANCE = new AutofillHints();
    /**
     * Assigned exactly once, in the static initializer below, so any reader after class loading
     * sees the value returned for "password".
     */
    public static final AutofillType PASSWORD;

    static {
        // Runs once during class initialization. Static initializers run in textual order, so
        // INSTANCE already exists when these calls start.
        com.facebook.appevents.k_2.F("username");
        PASSWORD = com.facebook.appevents.k_2.F("password");
        com.facebook.appevents.k_2.F("emailAddress");
        com.facebook.appevents.k_2.F("newUsername");
        com.facebook.appevents.k_2.F("newPassword");
        com.facebook.appevents.k_2.F("postalAddress");
        com.facebook.appevents.k_2.F("postalCode");
        com.facebook.appevents.k_2.F("creditCardNumber");
        com.facebook.appevents.k_2.F("creditCardSecurityCode");
        com.facebook.appevents.k_2.F("creditCardExpirationDate");
        com.facebook.appevents.k_2.F("creditCardExpirationMonth");
        com.facebook.appevents.k_2.F("creditCardExpirationYear");
        com.facebook.appevents.k_2.F("creditCardExpirationDay");
        com.facebook.appevents.k_2.F("addressCountry");
        com.facebook.appevents.k_2.F("addressRegion");
        com.facebook.appevents.k_2.F("addressLocality");
        com.facebook.appevents.k_2.F("streetAddress");
        com.facebook.appevents.k_2.F("extendedAddress");
        com.facebook.appevents.k_2.F("extendedPostalCode");
        com.facebook.appevents.k_2.F("personName");
        com.facebook.appevents.k_2.F("personGivenName");
        com.facebook.appevents.k_2.F("personFamilyName");
        com.facebook.appevents.k_2.F("personMiddleName");
        com.facebook.appevents.k_2.F("personMiddleInitial");
        com.facebook.appevents.k_2.F("personNamePrefix");
        com.facebook.appevents.k_2.F("personNameSuffix");
        com.facebook.appevents.k_2.F("phoneNumber");
        com.facebook.appevents.k_2.F("phoneNumberDevice");
        com.facebook.appevents.k_2.F("phoneCountryCode");
        com.facebook.appevents.k_2.F("phoneNational");
        com.facebook.appevents.k_2.F("gender");
        com.facebook.appevents.k_2.F("birthDateFull");
        com.facebook.appevents.k_2.F("birthDateDay");
        com.facebook.appevents.k_2.F("birthDateMonth");
        com.facebook.appevents.k_2.F("birthDateYear");
        com.facebook.appevents.k_2.F("smsOTPCode");
    }
}
