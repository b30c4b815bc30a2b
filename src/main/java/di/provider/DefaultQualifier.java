package di.provider;

/** Marks a key that has no qualifier. */
public @interface DefaultQualifier {
}
