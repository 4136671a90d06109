package com.norvidor.doctor;

import android.content.Context;

/**
 * The manifest's application as Robolectric creates it in tests (Robolectric takes Test + the application's name in
 * its place): ZhebApplication, whose start runs whole except the part of attachBaseContext that needs Android's own
 * runtime. HiddenApiBypass reaches ART's internals through sun.misc.Unsafe, which the JVM refuses to a class of the
 * test's class loader (SecurityException "Unsafe", so the class can't be initialised); the JVM has no hidden-API
 * rule to lift. That ends attachBaseContext there, as the code's own order has it, so the debugger and tracer checks
 * and the nested main loop after it don't run (README, "ZhebApplication under Robolectric").
 */
public class TestZhebApplication extends ZhebApplication {

    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(base);
        } catch (LinkageError noArtRuntime) {
            // ExceptionInInitializerError the first time, NoClassDefFoundError after it.
        }
    }
}
