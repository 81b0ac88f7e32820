package com.britezo.seastar.presentation.start.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britezo.seastar.domain.use_cases.CheckRemoteSettingsUseCase
import com.britezo.seastar.domain.use_cases.GetStatusAdsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class StartViewModel @Inject constructor(
    private val getStatusAdsUseCase: GetStatusAdsUseCase,
    private val checkRemoteSettingsUseCase: CheckRemoteSettingsUseCase
): ViewModel() {

    private val _statusAds = MutableLiveData<Boolean>()
    val statusAds: LiveData<Boolean>
        get() = _statusAds

    /**
     * This runs once per ViewModel instance, so a configuration change does not repeat the use
     * cases.
     */
    init {
        checkRemoteSettings()
    }


    private fun checkRemoteSettings() {
        // The status is read only after checkRemoteSettingsUseCase returns, so the two steps always
        // run in order. Setting value runs on viewModelScope's main dispatcher.
        viewModelScope.launch {
            checkRemoteSettingsUseCase.invoke()
            _statusAds.value = getStatusAdsUseCase.invoke()
        }
    }
}
