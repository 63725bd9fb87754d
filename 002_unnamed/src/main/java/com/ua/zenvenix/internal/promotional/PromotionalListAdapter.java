/*
 * Parses a PromotionalList from a Gson JsonReader, using a TypeToken subclass to give Gson the
 * full type.
 */
package com.ua.zenvenix.internal.promotional;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import unnamed.GsonProvider;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

public class PromotionalListAdapter extends JsonModelAdapter<PromotionalList>
{

	public PromotionalListAdapter()
	{
		super(GsonProvider.getGson());
	}

	/** {@inheritDoc} */
	@Override
	public final Object parseReader(Gson gson, JsonReader reader)
	{
		Type type = new PromotionalListTypeToken().getType();
		return (PromotionalList) gson.fromJson(reader,type);
	}
	
	/**
	 * Subclassing TypeToken is how Gson captures a type at runtime; as an inner class, each
	 * instance also holds a reference to the adapter.
	 */
	private class PromotionalListTypeToken extends TypeToken<PromotionalList>{}
}
