package com.elrara.apps.babyeat;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run the replies that the app's requests post back, until a condition holds.
 */
public final class Waits {

	public static void until(BooleanSupplier condition) {
		// 10 s deadline. Idling before each check lets a reply that is already posted pass without
		// a sleep.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Checked only after the condition, so a reply that lands on the last idle still
			// counts.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Takes the request that reaches the socket and checks that no second one follows. The first
	 * stays open meanwhile, since the JDK's client asks again when its socket is closed.
	 */
	public static void onlyOneRequest(ServerSocket hold) throws IOException {
		// Up to 5 s for the first request to arrive.
		hold.setSoTimeout(5000);
		try (Socket request = hold.accept()) {
			// A second connection within 500 ms would be accepted and fail assertThrows. The first
			// socket closes only after this window.
			hold.setSoTimeout(500);
			assertThrows(SocketTimeoutException.class, hold::accept);
		}
	}
}
