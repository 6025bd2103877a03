package app.keyboard.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.vellatix.language.datah.AdSettingsViewModel

/**
 * Hands the themes screen the remote flag that puts native ads into the themes list.
 */
class ThemesViewModel(adSettings: AdSettingsViewModel) : ViewModel() {
    val themeSelectedLiveData: LiveData<Boolean> = adSettings.themesListNative
}
