package app.settings

/** App settings. */
class Settings
