/*
 * Builds the SerialService and StatisticalService clients with ServiceFactory.createService
 * against one shared base URL. @Singleton makes each client be created once per component and
 * reused by every consumer, such as the repository implementations.
 */
package com.melsatra.pro.base.di

import com.melsatra.bomb.SerialService
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.statistical.StatisticalService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ServicesModule {

    @Singleton
    @Provides
    fun provideSerialService(): SerialService =
        ServiceFactory.createService("https://openapi.vendor.example/", SerialService::class.java)

    @Singleton
    @Provides
    fun provideStatisticalService(): StatisticalService =
        ServiceFactory.createService("https://openapi.vendor.example/", StatisticalService::class.java)
}
