package com.dravera.ie.pssethernet.ethernetIPConnection;

import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIPConnection.view.EthIPConnectionProperties;
import com.dravera.ie.pssethernet.ethernetIPConnection.view.OnlineEthIPConnectionProperties;
import com.dravera.ie.pssethernet.gui.dialogs.FilterCapture;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.swt.widgets.Shell;

/**
 * Static helpers behind the Ethernet IP connection dialogs. State is held in static fields, so
 * every caller sees the result of the most recent config-data validation.
 */
public class EthIPConnectionController {

    /** The highest EthernetIPconnection number. */
    private static int _highestEthIPConnectionNumber;
    /** Arrays of invalid configdata. */
    private static ArrayList _invalidStrings;

    /**
     * <code>newEthIPConnection</code> Shows the dialog for defining Ethernet IP
     * Connection properties.
     * 
     */
    public static void newEthIPConnection() {

        Shell parent = MainFrame.getInstance().getShell();

        new EthIPConnectionProperties(parent);
    }

    /**
     * <code>openEthIPConnection</code> Shows the dialog for selected Ethernet IP
     * Connection.
     * 
     * @param ethIPConnection
     */
    public static void openEthIPConnection(EthernetIPConnection ethIPConnection) {

        Shell parent = MainFrame.getInstance().getShell();

        new EthIPConnectionProperties(parent, ethIPConnection);
    }

    /**
     * <code>isEthIPConnectionNumTaken</code> check if the given connection number is
     * taken.
     * 
     * @param connectionNumber
     * @return true if number is taken
     */
    public static boolean isEthIPConnectionNumTaken(int connectionNumber) {
        
        if (PSSEthernetModel.getSingleton().getEthIPConnection(connectionNumber) != null)
            return true;
        return false;
    }

    /**
     * <code>getNextAvailableEthIPConnectionNumber</code> Get the next available
     * connection number.
     * 
     * @return connectionNumber int
     */
    public static int getNextAvailableEthIPConnectionNumber() {

        // Start at the number of connections in the tree plus one, step upward past taken numbers,
        // and wrap to 1 once the maximum is passed. Example with max 8 and three connections:
        // start at 4; if 4 and 5 are taken, 6 is returned. The loop ends only when a free number
        // is found.
        int numOfEthIPConns = 0;
        TableTreeInfo treeInfo = TableTreeController.getLocalEthIPScannerConns();
        numOfEthIPConns = treeInfo.getSubCategories().size();
        
        System.out.println("Before <getNextAvailableEthIPConnectionNumber> numOfEthIPConns is : " + numOfEthIPConns);
        
        // From the existing connections get the next Connection_Numer
        numOfEthIPConns = numOfEthIPConns + 1;
        System.out.println("After <getNextAvailableEthIPConnectionNumber> numOfEthIPConns is : " + numOfEthIPConns);
        
        // wrap around to 1 once the maximum number of connections is passed
        while (isEthIPConnectionNumTaken(numOfEthIPConns)) {
            numOfEthIPConns = numOfEthIPConns + 1;
            // The increment comes before this check, so the maximum itself is still tried. With
            // max 8 and 8 taken, the value moves to 9 and wraps to 1.
            if (numOfEthIPConns > MainController.getSingletonInstance().getMaxEthIPScannerConnections())
                numOfEthIPConns = 1;
        }
        System.out.println("<getNextAvailableEthIPConnectionNumber> returning numOfEthIPConns is : " 
                + numOfEthIPConns);
        
        return numOfEthIPConns;
    }

    /**
     * <code>isValidConnectionName</code> check if the given name is valid or
     * not.
     * 
     * @param connectionName
     * @return true if valid
     */
    public static boolean isValidConnectionName(String connectionName) {
        
        // Accepted lengths are 1 to 68 characters inclusive. A null name throws
        // NullPointerException instead of returning false.
        if (connectionName.length() <= 0)
            return false;
        // maximum of 68 characters.
        if (connectionName.length() > 68)
            return false;
        return true;
    }

    /**
     * <code>isValidConfigConnInstance</code> check if the given string is valid or
     * not.
     * 
     * @param strConfigConnInstance
     * @return true if valid
     * @throws NumberFormatException
     */
    public static boolean isValidConfigConnInstance(String strConfigConnInstance) throws NumberFormatException {
        
        // Only the length is checked here (1 to 68 inclusive); the content is not parsed.
        if (strConfigConnInstance.length() <= 0)
            return false;
        // maximum of 68 characters.
        if (strConfigConnInstance.length() > 68)
            return false;
        return true;
    }

    /**
     * <code>validateConfigData</code> ConfigData input in the bottom section of
     * the connection Dialog with the nextToken function.
     * 
     * @param configData
     * @return true if valid
     */
    public static boolean validateConfigData(String configData) {

        // Tokens are split on whitespace only. Empty or blank input yields no tokens, so it counts
        // as valid and leaves the invalid list empty.
        StringTokenizer token = new StringTokenizer(configData);
        String tokenValue = ""; // nextToken until there are no more
        // conditions for validation
        boolean valid = true;
        // A fresh list is made on every call, so getInvalidStrings reports only the latest
        // validation.
        _invalidStrings = new ArrayList();

        while (token.hasMoreTokens()) {
            tokenValue = token.nextToken();
            // Every token is checked, not only those before the first bad one, so the user sees
            // all failures at once.
            if (isValidHexValue(tokenValue) == false) {
                // store all invalid tokens find to display to user
                _invalidStrings.add(tokenValue);
                valid = false;
                // continue to validate all ConfigData
            }
        }
        if (valid == true)
            return valid;
        else
            return false;
    }

