/*
 * Dagger module that binds Context to the App.instance singleton, then passes that Context to
 * TemplateDatabase.getInstance; both bindings are singletons in their component.
 */
package com.melsatra.pro.base.di

import android.content.Context

import com.melsatra.pro.App
import com.melsatra.template.TemplateDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideApplicationContext(): Context = App.instance

    @Singleton
    @Provides
    fun provideTemplateDb(context: Context) = TemplateDatabase.getInstance(context)
}
