/*
 * Holds the three strings an AWS connection with explicit credentials needs, an access key, a
 * secret key and a region, behind plain getters and setters.
 */
package com.teltator.awscore;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * An AWS access key, secret key and region.
 */
public final class SdtAWSBasicCredentials extends GxUserType
{
	public SdtAWSBasicCredentials( )
	{
		// Passes no remote handle, so the base constructor used here sets it to -1, and passes a
		// context built from this class.
		super( new ModelContext( SdtAWSBasicCredentials.class ), "SdtAWSBasicCredentials");
	}
	public String getgxTv_SdtAWSBasicCredentials_Accesskey( )
	{
		return gxTv_SdtAWSBasicCredentials_Accesskey ;
	}
	public void setgxTv_SdtAWSBasicCredentials_Accesskey( String value )
	{
		gxTv_SdtAWSBasicCredentials_Accesskey = value ;
	}
	public String getgxTv_SdtAWSBasicCredentials_Secretkey( )
	{
		return gxTv_SdtAWSBasicCredentials_Secretkey ;
	}
	public void setgxTv_SdtAWSBasicCredentials_Secretkey( String value )
	{
		gxTv_SdtAWSBasicCredentials_Secretkey = value ;
	}
	public String getgxTv_SdtAWSBasicCredentials_Region( )
	{
		return gxTv_SdtAWSBasicCredentials_Region ;
	}
	public void setgxTv_SdtAWSBasicCredentials_Region( String value )
	{
		gxTv_SdtAWSBasicCredentials_Region = value ;
	}
	/**
	 * Each field starts as the empty string, so a getter returns null only after null has been
	 * set.
	 */
	protected String gxTv_SdtAWSBasicCredentials_Accesskey = "" ;
	protected String gxTv_SdtAWSBasicCredentials_Secretkey = "" ;
	protected String gxTv_SdtAWSBasicCredentials_Region = "" ;
}
