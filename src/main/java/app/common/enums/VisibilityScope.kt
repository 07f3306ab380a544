/*
 * Declares four visibility scopes, from CURRENT_ACTIVITY to ALL_TIME, with no attached behaviour.
 */
package app.common.enums

enum class VisibilityScope {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
