/*
 * Runs the Azure provider against a local storage queue service reached through the
 * development-storage connection string. Connect should create a named queue, an empty connection
 * string should give one error, and authenticate should succeed with a SAS-signed URL but fail
 * with the bare URL. The out-parameter arrays are instance fields, and JUnit builds a new instance
 * for each test, so every test starts with fresh arrays.
 */
package com.teltator.azurequeue;

import static org.junit.Assert.*;

import com.azure.storage.queue.QueueClient;
import com.azure.storage.queue.QueueClientBuilder;
import com.azure.storage.queue.sas.QueueSasPermission;
import com.azure.storage.queue.sas.QueueServiceSasSignatureValues;
import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.teltator.genexusmessagingqueue.simplequeue.SdtMessageQueue;
import java.time.OffsetDateTime;
import org.junit.Test;

// Runs the provider against Azurite, the local Azure Storage queue server that test.sh starts.
public class SdtMessageQueueProviderTest
{
	/**
	 * The shortcut connection string for the local storage emulator's default account.
	 */
	static final String CONNECTION = "UseDevelopmentStorage=true";
	GXBaseCollection<SdtMessages_Message>[] errorMessages = new GXBaseCollection[1];
	boolean[] success = new boolean[1];

	@Test
	public void connectCreatesTheQueue( )
	{
		SdtMessageQueue queue = new SdtMessageQueueProvider().connect("created", CONNECTION, errorMessages, success);
		assertTrue(errorMessages[0].toString(), success[0]);
		assertTrue(errorMessages[0].isEmpty());
		assertNotNull(queue.getExternalInstance());
		// A separate client's getProperties checks that the queue now exists on the server, not
		// just that a handle came back.
		assertNotNull(new QueueClientBuilder().connectionString(CONNECTION).queueName("created").buildClient().getProperties());
	}

	@Test
	public void connectReportsEmptyConnectionString( )
	{
		new SdtMessageQueueProvider().connect("created", "", errorMessages, success);
		assertFalse(success[0]);
		assertEquals(1, errorMessages[0].size());
	}

	@Test
	public void authenticatesWithSasAndRefusesBareURL( )
	{
		QueueClient client = new QueueClientBuilder().connectionString(CONNECTION).queueName("signed").buildClient();
		client.createIfNotExists();
		// Read-only SAS valid for one hour; the queue URL, a question mark and this token form a
		// URI that authenticates by its query alone.
		String sas = client.generateSas(new QueueServiceSasSignatureValues(OffsetDateTime.now().plusHours(1), new QueueSasPermission().setReadPermission(true)));
		SdtMessageQueue queue = new SdtMessageQueueProvider().authenticate(client.getQueueUrl() + "?" + sas, errorMessages, success);
		assertTrue(errorMessages[0].toString(), success[0]);
		assertNotNull(queue.getExternalInstance());

		// The bare URL carries no credentials, so the service refuses it, and the flag that the
		// call above set to true must come back false.
		new SdtMessageQueueProvider().authenticate(client.getQueueUrl(), errorMessages, success);
		assertFalse(success[0]);
		assertEquals(1, errorMessages[0].size());
		assertTrue(errorMessages[0].get(0).getgxTv_SdtMessages_Message_Description().contains("AuthenticationFailed"));
	}
}
