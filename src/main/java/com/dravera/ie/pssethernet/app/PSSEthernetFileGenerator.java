/*
 * Prints lines "100 Error 100" through "200 Error 200" on construction; main only constructs one
 * instance.
 */
package com.dravera.ie.pssethernet.app;

public class PSSEthernetFileGenerator
{
    public PSSEthernetFileGenerator()
    {
        for(int i = 100; i <= 200; i++)
        {
            System.out.println("" + i + " Error " + i);
        }
    }

    public static void main(String[] args)
    {
        new PSSEthernetFileGenerator();
    }
}
