/*
 * Pairs a text string with a Float weight, both read-only.
 */
package app.privacy.signals

internal class WeightedText(val text: String, val weight: Float)
