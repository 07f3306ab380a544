/*
 * Lists fifteen swipe edge options, grouped as plain edges, AUTO_ variants and RESULT_ variants.
 */
package app.common.enums

enum class SwipeEdgeMode {
    DEFAULT,

    LEFT,

    RIGHT,

    TOP,

    BOTTOM,

    AUTO_HORIZONTAL,

    AUTO_VERTICAL,

    AUTO_SIDE,

    RESULT_LEFT,

    RESULT_RIGHT,

    RESULT_TOP,

    RESULT_BOTTOM,

    RESULT_HORIZONTAL,

    RESULT_VERTICAL,

    RESULT_SIDE
}
