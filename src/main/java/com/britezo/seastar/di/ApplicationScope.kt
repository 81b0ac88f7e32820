/*
 * Scope annotation for bindings that live once per ApplicationComponent instance.
 */
package com.britezo.seastar.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
