package com.notifications.firebase.services;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * The app's Firebase messaging service.
 */
public class MessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Initialises Firebase, and with it messaging, for the app.
         */
        public final void initialize(Context context) {
            FirebaseApp.initializeApp(context);
        }
    }
}
