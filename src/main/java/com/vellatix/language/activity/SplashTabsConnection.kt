/*
 * Handles the Custom Tabs binding started by SplashActivity's link taps. On connect it stores the
 * client, warms it up and creates a session for later link launches. On disconnect it clears only
 * the client and leaves the stored session in place.
 */
package com.vellatix.language.activity

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

internal class SplashTabsConnection(private val activity: SplashActivity) :
    CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
        activity.setCustomTabsClient(customTabsClient)
        //Pre-warming
        activity.getCustomTabsClient()!!.warmup(0L)

        // Initialize a new session
        val customTabsSession: CustomTabsSession? = activity.getCustomTabsClient()!!.newSession(null)
        activity.setCustomTabsSession(customTabsSession)
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        activity.setCustomTabsClient(null)
    }
}
