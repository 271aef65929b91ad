/*
 * Declares one operation, buildPages, for adapters that build their printable pages.
 */
package com.dravera.ie.swt.printing;

public interface IPrintAdapter
{
	public void buildPages();
}
