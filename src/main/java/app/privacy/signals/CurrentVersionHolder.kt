/*
 * Holds CurrentVersionProvider as the function that yields the current SemanticVersion.
 */
package app.privacy.signals

import version.SemanticVersion

internal class CurrentVersionHolder {
    val versionProvider: () -> SemanticVersion = CurrentVersionProvider
}
