package com.callelia.fitness.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its callback only weakly: the screen that owns this object keeps the callback
 * alive, and a message left in the queue after the screen is gone no longer reaches it.
 */
public class WeakHandler {

	private final Handler.Callback callback;
	private final Handler handler;

	public WeakHandler() {
		this(null);
	}

	public WeakHandler(Handler.Callback callback) {
		this.callback = callback;
		final WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Handler.Callback cb = ref.get();
				if (cb != null) {
					cb.handleMessage(msg);
				}
			}
		};
	}

	public final boolean sendMessage(Message msg) {
		return handler.sendMessage(msg);
	}

	public final boolean postDelayed(Runnable r, long delayMillis) {
		return handler.postDelayed(r, delayMillis);
	}

	public final void removeCallbacksAndMessages(Object token) {
		handler.removeCallbacksAndMessages(token);
	}
}
