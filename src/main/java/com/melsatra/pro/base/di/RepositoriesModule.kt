/*
 * Dagger module that binds each repository interface to its implementation, so anything injecting
 * SerialRepository, StatisticalRepository or TemplateRepository receives the matching Impl. A
 * @Binds method has no body; Dagger gets the Impl from the graph and marks it @Singleton, so one
 * instance is shared across the component.
 */
package com.melsatra.pro.base.di

import com.melsatra.pro.repository.api.SerialRepository
import com.melsatra.pro.repository.api.StatisticalRepository
import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.pro.repository.impl.SerialRepositoryImpl
import com.melsatra.pro.repository.impl.StatisticalRepositoryImpl
import com.melsatra.pro.repository.impl.TemplateRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoriesModule {

    @Binds
    @Singleton
    abstract fun bindSerialRepository(serialRepositoryImpl: SerialRepositoryImpl): SerialRepository

    @Binds
    @Singleton
    abstract fun bindStatisticalRepository(statisticalRepositoryImpl: StatisticalRepositoryImpl): StatisticalRepository

    @Binds
    @Singleton
    abstract fun bindTemplateRepository(templateRepositoryImpl: TemplateRepositoryImpl): TemplateRepository
}
