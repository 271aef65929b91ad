/*
 * Source of network machine names, returned as an array.
 */
package com.dravera.ie.common.net.util;

public interface NetViewInterface
{
     public String[] getNetworkList();
}
