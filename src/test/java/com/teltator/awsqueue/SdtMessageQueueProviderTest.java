/*
 * Starts an ElasticMQ SQS server once for the class on a free localhost port, creates an orders
 * queue on it with the AWS SDK, and runs the provider's connect overloads against that queue. They
 * connect with explicit credentials, with a URL naming a queue that was never created, and with
 * credentials taken from system properties. The server and queue URL are static, so every test
 * shares them, and the server is stopped after the last test.
 */
package com.teltator.awsqueue;

import static org.junit.Assert.*;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.teltator.awscore.SdtAWSBasicCredentials;
import com.teltator.genexusmessagingqueue.simplequeue.SdtMessageQueue;
import java.net.URI;
import org.elasticmq.rest.sqs.SQSRestServer;
import org.elasticmq.rest.sqs.SQSRestServerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.sqs.SqsClient;

// Runs the provider against ElasticMQ, an SQS server started in-process on localhost.
public class SdtMessageQueueProviderTest
{
	static SQSRestServer server;
	static String queueURL;

	@BeforeClass
	public static void startServer( )
	{
		// Port 0 lets the system pick a free port; waitUntilStarted then yields the real one for
		// the endpoint.
		server = SQSRestServerBuilder.withPort(0).withInterface("localhost").start();
		String endpoint = "http://localhost:" + server.waitUntilStarted().localAddress().getPort();
		// Uses the same x/x keys and region as credentials() below; the client is closed once the
		// queue exists, and only its URL, which carries the local port, is kept.
		try ( SqsClient sqs = SqsClient.builder().endpointOverride(URI.create(endpoint)).region(Region.US_EAST_1)
			.credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create("x", "x"))).build() )
		{
			queueURL = sqs.createQueue(request -> request.queueName("orders")).queueUrl();
		}
	}

	@AfterClass
	public static void stopServer( )
	{
		server.stopAndWait();
	}

	/**
	 * Each call builds a fresh object, so no test can change another's credentials.
	 */
	static SdtAWSBasicCredentials credentials( )
	{
		SdtAWSBasicCredentials credentials = new SdtAWSBasicCredentials();
		credentials.setgxTv_SdtAWSBasicCredentials_Accesskey("x");
		credentials.setgxTv_SdtAWSBasicCredentials_Secretkey("x");
		credentials.setgxTv_SdtAWSBasicCredentials_Region("us-east-1");
		return credentials;
	}

	@Test
	public void connectsWithCredentials( )
	{
		GXBaseCollection<SdtMessages_Message>[] errorMessages = new GXBaseCollection[1];
		boolean[] success = new boolean[1];
		SdtMessageQueue queue = new SdtMessageQueueProvider().connect(credentials(), queueURL, errorMessages, success);
		assertTrue(success[0]);
		assertTrue(errorMessages[0].isEmpty());
		assertNotNull(queue.getExternalInstance());
	}

	@Test
	public void reportsMissingQueueInPlaceOfEarlierResult( )
	{
		// Seeds the out-parameters with a stale one-item collection and a true flag.
		GXBaseCollection<SdtMessages_Message> old = new GXBaseCollection<>(SdtMessages_Message.class, "Message", "GeneXus", 0);
		old.add(new SdtMessages_Message());
		GXBaseCollection<SdtMessages_Message>[] errorMessages = new GXBaseCollection[] { old };
		boolean[] success = { true };
		// Swaps the queue name in the URL, for example .../orders to .../missing, so the endpoint
		// stays reachable but the queue does not exist; the assertions then require the stale item
		// and the true flag to be replaced by exactly one new error and false.
		new SdtMessageQueueProvider().connect(credentials(), queueURL.replace("orders", "missing"), errorMessages, success);
		assertFalse(success[0]);
		assertEquals(1, errorMessages[0].size());
		assertTrue(errorMessages[0].get(0).getgxTv_SdtMessages_Message_Description().contains("does not exist"));
	}

	@Test
	public void connectsWithDefaultCredentials( )
	{
		// The AWS SDK's system-property provider reads these keys; nothing clears them, so they
		// stay set for later tests in the same JVM.
		System.setProperty("aws.accessKeyId", "x");
		System.setProperty("aws.secretAccessKey", "x");
		System.setProperty("aws.region", "us-east-1");
		GXBaseCollection<SdtMessages_Message>[] errorMessages = new GXBaseCollection[1];
		boolean[] success = new boolean[1];
		new SdtMessageQueueProvider().connect(queueURL, errorMessages, success);
		// The collection's text is the assertion message, so a failed connect shows its errors.
		assertTrue(errorMessages[0].toString(), success[0]);
	}
}
