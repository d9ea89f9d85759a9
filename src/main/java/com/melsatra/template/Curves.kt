/*
 * Mutable value holder for two strings; either field can be reassigned after construction.
 */
package com.melsatra.template

data class Curves(
    var controlPoints: String,
    var undoHistory: String
)
