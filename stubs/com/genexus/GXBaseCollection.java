package com.genexus;

import java.util.ArrayList;

/**
 * Stand-in for the com.genexus runtime's GXBaseCollection, written from this project's calls
 * alone: a list of one item type.
 */
public class GXBaseCollection<T> extends ArrayList<T>
{
	public GXBaseCollection( Class<T> type, String name, String nameSpace, int remoteHandle )
	{
	}
}
