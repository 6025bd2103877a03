/*
 * Application class that enables MultiDex before anything else runs, then sets up the messaging
 * service and starts Koin dependency injection with the app module. Koin is started in onCreate,
 * which runs once per process, so its global container exists before any activity or service asks
 * it for dependencies.
 */
package com.vellatix.language.keyboard;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.app.di.modules.AppModuleKt;
import com.notifications.firebase.services.MessagingService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

public final class ApplicationClass extends MultiDexApplication {
    /**
     * attachBaseContext runs before onCreate, so classes in secondary dex files are loadable by
     * the time onCreate and Koin start-up touch them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        // Called after super.attachBaseContext, so the base context is already set when MultiDex
        // receives this.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before Koin is started, so this call cannot rely on anything from the Koin
        // container.
        MessagingService.Companion.initialize(this);
        // Koin start-up block: binds the application context and loads the app modules
        final class KoinSetup extends Lambda implements Function1 {
            KoinSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                configure((KoinApplication) o);
                return Unit.INSTANCE;
            }

            public final void configure(KoinApplication koinApplication) {
                Intrinsics.checkNotNullParameter(koinApplication, "koinApplication");
                // Binds this application as the Android Context, so module definitions can resolve
                // a Context.
                KoinExtKt.androidContext(koinApplication, ApplicationClass.this);
                koinApplication.modules(CollectionsKt.listOf(AppModuleKt.getAppModule()));
            }
        }
        // startKoin registers the container globally. A second start in the same process would
        // throw, and onCreate runs only once per process.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new KoinSetup());
    }
}
