package com.teltator.awsqueue;

/**
 * The provider's struct form: the provider holds no fields, so it is empty.
 */
public final class StructSdtMessageQueueProvider
{
}
