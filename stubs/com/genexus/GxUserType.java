package com.genexus;

import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for the com.genexus runtime's GxUserType, written from this project's calls alone:
 * the base of the generated types, with the members that they use.
 */
public abstract class GxUserType implements Cloneable
{
	protected int remoteHandle;
	protected ModelContext context;

	public GxUserType( ModelContext context, String type )
	{
		this(-1, context, type);
	}
	public GxUserType( int remoteHandle, ModelContext context, String type )
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
	}
	public Object clone( )
	{
		try
		{
			return super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			throw new IllegalStateException(e);
		}
	}
	// A Map becomes a JSON object of its entries; anything else, null included, an empty one.
	public JSONObject getJsonObjectFromHashMap( Object map )
	{
		return map instanceof Map ? new JSONObject((Map<?, ?>) map) : new JSONObject();
	}
	// Parses the text, so malformed JSON throws; the stand-in's types have no fields to fill.
	public void setHashMapFromJson( String json )
	{
		new JSONObject(json);
	}
}
