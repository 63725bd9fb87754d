/*
 * Empty class whose internal constructor limits its creation to this module.
 */
package unnamed

class DefaultsMarkerHolder internal constructor()
