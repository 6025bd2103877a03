package com.common.app.di.modules

import app.data.common.prefs.PreferenceStore
import app.keyboard.core.viewmodel.ThemesViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vellatix.language.R
import com.vellatix.language.datah.AdSettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single { FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) } }
    single { PreferenceStore.getInstance(androidContext()) }
    single { AdSettingsViewModel(get(), get()) }
    viewModel { ThemesViewModel(get()) }
}
