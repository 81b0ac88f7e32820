package com.britezo.seastar.domain.use_cases

import com.britezo.seastar.domain.repositories.StartRepository

import javax.inject.Inject

/**
 * Holds no state; every call goes straight to StartRepository.checkRemoteSettings.
 */
class CheckRemoteSettingsUseCase @Inject constructor(
    private val repository: StartRepository
) {
    suspend operator fun invoke() = repository.checkRemoteSettings()
}
