package capi

/** App-event parameters that go into the user data or app data section of a CAPI event. */
enum class AppEventField(@JvmField val rawValue: String) {
    ANON_ID("anon_id"),
    APP_USER_ID("app_user_id"),
    ADVERTISER_ID("advertiser_id"),
    PAGE_ID("page_id"),
    PAGE_SCOPED_USER_ID("page_scoped_user_id"),
    USER_DATA("ud"),
    ADV_TE("advertiser_tracking_enabled"),
    APP_TE("application_tracking_enabled"),
    CONSIDER_VIEWS("consider_views"),
    DEVICE_TOKEN("device_token"),
    EXT_INFO("extInfo"),
    INSTALL_REFERRER("install_referrer"),
    INSTALLER_PACKAGE("installer_package"),
    URL_SCHEMES("url_schemes"),
}

/** The kinds of app events the conversions API accepts. */
enum class CapiEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER,
}

/** The sections of a CAPI event. Ordinal 0 is user data, 1 app data. */
enum class CapiSection {
    USER_DATA,
    APP_DATA,
}

/** Where an app-event field lands: its section and the target key's code (0 for none). */
class FieldMapping(@JvmField val section: CapiSection, @JvmField val targetField: Int)

/** The sections of a custom event. */
enum class CustomEventSection {
    CUSTOM_DATA,
}

/** Keys of a custom event as the app logs them. */
enum class CustomEventField(@JvmField val rawValue: String) {
    EVENT_NAME("_eventName"),
    EVENT_TIME("_logTime"),
    VALUE_TO_SUM("_valueToSum"),
    CURRENCY("fb_currency"),
    CONTENT_IDS("fb_content_id"),
    CONTENT_TYPE("fb_content_type"),
    NUM_ITEMS("fb_num_items"),
}

/** Keys of a custom event as the conversions API wants them. */
enum class CapiEventKey(@JvmField val rawValue: String) {
    EVENT_NAME("event_name"),
    EVENT_TIME("event_time"),
    VALUE("value"),
    CURRENCY("currency"),
    CONTENT_IDS("content_ids"),
    CONTENT_TYPE("content_type"),
    NUM_ITEMS("num_items"),
}

/** Where a custom-event key lands: its section (null for the event's top level) and target key. */
class CustomFieldMapping(@JvmField val section: CustomEventSection?, @JvmField val targetField: CapiEventKey)

/** A standard event name's CAPI form. */
enum class StandardEvent(@JvmField val rawValue: String) {
    PURCHASE("Purchase"),
    COMPLETE_REGISTRATION("CompleteRegistration"),
    ADD_TO_CART("AddToCart"),
    SUBSCRIBE("Subscribe"),
    START_TRIAL("StartTrial"),
    SEARCH("Search"),
    VIEW_CONTENT("ViewContent"),
}

/** Field mappings and value normalisation of the app-event to CAPI transform. */
object CapiTransformer {
    @JvmField
    val appEventFieldMappings: Map<AppEventField, FieldMapping> = mapOf(
        AppEventField.ANON_ID to FieldMapping(CapiSection.USER_DATA, 1),
        AppEventField.APP_USER_ID to FieldMapping(CapiSection.USER_DATA, 2),
        AppEventField.ADVERTISER_ID to FieldMapping(CapiSection.USER_DATA, 3),
        AppEventField.PAGE_ID to FieldMapping(CapiSection.USER_DATA, 4),
        AppEventField.PAGE_SCOPED_USER_ID to FieldMapping(CapiSection.USER_DATA, 5),
        AppEventField.USER_DATA to FieldMapping(CapiSection.USER_DATA, 0),
        AppEventField.ADV_TE to FieldMapping(CapiSection.APP_DATA, 6),
        AppEventField.APP_TE to FieldMapping(CapiSection.APP_DATA, 7),
        AppEventField.CONSIDER_VIEWS to FieldMapping(CapiSection.APP_DATA, 8),
        AppEventField.DEVICE_TOKEN to FieldMapping(CapiSection.APP_DATA, 9),
        AppEventField.EXT_INFO to FieldMapping(CapiSection.APP_DATA, 10),
        AppEventField.INSTALL_REFERRER to FieldMapping(CapiSection.APP_DATA, 11),
        AppEventField.INSTALLER_PACKAGE to FieldMapping(CapiSection.APP_DATA, 12),
        AppEventField.URL_SCHEMES to FieldMapping(CapiSection.APP_DATA, 13),
    )

    @JvmField
    val customEventFieldMappings: Map<CustomEventField, CustomFieldMapping> = mapOf(
        CustomEventField.EVENT_NAME to CustomFieldMapping(null, CapiEventKey.EVENT_NAME),
        CustomEventField.EVENT_TIME to CustomFieldMapping(null, CapiEventKey.EVENT_TIME),
        CustomEventField.VALUE_TO_SUM to CustomFieldMapping(CustomEventSection.CUSTOM_DATA, CapiEventKey.VALUE),
        CustomEventField.CURRENCY to CustomFieldMapping(CustomEventSection.CUSTOM_DATA, CapiEventKey.CURRENCY),
        CustomEventField.CONTENT_IDS to CustomFieldMapping(CustomEventSection.CUSTOM_DATA, CapiEventKey.CONTENT_IDS),
        CustomEventField.CONTENT_TYPE to CustomFieldMapping(CustomEventSection.CUSTOM_DATA, CapiEventKey.CONTENT_TYPE),
        CustomEventField.NUM_ITEMS to CustomFieldMapping(CustomEventSection.CUSTOM_DATA, CapiEventKey.NUM_ITEMS),
    )

    @JvmField
    val standardEventNames: Map<String, StandardEvent> = mapOf(
        "fb_mobile_purchase" to StandardEvent.PURCHASE,
        "fb_mobile_complete_registration" to StandardEvent.COMPLETE_REGISTRATION,
        "fb_mobile_add_to_cart" to StandardEvent.ADD_TO_CART,
        "Subscribe" to StandardEvent.SUBSCRIBE,
        "StartTrial" to StandardEvent.START_TRIAL,
        "fb_mobile_search" to StandardEvent.SEARCH,
        "fb_mobile_content_view" to StandardEvent.VIEW_CONTENT,
    )

    /** Event times go out as whole seconds; numbers given as text become numbers. */
    @JvmStatic
    fun normalizeValue(value: Any, key: String): Any? {
        if (key == CustomEventField.EVENT_TIME.rawValue && value is Number) {
            return value.toLong()
        }
        if (key == CustomEventField.VALUE_TO_SUM.rawValue && value is String) {
            return value.toDoubleOrNull() ?: value
        }
        return value
    }
}

/** Where CAPI events are sent: set by the gateway's configuration. */
class CapiCredentials(@JvmField val baseUrl: String, @JvmField val datasetId: String, @JvmField val accessKey: String)

/** The gateway's credentials and its queue of events waiting to be sent. */
object CapiGateway {
    @JvmStatic
    lateinit var credentials: CapiCredentials

    @JvmStatic
    var events: MutableList<Map<String, Any>> = ArrayList()

    @JvmField
    val acceptedStatusCodes: Set<Int> = setOf(200, 202)
}
