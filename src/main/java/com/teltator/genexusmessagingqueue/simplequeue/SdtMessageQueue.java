/*
 * Carries a connected SimpleMessageQueue inside a GxUserType so generated code can pass the queue
 * around; the handle is only read and written through the two accessors.
 */
package com.teltator.genexusmessagingqueue.simplequeue;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.messaging.queue.SimpleMessageQueue;

/**
 * Wraps one SimpleMessageQueue, as the providers hand it back.
 */
public final class SdtMessageQueue extends GxUserType
{
	public SdtMessageQueue( int remoteHandle ,
	                        ModelContext context )
	{
		super( remoteHandle , context, "SdtMessageQueue");
	}
	public SimpleMessageQueue getExternalInstance( )
	{
		return this.MessageQueue_externalReference ;
	}
	public void setExternalInstance( SimpleMessageQueue value )
	{
		this.MessageQueue_externalReference = value ;
	}
	/**
	 * Stays null until set; the tests read it to check that a connect produced a queue.
	 */
	protected SimpleMessageQueue MessageQueue_externalReference = null ;
}
