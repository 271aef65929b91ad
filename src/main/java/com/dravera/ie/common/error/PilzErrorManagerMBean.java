package com.dravera.ie.common.error;

/**
 * Management interface of the PilzErrorManager, named in the "MBean" format so 
 * that it is self-describing.
 * 
 */
public interface PilzErrorManagerMBean
{

}
