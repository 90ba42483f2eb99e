/*
 * Sends events to listeners keyed by the event's exact runtime class; post does not look at
 * superclasses or interfaces. Each type's listeners sit in a synchronized, insertion-ordered set.
 * They are therefore called in registration order, and a listener registered twice is kept once.
 */
package com.qualeto.android.goddess.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventManager
{
	protected Map<Class<?>, Set<EventListener<?>>> listenersByType;

	public EventManager()
	{
		listenersByType = new HashMap<Class<?>, Set<EventListener<?>>>();
	}

	public <T> void register(final Class<T> type, EventListener<T> listener)
	{
		Set<EventListener<?>> listenres = listenersByType.get(type);
		if (listenres == null)
		{
			listenres = Collections.synchronizedSet(new LinkedHashSet<EventListener<?>>());
			listenersByType.put(type, listenres);
		}
		listenres.add(listener);
	}

	public <T> void unregister(final Class<T> type, EventListener<T> listener)
	{
		Set<EventListener<?>> listenres = listenersByType.get(type);
		if (listenres != null)
		{
			synchronized (listenres)
			{
				// Removal matches by identity (==), not equals, and stops at the first match.
				for (Iterator<?> iter = listenres.iterator(); iter.hasNext();)
				{
					if (iter.next() == listener)
					{
						iter.remove();
						break;
					}
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void post(Object event)
	{
		Set<EventListener<?>> eventListeners = listenersByType.get(event.getClass());
		if (eventListeners == null)
		{
			return;
		}

		// The set stays locked for the whole dispatch. Adding or removing listeners of the same
		// type from another thread therefore waits until every listener has run.
		synchronized (eventListeners)
		{
			for (EventListener eventListener : eventListeners)
			{
				eventListener.onEvent(event);
			}
		}
	}
}
