/*
 * Three screen size classes: compact, medium, expanded.
 */
package com.fenbevik.roulette.common

enum class ScreenSizeType {
    COMPACT,
    MEDIUM,
    EXPANDED
}
