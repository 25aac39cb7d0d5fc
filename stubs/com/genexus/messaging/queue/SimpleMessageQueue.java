package com.genexus.messaging.queue;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import java.util.function.Supplier;

/**
 * Stand-in for the com.genexus runtime's SimpleMessageQueue, written from this project's calls
 * alone: the handle of one connected queue, holding the SDK client and the queue's URL.
 */
public class SimpleMessageQueue
{
	public final Object client;
	public final String queueURL;

	public SimpleMessageQueue( Object client, String queueURL )
	{
		this.client = client;
		this.queueURL = queueURL;
	}

	/**
	 * Runs a factory's connection attempt and reports it: on success sets success[0] and returns
	 * the queue; on failure adds the exception's message to errorMessages[0] and returns null.
	 */
	public static SimpleMessageQueue connect( Supplier<SimpleMessageQueue> attempt, GXBaseCollection<SdtMessages_Message>[] errorMessages, boolean[] success )
	{
		try
		{
			SimpleMessageQueue queue = attempt.get();
			success[0] = true;
			return queue;
		}
		catch ( RuntimeException e )
		{
			SdtMessages_Message message = new SdtMessages_Message();
			message.setgxTv_SdtMessages_Message_Description(e.getMessage());
			errorMessages[0].add(message);
			return null;
		}
	}
}
