package com.genexus.xml;

/** Stand-in for the com.genexus runtime's XMLWriter: only named in the providers' signatures. */
public class XMLWriter
{
}
