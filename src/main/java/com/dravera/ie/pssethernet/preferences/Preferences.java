package com.dravera.ie.pssethernet.preferences;

/**
 * Class Preferences
 *
 */
public class Preferences implements java.io.Serializable
{


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _appXPosition
     */
    private int _appXPosition = 100;

    /**
     * keeps track of state for field: _appXPosition
     */
    private boolean _has_appXPosition = false;

    /**
     * Field _appYPosition
     */
    private int _appYPosition = 100;

    /**
     * keeps track of state for field: _appYPosition
     */
    private boolean _has_appYPosition = false;

    /**
     * Field _appWidth
     */
    private int _appWidth = 600;

    /**
     * keeps track of state for field: _appWidth
     */
    private boolean _has_appWidth = false;

    /**
     * Field _appHeight
     */
    private int _appHeight = 400;

    /**
     * keeps track of state for field: _appHeight
     */
    private boolean _has_appHeight = false;

    /**
     * Field _appMaximised
     */
    private boolean _appMaximised = false;

    /**
     * keeps track of state for field: _appMaximised
     */
    private boolean _has_appMaximised = false;

    /**
     * Field _rebroadCast
     */
    private String _rebroadCast = "1";

    /**
     * Field _language
     */
    private String _language = "English";

    /**
     * Field _port
     */
    private String _port = "18080";

    /**
     * Field _confirmDownload
     */
    private boolean _confirmDownload = true;

    /**
     * keeps track of state for field: _confirmDownload
     */
    private boolean _has_confirmDownload = true;

    /**
     * Field _confirmJobDeletion
     */
    private boolean _confirmJobDeletion = true;

    /**
     * keeps track of state for field: _confirmJobDeletion
     */
    private boolean _has_confirmJobDeletion = true;

    /**
     * Field _confirmConnDeletion
     */
    private boolean _confirmConnDeletion = true;

    /**
     * keeps track of state for field: _confirmConnDeletion
     */
    private boolean _has_confirmConnDeletion = true;

    /**
     * Field _confirmEthIPConnDeletion
     */
    private boolean _confirmEthIPConnDeletion = true;

    /**
     * keeps track of state for field:
     * _confirmEthIPConnDeletion
     */
    private boolean _has_confirmEthIPConnDeletion = true;

    /**
     * Field _fileList1
     */
    private String _fileList1 = "";

    /**
     * Field _fileList2
     */
    private String _fileList2 = "";

    /**
     * Field _fileList3
     */
    private String _fileList3 = "";

    /**
     * Field _fileList4
     */
    private String _fileList4 = "";

    /**
     * Field _fileDisplayName1
     */
    private String _fileDisplayName1 = "";

    /**
     * Field _fileDisplayName2
     */
    private String _fileDisplayName2 = "";

    /**
     * Field _fileDisplayName3
     */
    private String _fileDisplayName3 = "";

    /**
     * Field _fileDisplayName4
     */
    private String _fileDisplayName4 = "";

    /**
     * Field _connectionIPAddress1
     */
    private String _connectionIPAddress1 = "";

    /**
     * Field _connectionName1
     */
    private String _connectionName1 = "";

    /**
     * Field _connectionPortNumber1
     */
    private String _connectionPortNumber1 = "";

    /**
     * Field _connectionIPAddress2
     */
    private String _connectionIPAddress2 = "";

    /**
     * Field _connectionName2
     */
    private String _connectionName2 = "";

    /**
     * Field _connectionPortNumber2
     */
    private String _connectionPortNumber2 = "";

    /**
     * Field _connectionIPAddress3
     */
    private String _connectionIPAddress3 = "";

    /**
     * Field _connectionName3
     */
    private String _connectionName3 = "";

    /**
     * Field _connectionPortNumber3
     */
    private String _connectionPortNumber3 = "";

    /**
     * Field _connectionIPAddress4
     */
    private String _connectionIPAddress4 = "";

    /**
     * Field _connectionName4
     */
    private String _connectionName4 = "";

    /**
     * Field _connectionPortNumber4
     */
    private String _connectionPortNumber4 = "";

    /**
     * Field _connectionIPAddress5
     */
    private String _connectionIPAddress5 = "";

    /**
     * Field _connectionName5
     */
    private String _connectionName5 = "";

    /**
     * Field _connectionPortNumber5
     */
    private String _connectionPortNumber5 = "";

    /**
     * Field _connectionIPAddress6
     */
    private String _connectionIPAddress6 = "";

    /**
     * Field _connectionName6
     */
    private String _connectionName6 = "";

    /**
     * Field _connectionPortNumber6
     */
    private String _connectionPortNumber6 = "";

    /**
     * Field _connectionIPAddress7
     */
    private String _connectionIPAddress7 = "";

    /**
     * Field _connectionName7
     */
    private String _connectionName7 = "";

    /**
     * Field _connectionPortNumber7
     */
    private String _connectionPortNumber7 = "";

    /**
     * Field _connectionIPAddress8
     */
    private String _connectionIPAddress8 = "";

    /**
     * Field _connectionName8
     */
    private String _connectionName8 = "";

    /**
     * Field _connectionPortNumber8
     */
    private String _connectionPortNumber8 = "";

    /**
     * Field _connectionIPAddress9
     */
    private String _connectionIPAddress9 = "";

    /**
     * Field _connectionName9
     */
    private String _connectionName9 = "";

    /**
     * Field _connectionPortNumber9
     */
    private String _connectionPortNumber9 = "";

    /**
     * Field _connectionIPAddress10
     */
    private String _connectionIPAddress10 = "";

    /**
     * Field _connectionName10
     */
    private String _connectionName10 = "";

    /**
     * Field _connectionPortNumber10
     */
    private String _connectionPortNumber10 = "";

    /**
     * Field _connectionIPAddress11
     */
    private String _connectionIPAddress11 = "";

    /**
     * Field _connectionName11
     */
    private String _connectionName11 = "";

    /**
     * Field _connectionPortNumber11
     */
    private String _connectionPortNumber11 = "";

    /**
     * Field _connectionIPAddress12
     */
    private String _connectionIPAddress12 = "";

    /**
     * Field _connectionName12
     */
    private String _connectionName12 = "";

    /**
     * Field _connectionPortNumber12
     */
    private String _connectionPortNumber12 = "";

    /**
     * Field _connectionIPAddress13
     */
    private String _connectionIPAddress13 = "";

    /**
     * Field _connectionName13
     */
    private String _connectionName13 = "";

    /**
     * Field _connectionPortNumber13
     */
    private String _connectionPortNumber13 = "";

    /**
     * Field _connectionIPAddress14
     */
    private String _connectionIPAddress14 = "";

    /**
     * Field _connectionName14
     */
    private String _connectionName14 = "";

    /**
     * Field _connectionPortNumber14
     */
    private String _connectionPortNumber14 = "";

    /**
     * Field _connectionIPAddress15
     */
    private String _connectionIPAddress15 = "";

    /**
     * Field _connectionName15
     */
    private String _connectionName15 = "";

    /**
     * Field _connectionPortNumber15
     */
    private String _connectionPortNumber15 = "";

    /**
     * Field _connectionIPAddress16
     */
    private String _connectionIPAddress16 = "";

