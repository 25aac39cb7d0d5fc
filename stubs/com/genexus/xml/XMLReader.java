package com.genexus.xml;

/** Stand-in for the com.genexus runtime's XMLReader: only named in the providers' signatures. */
public class XMLReader
{
}
