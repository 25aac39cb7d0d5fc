package com.genexus.messaging.queue.aws;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.genexus.messaging.queue.SimpleMessageQueue;
import com.teltator.awscore.SdtAWSBasicCredentials;
import java.net.URI;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.sqs.SqsClient;
import software.amazon.awssdk.services.sqs.SqsClientBuilder;

/**
 * Stand-in for the com.genexus runtime's AWSQueueFactory, written from this project's calls
 * alone: connects to an SQS queue through the AWS SDK.
 */
public class AWSQueueFactory
{
	public SimpleMessageQueue connect( SdtAWSBasicCredentials credentials, String queueURL, GXBaseCollection<SdtMessages_Message>[] errorMessages, boolean[] success )
	{
		return SimpleMessageQueue.connect(() -> open(SqsClient.builder()
			.credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(
				credentials.getgxTv_SdtAWSBasicCredentials_Accesskey(), credentials.getgxTv_SdtAWSBasicCredentials_Secretkey())))
			.region(Region.of(credentials.getgxTv_SdtAWSBasicCredentials_Region())), queueURL), errorMessages, success);
	}

	// With the SDK's default credentials and region.
	public SimpleMessageQueue connect( String queueURL, GXBaseCollection<SdtMessages_Message>[] errorMessages, boolean[] success )
	{
		return SimpleMessageQueue.connect(() -> open(SqsClient.builder(), queueURL), errorMessages, success);
	}

	// The endpoint is the queue URL's scheme, host and port; the attempt is a GetQueueAttributes.
	private static SimpleMessageQueue open( SqsClientBuilder builder, String queueURL )
	{
		URI url = URI.create(queueURL);
		SqsClient client = builder.endpointOverride(URI.create(url.getScheme() + "://" + url.getHost() + (url.getPort() < 0 ? "" : ":" + url.getPort()))).build();
		client.getQueueAttributes(request -> request.queueUrl(queueURL));
		return new SimpleMessageQueue(client, queueURL);
	}
}
