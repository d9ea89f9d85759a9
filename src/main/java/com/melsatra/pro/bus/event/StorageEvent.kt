/*
 * A class with no members, so an instance carries no data beyond its type.
 */
package com.melsatra.pro.bus.event

class StorageEvent
