/*
 * Map key annotation that files each ViewModel binding under its class for ViewModelFactory's map.
 */
package com.britezo.seastar.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKeys(val value: KClass<out ViewModel>)
