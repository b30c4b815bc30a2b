package app.privacy.signals

/**
 * The privacy settings a publisher has set; the state holder keeps the current one.
 */
class PublisherPrivacySettings
