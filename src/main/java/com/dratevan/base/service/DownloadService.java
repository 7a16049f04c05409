/*
 * Queues URLs from start intents in a pending set. On each start, and on each connectivity change
 * the receiver reports while a network is connected, it copies every pending URL on a new thread
 * into a private file named after the URL's last path segment. Successful copies leave the set;
 * failures are logged and kept for the next connection. The service stops itself once the set is
 * empty.
 */
package com.dratevan.base.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.dratevan.base.helpers.ErrorHelper;

/**
 * Downloads the URLs it is started with once the network is connected; failed ones stay pending.
 */
public class DownloadService extends Service {

	/**
	 * CopyOnWriteArraySet lets downloadPending iterate while onStartCommand adds and the loop
	 * removes, with no ConcurrentModificationException.
	 */
	private final Set<String> pending = new CopyOnWriteArraySet<String>();
	private DownloadServiceNetworkReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new DownloadServiceNetworkReceiver(this);
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start without data still triggers a download pass for URLs already pending.
		if (intent.getData() != null) {
			pending.add(intent.getDataString());
		}
		onNetworkStateChanged();
		// The system won't restart the service after killing it, so URLs still pending in memory
		// are lost then.
		return START_NOT_STICKY;
	}

	public void onNetworkStateChanged() {
		final NetworkInfo info = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			new Thread(this::downloadPending).start();
		}
	}

	/**
	 * Threads started by overlapping events run one at a time; a later one sees only what is still
	 * pending.
	 */
	private synchronized void downloadPending() {
		for (String url : pending) {
			try (InputStream in = new URL(url).openStream();
					OutputStream out = openFileOutput(Uri.parse(url).getLastPathSegment(), MODE_PRIVATE)) {
				final byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
				pending.remove(url);
			}
			catch (Exception ex) {
				ErrorHelper.logError("DownloadService " + url, ex);
			}
		}
		if (pending.isEmpty()) {
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
