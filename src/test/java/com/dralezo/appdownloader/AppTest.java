/*
 * Shared base for the app's Robolectric tests. serve starts two local mock servers once per JVM
 * and points the JVM's HTTP and HTTPS proxies at them, so the app's fixed addresses reach canned
 * responses. The HTTPS server answers app lookups with a page holding a download iframe, and the
 * HTTP server answers that link with generated bytes. Each test begins with firstStart, which
 * clears the static state that outlives an activity, and then start builds main. await drives the
 * main looper, plus any services the app started, until a condition holds; answer clicks through
 * the next dialog from a background watcher.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import javax.net.ssl.HttpsURLConnection;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Plays the host's part: starts main and the services it asks for, serves the app's URLs on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String PROMO = "market://details?id=com.example.more";
	/**
	 * 4 << 20 is 4 MiB, i.e. 4194304 bytes.
	 */
	static final int BIG = 4 << 20;
	/**
	 * Proxy settings and servers are JVM-wide, so they are set up only once.
	 */
	static boolean serving;
	main activity;
	ActivityController<main> controller;

	/** Points the app's fixed URLs at servers on 127.0.0.1 through the JVM's proxy settings. */
	static void serve() throws Exception {
		if (serving)
			return;
		serving = true;
		MockWebServer http = new MockWebServer(), https = new MockWebServer();
		http.setDispatcher(new Dispatcher() {
			public MockResponse dispatch(RecordedRequest r) {
				String url = r.getUrl().toString();
				if (url.equals("http://promo.example/promoi.txt"))
					return new MockResponse.Builder().body(PROMO + "\nsecond line").build();
				// Keeps the last path segment, e.g. com.example.notes.apk for the download link
				// the HTTPS server hands out.
				String name = url.replaceAll(".*/", "");
				if (name.startsWith("com.example.gone"))
					return new MockResponse.Builder().code(404).build();
				if (name.startsWith("com.example.big"))
					return new MockResponse.Builder().body(new Buffer().write(apk(name, BIG))).throttleBody(16384, 50, java.util.concurrent.TimeUnit.MILLISECONDS).build();
				return new MockResponse.Builder().body(new Buffer().write(apk(name, 300000))).build();
			}
		});
		// The certificate names the lookup host so the TLS hostname check passes inside the proxy
		// tunnel.
		HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("m.apkpure.com").build();
		https.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory());
		https.setDispatcher(new Dispatcher() {
			volatile boolean connecting = true; // a new connection starts with CONNECT, then TLS

			public MockResponse peek() {
				return connecting ? new MockResponse.Builder().inTunnel().build() : new MockResponse.Builder().build();
			}

			public MockResponse dispatch(RecordedRequest r) {
				// A CONNECT opens the tunnel, and the next request is the tunnelled one. Any other
				// request sets connecting back to true, so the following connection is tunnelled
				// again.
				connecting = !r.getMethod().equals("CONNECT");
				if (!connecting)
					return new MockResponse.Builder().inTunnel().build();
				// Takes the second path segment: a target of /x/com.example.notes yields
				// com.example.notes.
				String pkg = r.getTarget().split("/")[2];
				if (pkg.equals("com.example.missing"))
					return new MockResponse.Builder().code(404).build();
				if (pkg.equals("com.example.unknown"))
					return new MockResponse.Builder().body("<p>App not found</p>").build();
				// The iframe src is the download link the app is expected to pick out.
				return new MockResponse.Builder().body("<p><iframe id=\"iframe_download\" src=\"http://dl.example/" + pkg + ".apk\"></iframe></p>").build();
			}
		});
		http.start();
		https.start();
		// Lets HTTPS connections trust the mock server's self-made certificate.
		HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + http.getPort());
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "" + https.getPort());
	}

	static byte[] apk(String name, int size) {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++)
			b[i] = (byte) (i * 31 + name.hashCode());
		return b;
	}

	@Before
	public void firstStart() throws Exception {
		serve();
		// Restores the static state a fresh process would have, so a test can start main more than
		// once. Clearing downloadservice_moi.processBA lets a test tell whether that service was
		// created.
		main.isFirst = true;
		statemanager._settings = null;
		downloadservice_moi.processBA = null;
		httputils2service_moi.processBA = null;
		BA.waiting.clear();
		anywheresoftware.b4a.Msgbox.progress = null;
	}

	main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		await(() -> main.afterFirstLayout && main.mostCurrent == activity);
		// Drains the started-activity queue so later nextActivity calls see only what the test
		// itself triggers.
		while (nextActivity() != null) // the permission request
			;
		return activity;
	}

	/** Runs the main looper, and the services the app asked for, until the condition holds. */
	static void await(BooleanSupplier condition) {
		// Runs at most 1000 rounds of 10 ms looper time plus 10 ms real sleep, roughly 20 s,
		// before the assertion below fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Intent s;
			while ((s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
				try {
					// Creates and starts each service the app asked for by class name, which runs
					// its onCreate and so sets its processBA.
					Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Answers the next dialog that shows (not a progress dialog), as a user would, on the main thread; true once answered. */
	static BooleanSupplier answer(Consumer<Dialog> action) {
		// Remembered so that a dialog already showing is not answered again.
		Dialog before = ShadowDialog.getLatestDialog();
		AtomicBoolean answered = new AtomicBoolean();
		Thread t = new Thread(() -> {
			for (int i = 0; i < 2000; i++) {
				Dialog d = ShadowDialog.getLatestDialog();
				// Progress dialogs are skipped so the watcher waits for the question behind them.
				if (d != null && d != before && d.isShowing() && !(d instanceof ProgressDialog)) {
					// The click is posted to the main looper, so it happens only when the looper
					// runs, in await or in code that pumps it.
					new Handler(Looper.getMainLooper()).post(() -> {
						action.accept(d);
						answered.set(true);
					});
					return;
				}
				sleep(5);
			}
		});
		// A watcher that never finds a dialog gives up after about 10 s and must not keep the JVM
		// alive.
		t.setDaemon(true);
		t.start();
		return answered::get;
	}

	static View withText(View root, String text) {
		return withText(root, text, TextView.class);
	}

	/** The view of that kind under root that shows text. */
	static View withText(View root, String text, Class<?> kind) {
		// kind must be TextView or a subclass for the cast to hold. The search is depth first in
		// child order and returns the first match.
		if (kind.isInstance(root) && ((TextView) root).getText().toString().equals(text))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text, kind);
				if (v != null)
					return v;
			}
		return null;
	}

	Intent nextActivity() {
		return shadowOf(activity).getNextStartedActivity();
	}
}
