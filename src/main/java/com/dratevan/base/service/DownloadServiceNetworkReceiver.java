/*
 * Broadcast receiver that forwards each broadcast it receives to a download service's
 * network-change handler.
 */
package com.dratevan.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class DownloadServiceNetworkReceiver extends BroadcastReceiver {
	
	/**
	 * Held weakly so that a registered receiver does not keep the service alive; once the service
	 * is collected, broadcasts are ignored.
	 */
	private WeakReference<DownloadService> service;
	
	public DownloadServiceNetworkReceiver(DownloadService service) {
		this.service = new WeakReference<DownloadService>(service);
	}

    @Override
    public void onReceive(Context context, Intent intent) {
		// notify the service, if it is still alive, about the network change
		DownloadService svc = service.get();
		if (svc != null) {
			svc.onNetworkStateChanged();
		}
    }

}
