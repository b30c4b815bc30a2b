package config;

/** Settings of the shared media adapter instance; the defaults apply when none are given. */
public final class InstanceConfig {
}
