package com.alnelix.htq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubapi.ApiServer;
import stubapi.Store;

/** Starts the API stub in-process, once per test JVM, and points the app at it. */
public final class ApiStub {

    private static String address;

    private ApiStub() {
    }

    public static synchronized String start() {
        if (address == null) {
            try {
                address = new ApiServer(Store.load(new File("stubs/api/seed.json"))).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("htq.api", address);
        }
        return address;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
