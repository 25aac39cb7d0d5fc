package com.genexus;

/**
 * Stand-in for the com.genexus runtime's ModelContext, written from this project's calls alone:
 * the providers only create one from their class and hand it on.
 */
public class ModelContext
{
	public ModelContext( Class packageClass )
	{
	}
}
