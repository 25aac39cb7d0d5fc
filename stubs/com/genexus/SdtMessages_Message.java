package com.genexus;

/**
 * Stand-in for the com.genexus runtime's SdtMessages_Message, written from this project's calls
 * alone: one message with its description.
 */
public class SdtMessages_Message
{
	private String gxTv_SdtMessages_Message_Description = "";

	public String getgxTv_SdtMessages_Message_Description( )
	{
		return gxTv_SdtMessages_Message_Description;
	}
	public void setgxTv_SdtMessages_Message_Description( String value )
	{
		gxTv_SdtMessages_Message_Description = value;
	}
}
