package com.qualeto.android.goddess.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports ACTION_HEADSET_PLUG broadcasts to the listener: a plugged headset as available, an
 * unplugged one as lost.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver
{
	private final NetworkStateListener listener;

	public HeadsetPlugReceiver(NetworkStateListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()))
		{
			if (intent.getIntExtra("state", 0) == 1)
			{
				listener.onNetworkAvailable();
			}
			else
			{
				listener.onNetworkLost();
			}
		}
	}
}