    /**
     * Field _connectionName16
     */
    private String _connectionName16 = "";

    /**
     * Field _connectionPortNumber16
     */
    private String _connectionPortNumber16 = "";

    /**
     * Field _connectionIPAddress17
     */
    private String _connectionIPAddress17 = "";

    /**
     * Field _connectionName17
     */
    private String _connectionName17 = "";

    /**
     * Field _connectionPortNumber17
     */
    private String _connectionPortNumber17 = "";

    /**
     * Field _connectionIPAddress18
     */
    private String _connectionIPAddress18 = "";

    /**
     * Field _connectionName18
     */
    private String _connectionName18 = "";

    /**
     * Field _connectionPortNumber18
     */
    private String _connectionPortNumber18 = "";

    /**
     * Field _connectionIPAddress19
     */
    private String _connectionIPAddress19 = "";

    /**
     * Field _connectionName19
     */
    private String _connectionName19 = "";

    /**
     * Field _connectionPortNumber19
     */
    private String _connectionPortNumber19 = "";

    /**
     * Field _connectionIPAddress20
     */
    private String _connectionIPAddress20 = "";

    /**
     * Field _connectionName20
     */
    private String _connectionName20 = "";

    /**
     * Field _connectionPortNumber20
     */
    private String _connectionPortNumber20 = "";

    /**
     * Field _activeIPAddress
     */
    private String _activeIPAddress = "";

    /**
     * Field _activeName
     */
    private String _activeName = "";

    /**
     * Field _activePortNumber
     */
    private String _activePortNumber = "";

    /**
     * Field _activeIndex
     */
    private int _activeIndex = -1;

    /**
     * keeps track of state for field: _activeIndex
     */
    private boolean _has_activeIndex = true;


      //----------------/
     //- Constructors -/
    //----------------/      

