package com.dravera.ie.common.communications.networkscan;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * One address:port the NetworkScanner tries to connect to; the Connector
 * fills in the channel, the connect times and any failure.
 */
class Target
{
  InetSocketAddress address;
  SocketChannel channel;
  Exception failure;
  long connectStart;
  long connectFinish = 0;

  Target(String host, int port)
  {
    try
    {
      address = new InetSocketAddress(InetAddress.getByName(host), port);
    }
    catch (IOException x)
    {
      failure = x;
    }
  }
}
