package com.dravera.ie.pssethernet.app;

/**
 * Specifies the mediator interface which all mediators must implement
 */
public interface IMediator
{
    /**
     * Start downloading the project to online hardware.
     */
    public void download();
}
