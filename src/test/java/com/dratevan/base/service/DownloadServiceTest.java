/*
 * Checks DownloadService against a local HTTP server. Starts queued while offline write nothing. A
 * connectivity broadcast once online downloads the good URLs into the app's files directory, and
 * the failing one leaves no file.
 */
package com.dratevan.base.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	@Test
	public void downloadsPendingFilesOnceConnected() throws Exception {
		// Port 0 lets the system pick a free port, read back later through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			final byte[] body = exchange.getRequestURI().getPath().getBytes();
			// The server echoes the request path. Paths longer than six bytes, such as /missing
			// with 8, get 404, while /a.txt and /b.bin, with 6 each, get 200.
			exchange.sendResponseHeaders(body.length > 6 ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo connected = cm.getActiveNetworkInfo();
		// With no active network, onNetworkStateChanged starts no download thread.
		shadowOf(cm).setActiveNetworkInfo(null);

		ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
		for (String name : new String[] { "a.txt", "b.bin", "missing" }) {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
			service.withIntent(new Intent().setData(Uri.parse(url))).startCommand(0, 1);
		}
		File dir = app.getFilesDir();
		// Gives any download thread started by mistake time to write before checking that the
		// directory is empty.
		Thread.sleep(300);
		assertEquals(0, dir.list().length);

		shadowOf(cm).setActiveNetworkInfo(connected);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Runs the main looper so the registered receiver gets the broadcast and starts a download
		// pass.
		ShadowLooper.idleMainLooper();
		// done once the last one failed
		for (int i = 0; i < 400 && ShadowLog.getLogsForTag("ErrorHelper").isEmpty(); i++) {
			Thread.sleep(50);
		}
		// Waiting up to 400 × 50 ms = 20 s on the ErrorHelper log is enough, because the set
		// iterates in insertion order. The 404 on missing, which openStream throws as an
		// exception, is logged after both files are written.
		server.stop(0);
		assertFalse(new File(dir, "missing").exists());
		assertEquals("/a.txt", new String(Files.readAllBytes(new File(dir, "a.txt").toPath())));
		assertEquals("/b.bin", new String(Files.readAllBytes(new File(dir, "b.bin").toPath())));
	}

}
