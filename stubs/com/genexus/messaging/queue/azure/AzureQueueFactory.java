package com.genexus.messaging.queue.azure;

import com.azure.storage.queue.QueueClient;
import com.azure.storage.queue.QueueClientBuilder;
import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.genexus.messaging.queue.SimpleMessageQueue;
import java.util.function.Consumer;

/**
 * Stand-in for the com.genexus runtime's AzureQueueFactory, written from this project's calls
 * alone: connects to an Azure Storage queue through the Azure SDK.
 */
public class AzureQueueFactory
{
	// A connection string holds the account key, so connecting makes sure the queue is there.
	public SimpleMessageQueue connect( String queueName, String connectionString, GXBaseCollection<SdtMessages_Message>[] errorMessages, boolean[] success )
	{
		return SimpleMessageQueue.connect(() -> open(new QueueClientBuilder().connectionString(connectionString).queueName(queueName), QueueClient::createIfNotExists), errorMessages, success);
	}

	// The URI alone, where a SAS in its query authenticates.
	public SimpleMessageQueue authenticate( String queueURI, GXBaseCollection<SdtMessages_Message>[] errorMessages, boolean[] success )
	{
		return SimpleMessageQueue.connect(() -> open(new QueueClientBuilder().endpoint(queueURI), QueueClient::getProperties), errorMessages, success);
	}

	private static SimpleMessageQueue open( QueueClientBuilder builder, Consumer<QueueClient> attempt )
	{
		QueueClient client = builder.buildClient();
		attempt.accept(client);
		return new SimpleMessageQueue(client, client.getQueueUrl());
	}
}
