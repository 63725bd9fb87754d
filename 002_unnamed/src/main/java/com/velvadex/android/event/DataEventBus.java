package com.velvadex.android.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older data bus: handlers registered for an event type get each event of that type (or of a
 * subtype) that is dispatched, on the dispatching thread, in the order they registered.
 */
public class DataEventBus
{
	private final List<DataEventHandler<?>> handlers = new CopyOnWriteArrayList<>();

	public void register(DataEventHandler<?> handler)
	{
		if (!handlers.contains(handler))
		{
			handlers.add(handler);
		}
	}

	public void remove(DataEventHandler<?> handler)
	{
		handlers.remove(handler);
	}

	@SuppressWarnings("unchecked")
	public void dispatch(Object event)
	{
		for (DataEventHandler<?> handler : handlers)
		{
			if (handler.getEventType().isInstance(event))
			{
				((DataEventHandler<Object>) handler).handleEvent(event);
			}
		}
	}

	public interface DataEventHandler<T>
	{
		Class<T> getEventType();

		void handleEvent(T event);
	}
}
