/*
 * Hands out SdtMessageQueue wrappers for Azure queues opened through one AzureQueueFactory per
 * provider instance, either from a queue name and connection string or from a queue URI. Both
 * connect and authenticate first reset the caller's one-element error-list and success arrays,
 * then create the factory if it is absent. They pass those arrays to the factory call and store
 * its result as the new wrapper's external instance. The same factory reference is read and
 * replaced by the getter and setter and serialized by GetJSONObject, while the XML, struct and
 * tojson hooks store nothing.
 */
package com.teltator.azurequeue;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.messaging.queue.azure.AzureQueueFactory;
import com.teltator.genexusmessagingqueue.simplequeue.SdtMessageQueue;

import org.json.JSONObject;

public final  class SdtMessageQueueProvider extends GxUserType
{
   public SdtMessageQueueProvider( )
   {
      this(  new ModelContext(SdtMessageQueueProvider.class ));
   }

   public SdtMessageQueueProvider( ModelContext context )
   {
      super( context,"SdtMessageQueueProvider");
   }

   public SdtMessageQueueProvider( int remoteHandle ,
                                   ModelContext context )
   {
      super( remoteHandle, context,"SdtMessageQueueProvider");
   }

   /**
    * setStruct has an empty body, so this ends up the same as the no-argument constructor and none
    * of the struct's contents are kept.
    */
   public SdtMessageQueueProvider( StructSdtMessageQueueProvider struct )
   {
      this();
      setStruct(struct);
   }

   /**
    * Static, so every instance shares it, and no code in this class adds entries, so getJsonMap
    * returns null here.
    */
   private static java.util.HashMap mapper = new java.util.HashMap();
   public  String getJsonMap( String value )
   {
      return (String) mapper.get(value);
   }

   /**
    * The two arrays act as out parameters and need at least one element, because index 0 is
    * written before anything else and an empty array throws ArrayIndexOutOfBoundsException.
    */
   public  SdtMessageQueue connect (String gxTp_queueName ,
                                    String gxTp_connectionString ,
                                    GXBaseCollection<SdtMessages_Message>[] gxTp_errorMessages ,
                                    boolean[] gxTp_success )
   {
      gxTp_errorMessages[0] = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      gxTp_success[0] = false ;
      // A factory supplied earlier through setExternalInstance is reused and is only replaced when
      // the field is null.
      if ( AzureQueue_MessageQueueProvider_externalReference == null )
      {
         AzureQueue_MessageQueueProvider_externalReference = new AzureQueueFactory();
      }
      SdtMessageQueue gxTp_messageQueueInstance = new SdtMessageQueue(remoteHandle, context);
      // The factory fills the same error list and success flag, so these reflect the connection
      // attempt rather than the reset above.
      // The wrapper is returned even when success is false, so callers must check the flag before
      // using the queue.
      gxTp_messageQueueInstance.setExternalInstance(AzureQueue_MessageQueueProvider_externalReference.connect(gxTp_queueName, gxTp_connectionString, gxTp_errorMessages, gxTp_success));
      return gxTp_messageQueueInstance ;
   }

   /**
    * Same flow as connect, except the factory gets only the queue URI along with the shared error
    * list and success flag.
    */
   public  SdtMessageQueue authenticate (String gxTp_queueURI ,
                                         GXBaseCollection<SdtMessages_Message>[] gxTp_errorMessages ,
                                         boolean[] gxTp_success )
   {
      gxTp_errorMessages[0] = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      gxTp_success[0] = false ;
      if ( AzureQueue_MessageQueueProvider_externalReference == null )
      {
         AzureQueue_MessageQueueProvider_externalReference = new AzureQueueFactory();
      }
      SdtMessageQueue gxTp_messageQueueInstance = new SdtMessageQueue(remoteHandle, context);
      gxTp_messageQueueInstance.setExternalInstance(AzureQueue_MessageQueueProvider_externalReference.authenticate(gxTp_queueURI, gxTp_errorMessages, gxTp_success));
      return gxTp_messageQueueInstance ;
   }

   public  short readxml( com.genexus.xml.XMLReader oReader ,
                          String sName )
   {
      // Always reports 1 and leaves oReader untouched.
      return 1;
   }

   public  void writexml (com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNameSpace )
   {
      writexml(oWriter, sName, sNameSpace, true);
   }

   public  void writexml( com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNameSpace ,
                          boolean sIncludeState )
   {
   }

   public  void tojson( )
   {
      // The chain tojson() to tojson(true) to tojson(true, true) ends in an empty body, so these
      // calls build no JSON.
      tojson( true) ;
   }

   public  void tojson( boolean includeState )
   {
      tojson( includeState, true);
   }

   public  void tojson( boolean includeState ,
                        boolean includeNonInitialized )
   {
   }

   public  Object GetJSONObject( boolean includeState )
   {
      // includeState is ignored, and the result depends on whether the factory reference has been
      // created yet or is still null.
      return getJsonObjectFromHashMap(AzureQueue_MessageQueueProvider_externalReference);
   }

   public  void FromJSONObject( Object jsonObject )
   {
      // Any argument that is not a JSONObject fails the cast with a ClassCastException.
      setHashMapFromJson(((JSONObject)jsonObject).toString());
   }

   public AzureQueueFactory getExternalInstance( )
   {
      // Because of this lazy creation the getter never returns null, even after
      // setExternalInstance(null).
      if ( AzureQueue_MessageQueueProvider_externalReference == null )
      {
         AzureQueue_MessageQueueProvider_externalReference = new AzureQueueFactory();
      }
      return AzureQueue_MessageQueueProvider_externalReference;
   }

   public void setExternalInstance( AzureQueueFactory value )
   {
      // Setting null makes the next connect, authenticate or getExternalInstance build a fresh
      // factory.
      AzureQueue_MessageQueueProvider_externalReference = value;
   }

   public  void initialize( int remoteHandle )
   {
      // remoteHandle is not used, and the no-argument initialize does nothing.
      initialize();
   }

   public  void initialize( )
   {
   }

   public SdtMessageQueueProvider Clone( )
   {
      return (SdtMessageQueueProvider)(clone()) ;
   }

   public  void setStruct( StructSdtMessageQueueProvider struct )
   {
   }

   public StructSdtMessageQueueProvider getStruct( )
   {
      // A new struct is built on every call and nothing from this instance is copied into it.
      StructSdtMessageQueueProvider struct = new StructSdtMessageQueueProvider ();
      return struct;
   }

   /**
    * Starts as null and is filled lazily by connect, authenticate or getExternalInstance.
    */
   protected AzureQueueFactory AzureQueue_MessageQueueProvider_externalReference=null ;
}
