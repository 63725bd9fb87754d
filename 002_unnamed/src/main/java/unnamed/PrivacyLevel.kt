/*
 * Three visibility levels, declared in order from private through friends to public.
 */
package unnamed

enum class PrivacyLevel {
    PRIVATE,
    FRIENDS,
    PUBLIC
}
