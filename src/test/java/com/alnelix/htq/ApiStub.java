/*
 * Starts one API stub per test JVM, loaded from the seed file, and puts its address in the htq.api
 * system property. It also gives tests a way to run the main looper until an asynchronous result
 * arrives. start() must run before the app makes a request; store() calls it itself, so the state
 * it returns belongs to the running stub.
 */
package com.alnelix.htq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubapi.ApiServer;
import stubapi.Store;

/** Starts the API stub in-process, once per test JVM, and points the app at it. */
public final class ApiStub {

    /**
     * Null until a start succeeds; once set, later start() calls return it without loading or
     * starting anything again.
     */
    private static String address;
    private static Store store;

    private ApiStub() {
    }

    public static synchronized String start() {
        if (address == null) {
            try {
                store = Store.load(new File("stubs/api/seed.json"));
                address = new ApiServer(store).start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Set only after the server has started, so a failed start leaves neither the address
            // nor the property, and the next call tries again.
            System.setProperty("htq.api", address);
        }
        return address;
    }

    /** The stub's state, to check what a screen's request left on the server. */
    public static Store store() {
        start();
        return store;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        // Checked before each round, so a condition that already holds costs nothing. With 20 ms
        // sleeps the loop makes about 500 rounds before the 10 s deadline, then returns without
        // failing, so callers still assert.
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
