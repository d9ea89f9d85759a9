/*
 * Empty abstract base, so one type can stand for any command parameter object.
 */
package com.melsatra.prosdk.api.bean

abstract class CommandParam
