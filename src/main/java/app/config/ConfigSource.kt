package app.config

/** Source of configuration values. */
open class ConfigSource