    /**
     * <code>getInvalidStrings</code> Used to instruct user on the failed
     * tokens.
     * 
     * @return _invalidStrings
     */
    public static ArrayList getInvalidStrings() {
        // This is null until validateConfigData has run once. The caller receives the stored list
        // itself; a later validation assigns a new list rather than clearing this one.
        return _invalidStrings;
    }

    /**
     * Valid Hex values start with 0x or 0X and are in the range 0 to 0x7FFFFFFF
     * 
     * <code>isValidHexValue</code> 
     * 
     * @param strHexValue
     * @return true if valid
     */
    public static boolean isValidHexValue(String strHexValue) {
        
        // replace the X with x if needed
        if (strHexValue.startsWith("0X")) {
            // Every X is replaced, not only the one in the prefix. A valid hex value has no other
            // X, so only the prefix is affected.
            strHexValue = strHexValue.replace('X', 'x');
        }
        if (!strHexValue.startsWith("0x"))
            return false;
        try {
            // Integer.decode with the 0x prefix bounds the value. "0x7FFFFFFF" passes,
            // "0x80000000" overflows and is rejected, and a bare "0x" has no digits and fails. A
            // leading sign is impossible because the string must start with 0x.
            Integer.decode(strHexValue).intValue();
        } catch (NumberFormatException nf) {
            return false;
        }
        return true;
    }

    /**
     * <code>isValidDataSize</code> check if the length is valid or not.
     * 
     * @param strDataSize
     * @return true if valid
     */
    public static boolean isValidDataSize(String strDataSize) {
        
        // The empty-string check runs after isValidNumber, so "" is rejected even if isValidNumber
        // accepts it.
        if (!CommonGUIController.isValidNumber(strDataSize))
            return false;
        if (strDataSize.equals(""))
            return false;

        return true;
    }

        /**
     * <code>isValidAssemblyObject</code> check if it is a valid assmebly object
     * @param strAssemblyObj
     * @return true if valid
     */
    public static boolean isValidAssemblyObject(String strAssemblyObj) {
        
        if (!CommonGUIController.isValidNumber(strAssemblyObj))
            return false;
        if (strAssemblyObj.equals(""))
            return false;

        return true;
    }

    /**
     * <code>isValidPacketRate</code> check the packet rate is valid or not.
     * 
     * @param strPacketRate
     * @return true if valid
     */
    public static boolean isValidPacketRate(String strPacketRate) {
        if (!CommonGUIController.isValidNumber(strPacketRate))
            return false;
        if (strPacketRate.equals(""))
            return false;

        // the packet rate must be at least 8
        if (Integer.parseInt(strPacketRate) < 8) {
            return false;
        }
        return true;
    }

    /**
     * <code>isValidProductionInhibitTimeout</code> 
     * @param strTimeout
     * @return true if valid
     */
    public static boolean isValidProductionInhibitTimeout(String strTimeout) {

        if (!CommonGUIController.isValidNumber(strTimeout))
            return false;
        if (strTimeout.equals(""))
            return false;

        // check the timeout range 8 to 255
        if (Integer.parseInt(strTimeout) < 8 || Integer.parseInt(strTimeout) > 255) {
            return false;
        }
        return true;
    }

    /**
     * <code>isValidTransportTrigger</code> check if it is valid or not.
     * 
     * @param strTransportTrigger
     * @return true if valid
     */
    public static boolean isValidTransportTrigger(String strTransportTrigger) {
        // any transport trigger is accepted
        return true;
    }

    /**
     * <code>isValidTimeoutMultiplier</code> 
     * check if it is valid or not.
     * 
     * @param strTimeoutMultiplier
     * @return true if valid
     */
    public static boolean isValidTimeoutMultiplier(String strTimeoutMultiplier) {
        // any timeout multiplier is accepted
        return true;
    }

    /**
     * <code>isValidDataBlock</code> 
     * @param strDataBlock
     * @return true if valid
     */
    public static boolean isValidDataBlock(String strDataBlock) {
        if (!CommonGUIController.isValidNumber(strDataBlock))
            return false;
        if (strDataBlock.equals(""))
            return false;
        return true;
    }

    /**
     * <code>isValidDataWord</code> 
     * @param strDataWord
     * @return true if valid
     */
    public static boolean isValidDataWord(String strDataWord) {
        if (!CommonGUIController.isValidNumber(strDataWord))
            return false;
        if (strDataWord.equals(""))
            return false;

        // check the Data word range 0 to 1023
        if (Integer.parseInt(strDataWord) < 0 || Integer.parseInt(strDataWord) > 1023) {
            return false;
        }
        return true;
    }

    /**
     * <code>isValidPriority</code>
     * @param strPriority
     * @return true if valid
     */
    public static boolean isValidPriority(String strPriority) {
        // any priority is accepted
        return true;
    }
    
    
    /**
     * <code>openOnlineEthIPConnData</code> Dialog for viewing Online Ethernet IP
     * Connection properties.
     * 
     * @param ethIPConnectionInfo
     */
    public static void openOnlineEthIPConnData(TableTreeInfo ethIPConnectionInfo) {

        Shell parent = MainFrame.getInstance().getShell();

        new OnlineEthIPConnectionProperties(parent, ethIPConnectionInfo);
    }


    /**
     * <code>applyConnDataAsFilter</code> Used for when user wants the filter capture
     * window to use the connection data for filtering the trace.
     * 
     * @param ethIPconnectionInfo
     */
    public static void applyConnDataAsFilter(TableTreeInfo ethIPconnectionInfo) {
        Shell parent = MainFrame.getInstance().getShell();
        new FilterCapture(parent, ethIPconnectionInfo);
    }
}
