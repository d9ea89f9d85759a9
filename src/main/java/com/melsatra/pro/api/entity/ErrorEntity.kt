/*
 * Pairs an error code with its text description, both held as strings.
 */
package com.melsatra.pro.api.entity

data class ErrorEntity(
    val code: String,
    val description: String
)