    public Preferences() {
        super();
                
    	// These calls repeat the field initializers and run after them, so the values set here are
    	// what a new object ends up with. Change a default in both places together. None of the
    	// has_ flags are set here: the window-geometry and maximised flags stay false, and the
    	// confirm and activeIndex flags stay true.
    	setRebroadCast("1");
    	setLanguage("English");
		setPort("18080");
		
		// The four file-list entries and the four display names are reset to "" by number, 1 to 4.
		setFileList1("");
		setFileList2("");
		setFileList3("");
		setFileList4("");
		
		setFileDisplayName1("");
		setFileDisplayName2("");
		setFileDisplayName3("");
		setFileDisplayName4("");
		
		// Each of the twenty connection slots is reset as a triple of address, name and port,
		// always to "". An unused slot therefore reads as "" rather than null unless a setter
		// later stores null.
		setConnectionIPAddress1("");
		setConnectionName1("");
		setConnectionPortNumber1("");
		
		setConnectionIPAddress2("");
		setConnectionName2("");
		setConnectionPortNumber2("");
		
		setConnectionIPAddress3("");
		setConnectionName3("");
		setConnectionPortNumber3("");
		
		setConnectionIPAddress4("");
		setConnectionName4("");
		setConnectionPortNumber4("");
		
		setConnectionIPAddress5("");
		setConnectionName5("");
		setConnectionPortNumber5("");
		
		setConnectionIPAddress6("");
		setConnectionName6("");
		setConnectionPortNumber6("");
		
		setConnectionIPAddress7("");
		setConnectionName7("");
		setConnectionPortNumber7("");
		
		setConnectionIPAddress8("");
		setConnectionName8("");
		setConnectionPortNumber8("");
		
		setConnectionIPAddress9("");
		setConnectionName9("");
		setConnectionPortNumber9("");
		
		setConnectionIPAddress10("");
		setConnectionName10("");
		setConnectionPortNumber10("");
		
		setConnectionIPAddress11("");
		setConnectionName11("");
		setConnectionPortNumber11("");

		setConnectionIPAddress12("");
		setConnectionName12("");
		setConnectionPortNumber12("");
		
		setConnectionIPAddress13("");
		setConnectionName13("");
		setConnectionPortNumber13("");
		
		setConnectionIPAddress14("");
		setConnectionName14("");
		setConnectionPortNumber14("");
		
		setConnectionIPAddress15("");
		setConnectionName15("");
		setConnectionPortNumber15("");
		
		setConnectionIPAddress16("");
		setConnectionName16("");
		setConnectionPortNumber16("");
		
		setConnectionIPAddress17("");
		setConnectionName17("");
		setConnectionPortNumber17("");
		
		setConnectionIPAddress18("");
		setConnectionName18("");
		setConnectionPortNumber18("");
		
		setConnectionIPAddress19("");
		setConnectionName19("");
		setConnectionPortNumber19("");
		
		setConnectionIPAddress20("");
		setConnectionName20("");
		setConnectionPortNumber20("");
		
		// The active address, name and port are reset here, but activeIndex is not; it keeps its
		// initializer of -1.
		setActiveIPAddress("");
		setActiveName("");
		setActivePortNumber("");
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'activeIPAddress'.
     * 
     * @return String
     * @return the value of field 'activeIPAddress'.
     */
    public String getActiveIPAddress()
    {
        // Returns "" after construction and is not derived from activeIndex or the numbered slots.
        return this._activeIPAddress;
    }

    /**
     * Returns the value of field 'activeIndex'.
     * 
     * @return int
     * @return the value of field 'activeIndex'.
     */
    public int getActiveIndex()
    {
        // Starts at -1 and the constructor does not touch it, so an object that never received
        // this value returns -1.
        return this._activeIndex;
    }

    /**
     * Returns the value of field 'activeName'.
     * 
     * @return String
     * @return the value of field 'activeName'.
     */
    public String getActiveName()
    {
        return this._activeName;
    }

    /**
     * Returns the value of field 'activePortNumber'.
     * 
     * @return String
     * @return the value of field 'activePortNumber'.
     */
    public String getActivePortNumber()
    {
        return this._activePortNumber;
    }

    /**
     * Returns the value of field 'appHeight'.
     * 
     * @return int
     * @return the value of field 'appHeight'.
     */
    public int getAppHeight()
    {
        // Returns 400 until a value is stored; hasAppHeight() tells whether this is the default.
        return this._appHeight;
    }

    /**
     * Returns the value of field 'appMaximised'.
     * 
     * @return boolean
     * @return the value of field 'appMaximised'.
     */
    public boolean getAppMaximised()
    {
        // Returns false both when never stored and when stored as false; use hasAppMaximised() to
        // tell them apart.
        return this._appMaximised;
    }

    /**
     * Returns the value of field 'appWidth'.
     * 
     * @return int
     * @return the value of field 'appWidth'.
     */
    public int getAppWidth()
    {
        // Returns 600 until a value is stored; hasAppWidth() tells whether this is the default.
        return this._appWidth;
    }

    /**
     * Returns the value of field 'appXPosition'.
     * 
     * @return int
     * @return the value of field 'appXPosition'.
     */
    public int getAppXPosition()
    {
        // Returns 100 until a value is stored; hasAppXPosition() tells whether this is the
        // default.
        return this._appXPosition;
    }

    /**
     * Returns the value of field 'appYPosition'.
     * 
     * @return int
     * @return the value of field 'appYPosition'.
     */
    public int getAppYPosition()
    {
        return this._appYPosition;
    }

    /**
     * Returns the value of field 'confirmConnDeletion'.
     * 
     * @return boolean
     * @return the value of field 'confirmConnDeletion'.
     */
    public boolean getConfirmConnDeletion()
    {
        return this._confirmConnDeletion;
    }

    /**
     * Returns the value of field 'confirmDownload'.
     * 
     * @return boolean
     * @return the value of field 'confirmDownload'.
     */
    public boolean getConfirmDownload()
    {
        return this._confirmDownload;
    }

    /**
     * Returns the value of field 'confirmEthIPConnDeletion'.
     * 
     * @return boolean
     * @return the value of field 'confirmEthIPConnDeletion'.
     */
    public boolean getConfirmEthIPConnDeletion()
    {
        return this._confirmEthIPConnDeletion;
    }

    /**
     * Returns the value of field 'confirmJobDeletion'.
     * 
     * @return boolean
     * @return the value of field 'confirmJobDeletion'.
     */
    public boolean getConfirmJobDeletion()
    {
        return this._confirmJobDeletion;
    }

    /**
     * Returns the value of field 'connectionIPAddress1'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress1'.
     */
    public String getConnectionIPAddress1()
    {
        // Returns "" for a slot that was never filled, given the constructor's defaults.
        return this._connectionIPAddress1;
    }

    /**
     * Returns the value of field 'connectionIPAddress10'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress10'.
     */
    public String getConnectionIPAddress10()
    {
        return this._connectionIPAddress10;
    }

    /**
     * Returns the value of field 'connectionIPAddress11'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress11'.
     */
    public String getConnectionIPAddress11()
    {
        return this._connectionIPAddress11;
    }

    /**
     * Returns the value of field 'connectionIPAddress12'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress12'.
     */
    public String getConnectionIPAddress12()
    {
        return this._connectionIPAddress12;
    }

    /**
     * Returns the value of field 'connectionIPAddress13'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress13'.
     */
    public String getConnectionIPAddress13()
    {
        return this._connectionIPAddress13;
    }

    /**
     * Returns the value of field 'connectionIPAddress14'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress14'.
     */
    public String getConnectionIPAddress14()
    {
        return this._connectionIPAddress14;
    }

    /**
     * Returns the value of field 'connectionIPAddress15'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress15'.
     */
    public String getConnectionIPAddress15()
    {
        return this._connectionIPAddress15;
    }

    /**
     * Returns the value of field 'connectionIPAddress16'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress16'.
     */
    public String getConnectionIPAddress16()
    {
        return this._connectionIPAddress16;
    }

    /**
     * Returns the value of field 'connectionIPAddress17'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress17'.
     */
    public String getConnectionIPAddress17()
    {
        return this._connectionIPAddress17;
    }

    /**
     * Returns the value of field 'connectionIPAddress18'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress18'.
     */
    public String getConnectionIPAddress18()
    {
        return this._connectionIPAddress18;
    }

    /**
     * Returns the value of field 'connectionIPAddress19'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress19'.
     */
    public String getConnectionIPAddress19()
    {
        return this._connectionIPAddress19;
    }

    /**
     * Returns the value of field 'connectionIPAddress2'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress2'.
     */
    public String getConnectionIPAddress2()
    {
        return this._connectionIPAddress2;
    }

    /**
     * Returns the value of field 'connectionIPAddress20'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress20'.
     */
    public String getConnectionIPAddress20()
    {
        return this._connectionIPAddress20;
    }

    /**
     * Returns the value of field 'connectionIPAddress3'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress3'.
     */
    public String getConnectionIPAddress3()
    {
        return this._connectionIPAddress3;
    }

    /**
     * Returns the value of field 'connectionIPAddress4'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress4'.
     */
    public String getConnectionIPAddress4()
    {
        return this._connectionIPAddress4;
    }

    /**
     * Returns the value of field 'connectionIPAddress5'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress5'.
     */
    public String getConnectionIPAddress5()
    {
        return this._connectionIPAddress5;
    }

    /**
     * Returns the value of field 'connectionIPAddress6'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress6'.
     */
    public String getConnectionIPAddress6()
    {
        return this._connectionIPAddress6;
    }

    /**
     * Returns the value of field 'connectionIPAddress7'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress7'.
     */
    public String getConnectionIPAddress7()
    {
        return this._connectionIPAddress7;
    }

    /**
     * Returns the value of field 'connectionIPAddress8'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress8'.
     */
    public String getConnectionIPAddress8()
    {
        return this._connectionIPAddress8;
    }

    /**
     * Returns the value of field 'connectionIPAddress9'.
     * 
     * @return String
     * @return the value of field 'connectionIPAddress9'.
     */
    public String getConnectionIPAddress9()
    {
        return this._connectionIPAddress9;
    }

    /**
     * Returns the value of field 'connectionName1'.
     * 
     * @return String
     * @return the value of field 'connectionName1'.
     */
    public String getConnectionName1()
    {
        return this._connectionName1;
    }

    /**
     * Returns the value of field 'connectionName10'.
     * 
     * @return String
     * @return the value of field 'connectionName10'.
     */
    public String getConnectionName10()
    {
        return this._connectionName10;
    }

    /**
     * Returns the value of field 'connectionName11'.
     * 
     * @return String
     * @return the value of field 'connectionName11'.
     */
    public String getConnectionName11()
    {
        return this._connectionName11;
    }

    /**
     * Returns the value of field 'connectionName12'.
     * 
     * @return String
     * @return the value of field 'connectionName12'.
     */
    public String getConnectionName12()
    {
        return this._connectionName12;
    }

    /**
     * Returns the value of field 'connectionName13'.
     * 
     * @return String
     * @return the value of field 'connectionName13'.
     */
    public String getConnectionName13()
    {
        return this._connectionName13;
    }

    /**
     * Returns the value of field 'connectionName14'.
     * 
     * @return String
     * @return the value of field 'connectionName14'.
     */
    public String getConnectionName14()
    {
        return this._connectionName14;
    }

    /**
     * Returns the value of field 'connectionName15'.
     * 
     * @return String
     * @return the value of field 'connectionName15'.
     */
    public String getConnectionName15()
    {
        return this._connectionName15;
    }

    /**
     * Returns the value of field 'connectionName16'.
     * 
     * @return String
     * @return the value of field 'connectionName16'.
     */
    public String getConnectionName16()
    {
        return this._connectionName16;
    }

    /**
     * Returns the value of field 'connectionName17'.
     * 
     * @return String
     * @return the value of field 'connectionName17'.
     */
    public String getConnectionName17()
    {
        return this._connectionName17;
    }

    /**
     * Returns the value of field 'connectionName18'.
     * 
     * @return String
     * @return the value of field 'connectionName18'.
     */
    public String getConnectionName18()
    {
        return this._connectionName18;
    }

    /**
     * Returns the value of field 'connectionName19'.
     * 
     * @return String
     * @return the value of field 'connectionName19'.
     */
    public String getConnectionName19()
    {
        return this._connectionName19;
    }

    /**
     * Returns the value of field 'connectionName2'.
     * 
     * @return String
     * @return the value of field 'connectionName2'.
     */
    public String getConnectionName2()
    {
        return this._connectionName2;
    }

    /**
     * Returns the value of field 'connectionName20'.
     * 
     * @return String
     * @return the value of field 'connectionName20'.
     */
    public String getConnectionName20()
    {
        return this._connectionName20;
    }

    /**
     * Returns the value of field 'connectionName3'.
     * 
     * @return String
     * @return the value of field 'connectionName3'.
     */
    public String getConnectionName3()
    {
        return this._connectionName3;
    }

    /**
     * Returns the value of field 'connectionName4'.
     * 
     * @return String
     * @return the value of field 'connectionName4'.
     */
    public String getConnectionName4()
    {
        return this._connectionName4;
    }

    /**
     * Returns the value of field 'connectionName5'.
     * 
     * @return String
     * @return the value of field 'connectionName5'.
     */
    public String getConnectionName5()
    {
        return this._connectionName5;
    }

    /**
     * Returns the value of field 'connectionName6'.
     * 
     * @return String
     * @return the value of field 'connectionName6'.
     */
    public String getConnectionName6()
    {
        return this._connectionName6;
    }

    /**
     * Returns the value of field 'connectionName7'.
     * 
     * @return String
     * @return the value of field 'connectionName7'.
     */
    public String getConnectionName7()
    {
        return this._connectionName7;
    }

    /**
     * Returns the value of field 'connectionName8'.
     * 
     * @return String
     * @return the value of field 'connectionName8'.
     */
    public String getConnectionName8()
    {
        return this._connectionName8;
    }

    /**
     * Returns the value of field 'connectionName9'.
     * 
     * @return String
     * @return the value of field 'connectionName9'.
     */
    public String getConnectionName9()
    {
        return this._connectionName9;
    }

    /**
     * Returns the value of field 'connectionPortNumber1'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber1'.
     */
    public String getConnectionPortNumber1()
    {
        return this._connectionPortNumber1;
    }

    /**
     * Returns the value of field 'connectionPortNumber10'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber10'.
     */
    public String getConnectionPortNumber10()
    {
        return this._connectionPortNumber10;
    }

    /**
     * Returns the value of field 'connectionPortNumber11'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber11'.
     */
    public String getConnectionPortNumber11()
    {
        return this._connectionPortNumber11;
    }

    /**
     * Returns the value of field 'connectionPortNumber12'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber12'.
     */
    public String getConnectionPortNumber12()
    {
        return this._connectionPortNumber12;
    }

    /**
     * Returns the value of field 'connectionPortNumber13'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber13'.
     */
    public String getConnectionPortNumber13()
    {
        return this._connectionPortNumber13;
    }

    /**
     * Returns the value of field 'connectionPortNumber14'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber14'.
     */
    public String getConnectionPortNumber14()
    {
        return this._connectionPortNumber14;
    }

    /**
     * Returns the value of field 'connectionPortNumber15'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber15'.
     */
    public String getConnectionPortNumber15()
    {
        return this._connectionPortNumber15;
    }

    /**
     * Returns the value of field 'connectionPortNumber16'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber16'.
     */
    public String getConnectionPortNumber16()
    {
        return this._connectionPortNumber16;
    }

    /**
     * Returns the value of field 'connectionPortNumber17'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber17'.
     */
    public String getConnectionPortNumber17()
    {
        return this._connectionPortNumber17;
    }

    /**
     * Returns the value of field 'connectionPortNumber18'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber18'.
     */
    public String getConnectionPortNumber18()
    {
        return this._connectionPortNumber18;
    }

    /**
     * Returns the value of field 'connectionPortNumber19'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber19'.
     */
    public String getConnectionPortNumber19()
    {
        return this._connectionPortNumber19;
    }

    /**
     * Returns the value of field 'connectionPortNumber2'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber2'.
     */
    public String getConnectionPortNumber2()
    {
        return this._connectionPortNumber2;
    }

    /**
     * Returns the value of field 'connectionPortNumber20'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber20'.
     */
    public String getConnectionPortNumber20()
    {
        return this._connectionPortNumber20;
    }

    /**
     * Returns the value of field 'connectionPortNumber3'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber3'.
     */
    public String getConnectionPortNumber3()
    {
        return this._connectionPortNumber3;
    }

    /**
     * Returns the value of field 'connectionPortNumber4'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber4'.
     */
    public String getConnectionPortNumber4()
    {
        return this._connectionPortNumber4;
    }

    /**
     * Returns the value of field 'connectionPortNumber5'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber5'.
     */
    public String getConnectionPortNumber5()
    {
        return this._connectionPortNumber5;
    }

    /**
     * Returns the value of field 'connectionPortNumber6'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber6'.
     */
    public String getConnectionPortNumber6()
    {
        return this._connectionPortNumber6;
    }

    /**
     * Returns the value of field 'connectionPortNumber7'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber7'.
     */
    public String getConnectionPortNumber7()
    {
        return this._connectionPortNumber7;
    }

    /**
     * Returns the value of field 'connectionPortNumber8'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber8'.
     */
    public String getConnectionPortNumber8()
    {
        return this._connectionPortNumber8;
    }

    /**
     * Returns the value of field 'connectionPortNumber9'.
     * 
     * @return String
     * @return the value of field 'connectionPortNumber9'.
     */
    public String getConnectionPortNumber9()
    {
        return this._connectionPortNumber9;
    }

    /**
     * Returns the value of field 'fileDisplayName1'.
     * 
     * @return String
     * @return the value of field 'fileDisplayName1'.
     */
    public String getFileDisplayName1()
    {
        return this._fileDisplayName1;
    }

    /**
     * Returns the value of field 'fileDisplayName2'.
     * 
     * @return String
     * @return the value of field 'fileDisplayName2'.
     */
    public String getFileDisplayName2()
    {
        return this._fileDisplayName2;
    }

    /**
     * Returns the value of field 'fileDisplayName3'.
     * 
     * @return String
     * @return the value of field 'fileDisplayName3'.
     */
    public String getFileDisplayName3()
    {
        return this._fileDisplayName3;
    }

    /**
     * Returns the value of field 'fileDisplayName4'.
     * 
     * @return String
     * @return the value of field 'fileDisplayName4'.
     */
    public String getFileDisplayName4()
    {
        return this._fileDisplayName4;
    }

    /**
     * Returns the value of field 'fileList1'.
     * 
     * @return String
     * @return the value of field 'fileList1'.
     */
    public String getFileList1()
    {
        return this._fileList1;
    }

    /**
     * Returns the value of field 'fileList2'.
     * 
     * @return String
     * @return the value of field 'fileList2'.
     */
    public String getFileList2()
    {
        return this._fileList2;
    }

    /**
     * Returns the value of field 'fileList3'.
     * 
     * @return String
     * @return the value of field 'fileList3'.
     */
    public String getFileList3()
    {
        return this._fileList3;
    }

    /**
     * Returns the value of field 'fileList4'.
     * 
     * @return String
     * @return the value of field 'fileList4'.
     */
    public String getFileList4()
    {
        return this._fileList4;
    }

    /**
     * Returns the value of field 'language'.
     * 
     * @return String
     * @return the value of field 'language'.
     */
    public String getLanguage()
    {
        return this._language;
    }

    /**
     * Returns the value of field 'port'.
     * 
     * @return String
     * @return the value of field 'port'.
     */
    public String getPort()
    {
        // Returned as text, for example "18080", not as a number.
        return this._port;
    }

    /**
     * Returns the value of field 'rebroadCast'.
     * 
     * @return String
     * @return the value of field 'rebroadCast'.
     */
    public String getRebroadCast()
    {
        // Returned as text with a default of "1", not as a number or boolean.
        return this._rebroadCast;
    }

    /**
     * Method hasActiveIndex
     */
    public boolean hasActiveIndex()
    {
        // The flag starts true and only setActiveIndex() writes it, so this always returns true.
        return this._has_activeIndex;
    }

    /**
     * Method hasAppHeight
     */
    public boolean hasAppHeight()
    {
        // False until setAppHeight() is called, while the getter already returns the default of
        // 400.
        return this._has_appHeight;
    }

    /**
     * Method hasAppMaximised
     */
    public boolean hasAppMaximised()
    {
        // False until setAppMaximised() is called, while the getter already returns false. Only
        // this flag tells "not maximised" apart from "never stored".
        return this._has_appMaximised;
    }

    /**
     * Method hasAppWidth
     */
    public boolean hasAppWidth()
    {
        // False until setAppWidth() is called, while the getter already returns the default of
        // 600.
        return this._has_appWidth;
    }

    /**
     * Method hasAppXPosition
     */
    public boolean hasAppXPosition()
    {
        // False until setAppXPosition() is called, even though getAppXPosition() already returns
        // 100. To know whether a position was actually stored, check this flag, not the getter.
        return this._has_appXPosition;
    }

    /**
     * Method hasAppYPosition
     */
    public boolean hasAppYPosition()
    {
        // False until setAppYPosition() is called, while the getter already returns the default of
        // 100.
        return this._has_appYPosition;
    }

    /**
     * Method hasConfirmConnDeletion
     */
    public boolean hasConfirmConnDeletion()
    {
        // Starts true, so it is true even if setConfirmConnDeletion() was never called.
        return this._has_confirmConnDeletion;
    }

    /**
     * Method hasConfirmDownload
     */
    public boolean hasConfirmDownload()
    {
        // Starts true like the other three confirm flags, so it reports true before any setter
        // runs.
        return this._has_confirmDownload;
    }

    /**
     * Method hasConfirmEthIPConnDeletion
     */
    public boolean hasConfirmEthIPConnDeletion()
    {
        // Starts true, so it is true even if setConfirmEthIPConnDeletion() was never called.
        return this._has_confirmEthIPConnDeletion;
    }

    /**
     * Method hasConfirmJobDeletion
     */
    public boolean hasConfirmJobDeletion()
    {
        // Starts true, so it is true even if setConfirmJobDeletion() was never called.
        return this._has_confirmJobDeletion;
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false. Any other exception thrown while
            // validating reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // MarshalException and ValidationException from Castor pass to the caller unchanged. The
        // writer is supplied and owned by the caller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the Writer form, but output goes to SAX events, and IOException is also
        // declared.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'activeIPAddress'.
     * 
     * @param activeIPAddress the value of field 'activeIPAddress'.
     */
    public void setActiveIPAddress(String activeIPAddress)
    {
        // The active* strings are stored independently of the numbered slots and of activeIndex.
        // Setting one leaves the others unchanged.
        this._activeIPAddress = activeIPAddress;
    }

    /**
     * Sets the value of field 'activeIndex'.
     * 
     * @param activeIndex the value of field 'activeIndex'.
     */
    public void setActiveIndex(int activeIndex)
    {
        // Any int is stored as given, including negatives and numbers beyond the twenty connection
        // slots. Nothing here updates the active name, address or port to match the index.
        this._activeIndex = activeIndex;
        // The flag is already true when the object is created, so hasActiveIndex() cannot tell a
        // stored -1 from a value that was never set.
        this._has_activeIndex = true;
    }

    /**
     * Sets the value of field 'activeName'.
     * 
     * @param activeName the value of field 'activeName'.
     */
    public void setActiveName(String activeName)
    {
        this._activeName = activeName;
    }

    /**
     * Sets the value of field 'activePortNumber'.
     * 
     * @param activePortNumber the value of field
     * 'activePortNumber'.
     */
    public void setActivePortNumber(String activePortNumber)
    {
        this._activePortNumber = activePortNumber;
    }

    /**
     * Sets the value of field 'appHeight'.
     * 
     * @param appHeight the value of field 'appHeight'.
     */
    public void setAppHeight(int appHeight)
    {
        // No bounds check; zero or negative heights are stored as given, and the presence flag is
        // set either way.
        this._appHeight = appHeight;
        this._has_appHeight = true;
    }

    /**
     * Sets the value of field 'appMaximised'.
     * 
     * @param appMaximised the value of field 'appMaximised'.
     */
    public void setAppMaximised(boolean appMaximised)
    {
        // Storing false still marks the value present, so hasAppMaximised() becomes true either
        // way.
        this._appMaximised = appMaximised;
        this._has_appMaximised = true;
    }

    /**
     * Sets the value of field 'appWidth'.
     * 
     * @param appWidth the value of field 'appWidth'.
     */
    public void setAppWidth(int appWidth)
    {
        // No bounds check; zero or negative widths are stored as given, and the presence flag is
        // set either way.
        this._appWidth = appWidth;
        this._has_appWidth = true;
    }

    /**
     * Sets the value of field 'appXPosition'.
     * 
     * @param appXPosition the value of field 'appXPosition'.
     */
    public void setAppXPosition(int appXPosition)
    {
        // Negative positions are accepted unchanged. Setting the value also marks it present for
        // hasAppXPosition().
        this._appXPosition = appXPosition;
        this._has_appXPosition = true;
    }

    /**
     * Sets the value of field 'appYPosition'.
     * 
     * @param appYPosition the value of field 'appYPosition'.
     */
    public void setAppYPosition(int appYPosition)
    {
        // Negative positions are accepted unchanged. Setting the value also marks it present for
        // hasAppYPosition().
        this._appYPosition = appYPosition;
        this._has_appYPosition = true;
    }

    /**
     * Sets the value of field 'confirmConnDeletion'.
     * 
     * @param confirmConnDeletion the value of field
     * 'confirmConnDeletion'.
     */
    public void setConfirmConnDeletion(boolean confirmConnDeletion)
    {
        this._confirmConnDeletion = confirmConnDeletion;
        this._has_confirmConnDeletion = true;
    }

    /**
     * Sets the value of field 'confirmDownload'.
     * 
     * @param confirmDownload the value of field 'confirmDownload'.
     */
    public void setConfirmDownload(boolean confirmDownload)
    {
        // Storing false still marks the value present. The flag was already true, so
        // hasConfirmDownload() does not change.
        this._confirmDownload = confirmDownload;
        this._has_confirmDownload = true;
    }

    /**
     * Sets the value of field 'confirmEthIPConnDeletion'.
     * 
     * @param confirmEthIPConnDeletion the value of field
     * 'confirmEthIPConnDeletion'.
     */
    public void setConfirmEthIPConnDeletion(boolean confirmEthIPConnDeletion)
    {
        this._confirmEthIPConnDeletion = confirmEthIPConnDeletion;
        this._has_confirmEthIPConnDeletion = true;
    }

    /**
     * Sets the value of field 'confirmJobDeletion'.
     * 
     * @param confirmJobDeletion the value of field
     * 'confirmJobDeletion'.
     */
    public void setConfirmJobDeletion(boolean confirmJobDeletion)
    {
        this._confirmJobDeletion = confirmJobDeletion;
        this._has_confirmJobDeletion = true;
    }

    /**
     * Sets the value of field 'connectionIPAddress1'.
     * 
     * @param connectionIPAddress1 the value of field
     * 'connectionIPAddress1'.
     */
    public void setConnectionIPAddress1(String connectionIPAddress1)
    {
        // No null check. A null passed here replaces the "" default and is what the getter
        // returns. The same holds for every connection setter.
        this._connectionIPAddress1 = connectionIPAddress1;
    }

    /**
     * Sets the value of field 'connectionIPAddress10'.
     * 
     * @param connectionIPAddress10 the value of field
     * 'connectionIPAddress10'.
     */
    public void setConnectionIPAddress10(String connectionIPAddress10)
    {
        this._connectionIPAddress10 = connectionIPAddress10;
    }

    /**
     * Sets the value of field 'connectionIPAddress11'.
     * 
     * @param connectionIPAddress11 the value of field
     * 'connectionIPAddress11'.
     */
    public void setConnectionIPAddress11(String connectionIPAddress11)
    {
        this._connectionIPAddress11 = connectionIPAddress11;
    }

    /**
     * Sets the value of field 'connectionIPAddress12'.
     * 
     * @param connectionIPAddress12 the value of field
     * 'connectionIPAddress12'.
     */
    public void setConnectionIPAddress12(String connectionIPAddress12)
    {
        this._connectionIPAddress12 = connectionIPAddress12;
    }

    /**
     * Sets the value of field 'connectionIPAddress13'.
     * 
     * @param connectionIPAddress13 the value of field
     * 'connectionIPAddress13'.
     */
    public void setConnectionIPAddress13(String connectionIPAddress13)
    {
        this._connectionIPAddress13 = connectionIPAddress13;
    }

    /**
     * Sets the value of field 'connectionIPAddress14'.
     * 
     * @param connectionIPAddress14 the value of field
     * 'connectionIPAddress14'.
     */
    public void setConnectionIPAddress14(String connectionIPAddress14)
    {
        this._connectionIPAddress14 = connectionIPAddress14;
    }

    /**
     * Sets the value of field 'connectionIPAddress15'.
     * 
     * @param connectionIPAddress15 the value of field
     * 'connectionIPAddress15'.
     */
    public void setConnectionIPAddress15(String connectionIPAddress15)
    {
        this._connectionIPAddress15 = connectionIPAddress15;
    }

    /**
     * Sets the value of field 'connectionIPAddress16'.
     * 
     * @param connectionIPAddress16 the value of field
     * 'connectionIPAddress16'.
     */
    public void setConnectionIPAddress16(String connectionIPAddress16)
    {
        this._connectionIPAddress16 = connectionIPAddress16;
    }

    /**
     * Sets the value of field 'connectionIPAddress17'.
     * 
     * @param connectionIPAddress17 the value of field
     * 'connectionIPAddress17'.
     */
    public void setConnectionIPAddress17(String connectionIPAddress17)
    {
        this._connectionIPAddress17 = connectionIPAddress17;
    }

    /**
     * Sets the value of field 'connectionIPAddress18'.
     * 
     * @param connectionIPAddress18 the value of field
     * 'connectionIPAddress18'.
     */
    public void setConnectionIPAddress18(String connectionIPAddress18)
    {
        this._connectionIPAddress18 = connectionIPAddress18;
    }

    /**
     * Sets the value of field 'connectionIPAddress19'.
     * 
     * @param connectionIPAddress19 the value of field
     * 'connectionIPAddress19'.
     */
    public void setConnectionIPAddress19(String connectionIPAddress19)
    {
        this._connectionIPAddress19 = connectionIPAddress19;
    }

    /**
     * Sets the value of field 'connectionIPAddress2'.
     * 
     * @param connectionIPAddress2 the value of field
     * 'connectionIPAddress2'.
     */
    public void setConnectionIPAddress2(String connectionIPAddress2)
    {
        this._connectionIPAddress2 = connectionIPAddress2;
    }

    /**
     * Sets the value of field 'connectionIPAddress20'.
     * 
     * @param connectionIPAddress20 the value of field
     * 'connectionIPAddress20'.
     */
    public void setConnectionIPAddress20(String connectionIPAddress20)
    {
        this._connectionIPAddress20 = connectionIPAddress20;
    }

    /**
     * Sets the value of field 'connectionIPAddress3'.
     * 
     * @param connectionIPAddress3 the value of field
     * 'connectionIPAddress3'.
     */
    public void setConnectionIPAddress3(String connectionIPAddress3)
    {
        this._connectionIPAddress3 = connectionIPAddress3;
    }

    /**
     * Sets the value of field 'connectionIPAddress4'.
     * 
     * @param connectionIPAddress4 the value of field
     * 'connectionIPAddress4'.
     */
    public void setConnectionIPAddress4(String connectionIPAddress4)
    {
        this._connectionIPAddress4 = connectionIPAddress4;
    }

    /**
     * Sets the value of field 'connectionIPAddress5'.
     * 
     * @param connectionIPAddress5 the value of field
     * 'connectionIPAddress5'.
     */
    public void setConnectionIPAddress5(String connectionIPAddress5)
    {
        this._connectionIPAddress5 = connectionIPAddress5;
    }

    /**
     * Sets the value of field 'connectionIPAddress6'.
     * 
     * @param connectionIPAddress6 the value of field
     * 'connectionIPAddress6'.
     */
    public void setConnectionIPAddress6(String connectionIPAddress6)
    {
        this._connectionIPAddress6 = connectionIPAddress6;
    }

    /**
     * Sets the value of field 'connectionIPAddress7'.
     * 
     * @param connectionIPAddress7 the value of field
     * 'connectionIPAddress7'.
     */
    public void setConnectionIPAddress7(String connectionIPAddress7)
    {
        this._connectionIPAddress7 = connectionIPAddress7;
    }

    /**
     * Sets the value of field 'connectionIPAddress8'.
     * 
     * @param connectionIPAddress8 the value of field
     * 'connectionIPAddress8'.
     */
    public void setConnectionIPAddress8(String connectionIPAddress8)
    {
        this._connectionIPAddress8 = connectionIPAddress8;
    }

    /**
     * Sets the value of field 'connectionIPAddress9'.
     * 
     * @param connectionIPAddress9 the value of field
     * 'connectionIPAddress9'.
     */
    public void setConnectionIPAddress9(String connectionIPAddress9)
    {
        this._connectionIPAddress9 = connectionIPAddress9;
    }

    /**
     * Sets the value of field 'connectionName1'.
     * 
     * @param connectionName1 the value of field 'connectionName1'.
     */
    public void setConnectionName1(String connectionName1)
    {
        this._connectionName1 = connectionName1;
    }

    /**
     * Sets the value of field 'connectionName10'.
     * 
     * @param connectionName10 the value of field 'connectionName10'
     */
    public void setConnectionName10(String connectionName10)
    {
        this._connectionName10 = connectionName10;
    }

    /**
     * Sets the value of field 'connectionName11'.
     * 
     * @param connectionName11 the value of field 'connectionName11'
     */
    public void setConnectionName11(String connectionName11)
    {
        this._connectionName11 = connectionName11;
    }

    /**
     * Sets the value of field 'connectionName12'.
     * 
     * @param connectionName12 the value of field 'connectionName12'
     */
    public void setConnectionName12(String connectionName12)
    {
        this._connectionName12 = connectionName12;
    }

    /**
     * Sets the value of field 'connectionName13'.
     * 
     * @param connectionName13 the value of field 'connectionName13'
     */
    public void setConnectionName13(String connectionName13)
    {
        this._connectionName13 = connectionName13;
    }

    /**
     * Sets the value of field 'connectionName14'.
     * 
     * @param connectionName14 the value of field 'connectionName14'
     */
    public void setConnectionName14(String connectionName14)
    {
        this._connectionName14 = connectionName14;
    }

    /**
     * Sets the value of field 'connectionName15'.
     * 
     * @param connectionName15 the value of field 'connectionName15'
     */
    public void setConnectionName15(String connectionName15)
    {
        this._connectionName15 = connectionName15;
    }

    /**
     * Sets the value of field 'connectionName16'.
     * 
     * @param connectionName16 the value of field 'connectionName16'
     */
    public void setConnectionName16(String connectionName16)
    {
        this._connectionName16 = connectionName16;
    }

    /**
     * Sets the value of field 'connectionName17'.
     * 
     * @param connectionName17 the value of field 'connectionName17'
     */
    public void setConnectionName17(String connectionName17)
    {
        this._connectionName17 = connectionName17;
    }

    /**
     * Sets the value of field 'connectionName18'.
     * 
     * @param connectionName18 the value of field 'connectionName18'
     */
    public void setConnectionName18(String connectionName18)
    {
        this._connectionName18 = connectionName18;
    }

    /**
     * Sets the value of field 'connectionName19'.
     * 
     * @param connectionName19 the value of field 'connectionName19'
     */
    public void setConnectionName19(String connectionName19)
    {
        this._connectionName19 = connectionName19;
    }

    /**
     * Sets the value of field 'connectionName2'.
     * 
     * @param connectionName2 the value of field 'connectionName2'.
     */
    public void setConnectionName2(String connectionName2)
    {
        this._connectionName2 = connectionName2;
    }

    /**
     * Sets the value of field 'connectionName20'.
     * 
     * @param connectionName20 the value of field 'connectionName20'
     */
    public void setConnectionName20(String connectionName20)
    {
        this._connectionName20 = connectionName20;
    }

    /**
     * Sets the value of field 'connectionName3'.
     * 
     * @param connectionName3 the value of field 'connectionName3'.
     */
    public void setConnectionName3(String connectionName3)
    {
        this._connectionName3 = connectionName3;
    }

    /**
     * Sets the value of field 'connectionName4'.
     * 
     * @param connectionName4 the value of field 'connectionName4'.
     */
    public void setConnectionName4(String connectionName4)
    {
        this._connectionName4 = connectionName4;
    }

    /**
     * Sets the value of field 'connectionName5'.
     * 
     * @param connectionName5 the value of field 'connectionName5'.
     */
    public void setConnectionName5(String connectionName5)
    {
        this._connectionName5 = connectionName5;
    }

    /**
     * Sets the value of field 'connectionName6'.
     * 
     * @param connectionName6 the value of field 'connectionName6'.
     */
    public void setConnectionName6(String connectionName6)
    {
        this._connectionName6 = connectionName6;
    }

    /**
     * Sets the value of field 'connectionName7'.
     * 
     * @param connectionName7 the value of field 'connectionName7'.
     */
    public void setConnectionName7(String connectionName7)
    {
        this._connectionName7 = connectionName7;
    }

    /**
     * Sets the value of field 'connectionName8'.
     * 
     * @param connectionName8 the value of field 'connectionName8'.
     */
    public void setConnectionName8(String connectionName8)
    {
        this._connectionName8 = connectionName8;
    }

    /**
     * Sets the value of field 'connectionName9'.
     * 
     * @param connectionName9 the value of field 'connectionName9'.
     */
    public void setConnectionName9(String connectionName9)
    {
        this._connectionName9 = connectionName9;
    }

    /**
     * Sets the value of field 'connectionPortNumber1'.
     * 
     * @param connectionPortNumber1 the value of field
     * 'connectionPortNumber1'.
     */
    public void setConnectionPortNumber1(String connectionPortNumber1)
    {
        this._connectionPortNumber1 = connectionPortNumber1;
    }

    /**
     * Sets the value of field 'connectionPortNumber10'.
     * 
     * @param connectionPortNumber10 the value of field
     * 'connectionPortNumber10'.
     */
    public void setConnectionPortNumber10(String connectionPortNumber10)
    {
        this._connectionPortNumber10 = connectionPortNumber10;
    }

    /**
     * Sets the value of field 'connectionPortNumber11'.
     * 
     * @param connectionPortNumber11 the value of field
     * 'connectionPortNumber11'.
     */
    public void setConnectionPortNumber11(String connectionPortNumber11)
    {
        this._connectionPortNumber11 = connectionPortNumber11;
    }

    /**
     * Sets the value of field 'connectionPortNumber12'.
     * 
     * @param connectionPortNumber12 the value of field
     * 'connectionPortNumber12'.
     */
    public void setConnectionPortNumber12(String connectionPortNumber12)
    {
        this._connectionPortNumber12 = connectionPortNumber12;
    }

    /**
     * Sets the value of field 'connectionPortNumber13'.
     * 
     * @param connectionPortNumber13 the value of field
     * 'connectionPortNumber13'.
     */
    public void setConnectionPortNumber13(String connectionPortNumber13)
    {
        this._connectionPortNumber13 = connectionPortNumber13;
    }

    /**
     * Sets the value of field 'connectionPortNumber14'.
     * 
     * @param connectionPortNumber14 the value of field
     * 'connectionPortNumber14'.
     */
    public void setConnectionPortNumber14(String connectionPortNumber14)
    {
        this._connectionPortNumber14 = connectionPortNumber14;
    }

    /**
     * Sets the value of field 'connectionPortNumber15'.
     * 
     * @param connectionPortNumber15 the value of field
     * 'connectionPortNumber15'.
     */
    public void setConnectionPortNumber15(String connectionPortNumber15)
    {
        this._connectionPortNumber15 = connectionPortNumber15;
    }

    /**
     * Sets the value of field 'connectionPortNumber16'.
     * 
     * @param connectionPortNumber16 the value of field
     * 'connectionPortNumber16'.
     */
    public void setConnectionPortNumber16(String connectionPortNumber16)
    {
        this._connectionPortNumber16 = connectionPortNumber16;
    }

    /**
     * Sets the value of field 'connectionPortNumber17'.
     * 
     * @param connectionPortNumber17 the value of field
     * 'connectionPortNumber17'.
     */
    public void setConnectionPortNumber17(String connectionPortNumber17)
    {
        this._connectionPortNumber17 = connectionPortNumber17;
    }

    /**
     * Sets the value of field 'connectionPortNumber18'.
     * 
     * @param connectionPortNumber18 the value of field
     * 'connectionPortNumber18'.
     */
    public void setConnectionPortNumber18(String connectionPortNumber18)
    {
        this._connectionPortNumber18 = connectionPortNumber18;
    }

    /**
     * Sets the value of field 'connectionPortNumber19'.
     * 
     * @param connectionPortNumber19 the value of field
     * 'connectionPortNumber19'.
     */
    public void setConnectionPortNumber19(String connectionPortNumber19)
    {
        this._connectionPortNumber19 = connectionPortNumber19;
    }

    /**
     * Sets the value of field 'connectionPortNumber2'.
     * 
     * @param connectionPortNumber2 the value of field
     * 'connectionPortNumber2'.
     */
    public void setConnectionPortNumber2(String connectionPortNumber2)
    {
        this._connectionPortNumber2 = connectionPortNumber2;
    }

    /**
     * Sets the value of field 'connectionPortNumber20'.
     * 
     * @param connectionPortNumber20 the value of field
     * 'connectionPortNumber20'.
     */
    public void setConnectionPortNumber20(String connectionPortNumber20)
    {
        this._connectionPortNumber20 = connectionPortNumber20;
    }

    /**
     * Sets the value of field 'connectionPortNumber3'.
     * 
     * @param connectionPortNumber3 the value of field
     * 'connectionPortNumber3'.
     */
    public void setConnectionPortNumber3(String connectionPortNumber3)
    {
        this._connectionPortNumber3 = connectionPortNumber3;
    }

    /**
     * Sets the value of field 'connectionPortNumber4'.
     * 
     * @param connectionPortNumber4 the value of field
     * 'connectionPortNumber4'.
     */
    public void setConnectionPortNumber4(String connectionPortNumber4)
    {
        this._connectionPortNumber4 = connectionPortNumber4;
    }

    /**
     * Sets the value of field 'connectionPortNumber5'.
     * 
     * @param connectionPortNumber5 the value of field
     * 'connectionPortNumber5'.
     */
    public void setConnectionPortNumber5(String connectionPortNumber5)
    {
        this._connectionPortNumber5 = connectionPortNumber5;
    }

    /**
     * Sets the value of field 'connectionPortNumber6'.
     * 
     * @param connectionPortNumber6 the value of field
     * 'connectionPortNumber6'.
     */
    public void setConnectionPortNumber6(String connectionPortNumber6)
    {
        this._connectionPortNumber6 = connectionPortNumber6;
    }

    /**
     * Sets the value of field 'connectionPortNumber7'.
     * 
     * @param connectionPortNumber7 the value of field
     * 'connectionPortNumber7'.
     */
    public void setConnectionPortNumber7(String connectionPortNumber7)
    {
        this._connectionPortNumber7 = connectionPortNumber7;
    }

    /**
     * Sets the value of field 'connectionPortNumber8'.
     * 
     * @param connectionPortNumber8 the value of field
     * 'connectionPortNumber8'.
     */
    public void setConnectionPortNumber8(String connectionPortNumber8)
    {
        this._connectionPortNumber8 = connectionPortNumber8;
    }

    /**
     * Sets the value of field 'connectionPortNumber9'.
     * 
     * @param connectionPortNumber9 the value of field
     * 'connectionPortNumber9'.
     */
    public void setConnectionPortNumber9(String connectionPortNumber9)
    {
        this._connectionPortNumber9 = connectionPortNumber9;
    }

    /**
     * Sets the value of field 'fileDisplayName1'.
     * 
     * @param fileDisplayName1 the value of field 'fileDisplayName1'
     */
    public void setFileDisplayName1(String fileDisplayName1)
    {
        // Stored without checks. A null replaces the "" default set in the constructor.
        this._fileDisplayName1 = fileDisplayName1;
    }

    /**
     * Sets the value of field 'fileDisplayName2'.
     * 
     * @param fileDisplayName2 the value of field 'fileDisplayName2'
     */
    public void setFileDisplayName2(String fileDisplayName2)
    {
        this._fileDisplayName2 = fileDisplayName2;
    }

    /**
     * Sets the value of field 'fileDisplayName3'.
     * 
     * @param fileDisplayName3 the value of field 'fileDisplayName3'
     */
    public void setFileDisplayName3(String fileDisplayName3)
    {
        this._fileDisplayName3 = fileDisplayName3;
    }

    /**
     * Sets the value of field 'fileDisplayName4'.
     * 
     * @param fileDisplayName4 the value of field 'fileDisplayName4'
     */
    public void setFileDisplayName4(String fileDisplayName4)
    {
        this._fileDisplayName4 = fileDisplayName4;
    }

    /**
     * Sets the value of field 'fileList1'.
     * 
     * @param fileList1 the value of field 'fileList1'.
     */
    public void setFileList1(String fileList1)
    {
        // Stored without checks. A null replaces the "" default set in the constructor.
        this._fileList1 = fileList1;
    }

    /**
     * Sets the value of field 'fileList2'.
     * 
     * @param fileList2 the value of field 'fileList2'.
     */
    public void setFileList2(String fileList2)
    {
        this._fileList2 = fileList2;
    }

    /**
     * Sets the value of field 'fileList3'.
     * 
     * @param fileList3 the value of field 'fileList3'.
     */
    public void setFileList3(String fileList3)
    {
        this._fileList3 = fileList3;
    }

    /**
     * Sets the value of field 'fileList4'.
     * 
     * @param fileList4 the value of field 'fileList4'.
     */
    public void setFileList4(String fileList4)
    {
        this._fileList4 = fileList4;
    }

    /**
     * Sets the value of field 'language'.
     * 
     * @param language the value of field 'language'.
     */
    public void setLanguage(String language)
    {
        // Default "English". Any string, including null, is stored as given.
        this._language = language;
    }

    /**
     * Sets the value of field 'port'.
     * 
     * @param port the value of field 'port'.
     */
    public void setPort(String port)
    {
        // Kept as text with a default of "18080". Non-numeric text and null are accepted, so
        // converting it to a number is up to the reader.
        this._port = port;
    }

    /**
     * Sets the value of field 'rebroadCast'.
     * 
     * @param rebroadCast the value of field 'rebroadCast'.
     */
    public void setRebroadCast(String rebroadCast)
    {
        // Kept as text with a default of "1". Any string, including null, is stored without being
        // parsed or checked.
        this._rebroadCast = rebroadCast;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The declared return type is Object, so callers must cast the result. The cast here
        // throws ClassCastException if Castor returns any other type.
        return (com.dravera.ie.pssethernet.preferences.Preferences) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.preferences.Preferences.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call and nothing is cached on this object, so
        // validate() and isValid() can be called repeatedly.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Failure is reported only by throwing ValidationException. isValid() turns that into
        // false.
        validator.validate(this);
    }

}
