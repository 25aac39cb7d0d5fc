/*
 * Hands out AWS-backed message queues by lazily creating one AWSQueueFactory, keeping it in a
 * protected field, and wrapping each queue the factory returns in an SdtMessageQueue. That queue
 * shares this object's remote handle and context. Callers get errors and the success flag back
 * through single-element arrays. XML and struct conversion carry no data, and JSON output comes
 * from the factory field alone.
 */
package com.teltator.awsqueue;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.messaging.queue.aws.AWSQueueFactory;
import com.teltator.genexusmessagingqueue.simplequeue.SdtMessageQueue;

import java.util.HashMap;

public  final  class SdtMessageQueueProvider extends GxUserType
{
	public SdtMessageQueueProvider( )
	{	
		this( new ModelContext( SdtMessageQueueProvider.class ));
	}
	
	public SdtMessageQueueProvider( ModelContext context )
	{
		super( context, "SdtMessageQueueProvider");	
	}
	public SdtMessageQueueProvider( int remoteHandle ,
							 ModelContext context )
	{		
		super( remoteHandle , context, "SdtMessageQueueProvider");	
	}		
	public SdtMessageQueueProvider( StructSdtMessageQueueProvider struct )
	{
		this();	
		setStruct(struct);		
	}	
	/**
	 * Nothing in this class ever adds to this map, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper =  new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}
	/**
	 * Both out-parameter arrays need at least one element, or the writes to index 0 throw
	 * ArrayIndexOutOfBoundsException. Callers always see a new empty error collection and false
	 * unless the factory's connect changes them.
	 */
	public SdtMessageQueue connect( com.teltator.awscore.SdtAWSBasicCredentials gxTp_AWSBasicCredentials ,
	                                        String gxTp_queueURL ,
	                                        GXBaseCollection<com.genexus.SdtMessages_Message>[] gxTp_errorMessages ,
	                                        boolean[] gxTp_success )
	{
		gxTp_errorMessages[0] = new GXBaseCollection( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		gxTp_success[0] = false;
		// getExternalInstance creates the factory the same way, so a factory given to
		// setExternalInstance is reused here rather than replaced.
		if (AWSQueue_MessageQueueProvider_externalReference == null )
		{
			AWSQueue_MessageQueueProvider_externalReference = new AWSQueueFactory();
		}
		SdtMessageQueue returnconnect = new SdtMessageQueue(remoteHandle, context);
		// The returned queue wraps whatever the factory gives back, even when success stays false.
		returnconnect.setExternalInstance(AWSQueue_MessageQueueProvider_externalReference.connect(gxTp_AWSBasicCredentials, gxTp_queueURL, gxTp_errorMessages, gxTp_success));
		return returnconnect;
	}

	/**
	 * This overload is the same as the one above, but it passes no credentials and calls the
	 * factory's URL-only connect.
	 */
	public SdtMessageQueue connect( String gxTp_queueURL ,
	                                        GXBaseCollection<com.genexus.SdtMessages_Message>[] gxTp_errorMessages ,
	                                        boolean[] gxTp_success )
	{
		gxTp_errorMessages[0] = new GXBaseCollection( com.genexus.SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
		gxTp_success[0] = false;
		if (AWSQueue_MessageQueueProvider_externalReference == null )
		{
			AWSQueue_MessageQueueProvider_externalReference = new AWSQueueFactory();
		}
		SdtMessageQueue returnconnect = new SdtMessageQueue(remoteHandle, context);
		returnconnect.setExternalInstance(AWSQueue_MessageQueueProvider_externalReference.connect(gxTp_queueURL, gxTp_errorMessages, gxTp_success));
		return returnconnect;
	}

	/**
	 * Returns 1 without reading anything from oReader.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
	                      String sName )
	{
		return 1;
	}
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
	                      String sName ,
	                      String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
	                      String sName ,
	                      String sNameSpace ,
	                      boolean sIncludeState )
	{
	}
	public void tojson( )
	{
		tojson(true);
	}
	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}
	public void tojson( boolean includeState ,
	                    boolean includeNonInitialized )
	{
	}
	/**
	 * includeState is ignored, and only the factory field is converted. That field is still null
	 * if neither connect nor getExternalInstance has run.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(AWSQueue_MessageQueueProvider_externalReference);
	}
	public void FromJSONObject( Object jsonObject )
	{
		setHashMapFromJson(((org.json.JSONObject)jsonObject).toString());
	}
	
	
   public AWSQueueFactory getExternalInstance( )
   {
		if ( AWSQueue_MessageQueueProvider_externalReference == null )
			AWSQueue_MessageQueueProvider_externalReference = new AWSQueueFactory();
		return this.AWSQueue_MessageQueueProvider_externalReference ;
	}
   
	/**
	 * Passing null is allowed, and the next connect or getExternalInstance call then builds a new
	 * factory.
	 */
	public void setExternalInstance( AWSQueueFactory value )
	{
		this.AWSQueue_MessageQueueProvider_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}
	public void initialize( )
	{
	}

	/**
	 * Any Throwable from clone(), including CloneNotSupportedException, is thrown on unchecked and
	 * unwrapped.
	 */
	public SdtMessageQueueProvider Clone( )
	{
		try
		{
			return (SdtMessageQueueProvider)(clone()) ;
		}
		catch ( Throwable thrown )
		{
			throw sneakyThrow(thrown);
		}
	}
	public void setStruct(StructSdtMessageQueueProvider struct)
	{
	}
	/**
	 * Each call returns a new empty struct, and setStruct ignores its argument, so a struct round
	 * trip keeps no state, not even the factory.
	 */
	public StructSdtMessageQueueProvider getStruct( )
	{
		StructSdtMessageQueueProvider struct = new StructSdtMessageQueueProvider ();
		return struct;
	}
	// Rethrows a checked exception from clone() unchanged, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}
	protected AWSQueueFactory AWSQueue_MessageQueueProvider_externalReference = null ;
}
