package com.vellatix.language

import app.keyboard.core.viewmodel.ThemesViewModel
import com.vellatix.language.keyboard.ApplicationClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun applicationStartsKoinThatHandsOutThemesViewModel() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationClass)
        val viewModel = GlobalContext.get().get<ThemesViewModel>()
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.themeSelectedLiveData.value)
    }
}
