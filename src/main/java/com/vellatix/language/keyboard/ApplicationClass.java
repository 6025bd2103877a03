package com.vellatix.language.keyboard;

import android.content.Context;

import c.q.a;
import c.q.b_2;

import com.common.app.di.modules.AppModuleKt;
import com.notifications.firebase.services.MessagingService;

import h.d0.c.l_2;
import h.d0.d.i_2;
import h.d0.d.j_2;
import h.w;
import h.y.h_2;

/**
 * Application entry point. attachBaseContext runs before onCreate, so the setup done there is in
 * place before messaging and Koin start.
 */
public final class ApplicationClass extends b_2 {
    @Override
    protected void attachBaseContext(Context base) {
        i_2.e((Object) base, "base");
        super.attachBaseContext(base);
        // Called after super.attachBaseContext, so the base context is already set when a.k
        // receives this.
        a.k(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Messaging is initialised before the Koin block below runs.
        MessagingService.Companion.initialize(this);
        // Koin start-up block: binds the application context and loads the app modules
        final class KoinSetup extends j_2 implements l_2 {
            KoinSetup() {
                super(1);
            }

            @Override
            public Object M(Object o) {
                configure((k.c.c.b_2) o);
                return w.a;
            }

            public final void configure(k.c.c.b_2 $this$startKoin) {
                i_2.e((Object) $this$startKoin, "$this$startKoin");
                k.c.a.a.b.a.a($this$startKoin, ApplicationClass.this);
                $this$startKoin.f(h_2.b(AppModuleKt.getAppModule()));
            }
        }
        k.c.c.d.a.b(null, new KoinSetup(), 1, null);
    }
}
