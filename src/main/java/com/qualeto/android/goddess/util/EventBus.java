package com.qualeto.android.goddess.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App-wide event bus. A subscriber receives events through its public one-argument methods named
 * onEvent; post calls those whose parameter is the exact class of the event, in registration
 * order, on the posting thread. Registering a subscriber twice keeps one registration.
 */
public class EventBus {
	private static final Logger logger = LoggerFactory.getLogger(EventBus.class);

	private static final Map<Class<?>, List<Subscription>> subscriptionsByType = new ConcurrentHashMap<Class<?>, List<Subscription>>();

	public static synchronized void register(Object subscriber) {
		for (Method method : subscriber.getClass().getMethods()) {
			// Bridge methods of generic listener interfaces take Object and are skipped.
			if (!method.getName().equals("onEvent") || method.getParameterTypes().length != 1
					|| method.isBridge() || method.isSynthetic() || Modifier.isStatic(method.getModifiers())) {
				continue;
			}
			// A public method of a package-private subscriber class still needs this to be invoked.
			method.setAccessible(true);
			Class<?> type = method.getParameterTypes()[0];
			List<Subscription> subscriptions = subscriptionsByType.get(type);
			if (subscriptions == null) {
				subscriptions = new CopyOnWriteArrayList<Subscription>();
				subscriptionsByType.put(type, subscriptions);
			}
			Subscription subscription = new Subscription(subscriber, method);
			if (!subscriptions.contains(subscription)) {
				subscriptions.add(subscription);
			}
		}
	}

	public static synchronized void unregister(Object subscriber) {
		for (List<Subscription> subscriptions : subscriptionsByType.values()) {
			for (Subscription subscription : subscriptions) {
				if (subscription.subscriber == subscriber) {
					subscriptions.remove(subscription);
				}
			}
		}
	}

	public static void post(Object event) {
		List<Subscription> subscriptions = subscriptionsByType.get(event.getClass());
		if (subscriptions == null) {
			return;
		}
		// The list is copied on write, so a subscriber may unregister while an event is delivered.
		for (Subscription subscription : subscriptions) {
			try {
				subscription.method.invoke(subscription.subscriber, event);
			} catch (InvocationTargetException e) {
				logger.error("Could not dispatch " + event.getClass().getName() + " to " + subscription.subscriber, e.getCause());
			} catch (IllegalAccessException e) {
				logger.error("Could not dispatch " + event.getClass().getName() + " to " + subscription.subscriber, e);
			}
		}
	}

	private static final class Subscription {
		final Object subscriber;
		final Method method;

		Subscription(Object subscriber, Method method) {
			this.subscriber = subscriber;
			this.method = method;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Subscription && ((Subscription) other).subscriber == subscriber
					&& ((Subscription) other).method.equals(method);
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(subscriber) ^ method.hashCode();
		}
	}
}
