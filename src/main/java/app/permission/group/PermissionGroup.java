package app.permission.group;

/** The runtime permission groups the app asks for, each with the permissions it covers. */
public enum PermissionGroup {
    Calendar("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"),
    Camera("android.permission.CAMERA"),
    Contacts("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"),
    Location("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
    Microphone("android.permission.RECORD_AUDIO"),
    Message("android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"),
    Storage("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
    Phone_V8("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG", "com.android.voicemail.permission.ADD_VOICEMAIL",
            "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS"),
    Phone_V9("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
            "com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission.USE_SIP"),
    CallLog_V9("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
            "android.permission.PROCESS_OUTGOING_CALLS"),
    Notification("android.permission.POST_NOTIFICATIONS"),
    Media("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");

    public final String[] permissions;

    PermissionGroup(String... permissions) {
        this.permissions = permissions;
    }
}
