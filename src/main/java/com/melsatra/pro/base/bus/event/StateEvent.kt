/*
 * Holds no state, so instances differ from other events only by their type.
 */
package com.melsatra.pro.base.bus.event

class StateEvent
