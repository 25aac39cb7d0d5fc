/*
 * Picks a provider call from the command word in the first argument and passes one-slot arrays
 * that receive the error collection and the success flag, then prints both.
 */
package com.teltator;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.teltator.awscore.SdtAWSBasicCredentials;

/**
 * Connects to a queue with one of the providers and prints the success flag and every error:
 * aws QUEUE_URL [ACCESS_KEY SECRET_KEY REGION], azure QUEUE_NAME CONNECTION_STRING, azure-uri QUEUE_URI.
 */
public class Example
{
	public static void main( String[] args )
	{
		// One-element arrays act as out-parameters: the provider fills slot 0 of each, and the
		// printing below reads them.
		GXBaseCollection<SdtMessages_Message>[] errorMessages = new GXBaseCollection[1];
		boolean[] success = new boolean[1];
		switch ( args[0] )
		{
			case "aws":
				// Exactly five arguments, for example aws URL KEY SECRET us-east-1, means explicit
				// credentials; any other count uses the overload without credentials, so extra
				// arguments are ignored.
				if ( args.length == 5 )
				{
					SdtAWSBasicCredentials credentials = new SdtAWSBasicCredentials();
					credentials.setgxTv_SdtAWSBasicCredentials_Accesskey(args[2]);
					credentials.setgxTv_SdtAWSBasicCredentials_Secretkey(args[3]);
					credentials.setgxTv_SdtAWSBasicCredentials_Region(args[4]);
					new com.teltator.awsqueue.SdtMessageQueueProvider().connect(credentials, args[1], errorMessages, success);
				}
				else
					new com.teltator.awsqueue.SdtMessageQueueProvider().connect(args[1], errorMessages, success);
				break;
			case "azure":
				new com.teltator.azurequeue.SdtMessageQueueProvider().connect(args[1], args[2], errorMessages, success);
				break;
			case "azure-uri":
				new com.teltator.azurequeue.SdtMessageQueueProvider().authenticate(args[1], errorMessages, success);
				break;
			default:
				// An unknown word fails before any connection attempt, so nothing is printed.
				throw new IllegalArgumentException("unknown command: " + args[0]);
		}
		System.out.println("success: " + success[0]);
		// Prints one line per collected error; after a success the tests expect this collection to
		// be empty.
		for ( SdtMessages_Message message : errorMessages[0] )
			System.out.println("error: " + message.getgxTv_SdtMessages_Message_Description());
	}
}
