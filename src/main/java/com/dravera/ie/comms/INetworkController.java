package com.dravera.ie.comms;

/**
 * Interface for the network communication.
 *
 */
public interface INetworkController
{
/**
 * Returns whether the connection could be opened.
 */
public boolean openNetworkConnection();
public void download();
public void closeNetworkConnection();
public void upload();
}
