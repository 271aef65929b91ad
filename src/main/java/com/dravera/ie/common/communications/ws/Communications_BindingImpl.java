/*
 * Implements the Communications_Port remote interface with fixed answers and no work. Every method
 * returning an object or array returns null, every int method returns -3, the two connection lock
 * methods return false, and every void method returns at once without reading its arguments. There
 * are no fields, so calls share no state and their order does not matter.
 */
package com.dravera.ie.common.communications.ws;

public class Communications_BindingImpl implements com.dravera.ie.common.communications.ws.Communications_Port{
 
    public java.lang.String checkConnection() throws java.rmi.RemoteException {
        // Callers get null here rather than a status string, so code that formats or compares the
        // result has to allow for null.
        return null;
    }

    public com.dravera.ie.common.communications.ws.JobAndConnectionStatus getJobAndConnectionStatus() throws java.rmi.RemoteException {
        return null;
    }

    public int[] getErrorStack() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.ErrorListInfo getErrorListInfo() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.DriverVersions getDriverVersions() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.FirmwareVersions getFirmwareVersions() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.MacAddress getMacAddess() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.UploadProjectInfo uploadProject() throws java.rmi.RemoteException {
        return null;
    }

    /**
     * The project CRC argument is ignored; nothing is downloaded and no exception is raised.
     */
    public void downloadProject(int projectcrc) throws java.rmi.RemoteException {
    }

    public void downloadDriver(java.lang.String driverName) throws java.rmi.RemoteException {
    }

    public void downloadFirmware(java.lang.String firmwareName) throws java.rmi.RemoteException {
    }

    public void resetCard() throws java.rmi.RemoteException {
    }

    public int getCheckSum() throws java.rmi.RemoteException {
        // -3 is the same fixed value that setMacAddress and refreshRttMessure return; none of the
        // three computes anything.
        return -3;
    }

    public void jobLock(int jobNumber) throws java.rmi.RemoteException {
    }

    public void jobUnlock(int jobNumber) throws java.rmi.RemoteException {
    }

    /**
     * Both lock and unlock report false, so a caller that goes on only after a true result never
     * goes on with this implementation.
     */
    public boolean lockConnection() throws java.rmi.RemoteException {
        return false;
    }

    public boolean unlockConnection() throws java.rmi.RemoteException {
        return false;
    }

    public int[] getSupportedProtocals() throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.EthHardware getEthhardware() throws java.rmi.RemoteException {
        return null;
    }

    /**
     * The MAC address argument is not read, so null and any other value both give -3.
     */
    public int setMacAddress(com.dravera.ie.common.communications.ws.MacAddress macAddress) throws java.rmi.RemoteException {
        return -3;
    }

    public com.dravera.ie.common.communications.ws.JobRtt[] getJobRtt(int jobnumber) throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.ConnectionRtt[] getConnectionRtt(int connectionnumber) throws java.rmi.RemoteException {
        return null;
    }

    public int refreshRttMessure() throws java.rmi.RemoteException {
        return -3;
    }

    public void downloadAndExecute(java.lang.String downloadandexecutename) throws java.rmi.RemoteException {
    }

    public com.dravera.ie.common.communications.ws.UploadEIPLogFileInfo uploadEIPLogFile(java.lang.String uploadName) throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.UploadErrorStackFileInfo uploadErrorStackFile(java.lang.String uploadName) throws java.rmi.RemoteException {
        return null;
    }

    public com.dravera.ie.common.communications.ws.UploadGeneralLogFileInfo uploadGeneralLogFile(java.lang.String uploadName) throws java.rmi.RemoteException {
        return null;
    }

    /**
     * Job, connection and instance numbers are all ignored; every combination returns null.
     */
    public int[] getaddiConnectionDatas(int jobNumber, int connectionNumber, int connectioninstance) throws java.rmi.RemoteException {
        return null;
    }

}
