/*
 * Runtime-retained javax.inject scope, placed on each per-activity subcomponent that
 * BuildersModule declares.
 */
package com.melsatra.pro.base.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
