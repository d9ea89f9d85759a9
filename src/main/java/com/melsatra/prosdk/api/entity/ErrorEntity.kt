/*
 * Holds an error's code and description, both required, non-null strings.
 */
package com.melsatra.prosdk.api.entity

data class ErrorEntity constructor(
    val code: String,
    val description: String
)
