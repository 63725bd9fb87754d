/*
 * Mutable data holder pairing a version string with an optional ad.
 */
package unnamed

public data class VastDocument(
  var version: String,
  var ad: VastAd?,
)
