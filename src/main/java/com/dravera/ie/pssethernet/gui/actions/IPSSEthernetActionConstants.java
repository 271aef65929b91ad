/*
 * Pairs each command key with two string constants: a handler method name (CMD_METHOD_NAME_*) and
 * the fully qualified name of the class holding it (CMD_CLASS_NAME_*). Both halves of every pair
 * share the same suffix. Every class name is the application's MainFrame except in the MODES_TB
 * pair, which points at a common MDI application frame. Several keys share a method name, most of
 * them the catch-all handleOther, so a method string alone does not identify a command. Interface
 * fields are implicitly static and final, so PSSEthernetActionManager inherits every constant by
 * implementing this interface and can use them unqualified.
 */
package com.dravera.ie.pssethernet.gui.actions;

/**
 * The locally specialized catalogue of functions.
 *
 */

public interface IPSSEthernetActionConstants {

    // string constants
    public static final String CMD_METHOD_NAME_NEW = "handleNew";
    /**
     * Every CMD_CLASS_NAME value here repeats this same MainFrame literal except
     * CMD_CLASS_NAME_MODES_TB, and none refers to another constant. Moving or renaming that class
     * therefore means editing each literal.
     */
    public static final String CMD_CLASS_NAME_NEW = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Method names are stored as plain strings, so nothing at compile time checks that a handler
     * with this name exists, and renaming a handler method is not caught by the compiler here.
     */
    public static final String CMD_METHOD_NAME_OPEN = "handleOpen";
    public static final String CMD_CLASS_NAME_OPEN = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleClose is a separate name from handleCloseAll, which the CLOSE_ALL pair in the window
     * group uses.
     */
    public static final String CMD_METHOD_NAME_CLOSE = "handleClose";
    public static final String CMD_CLASS_NAME_CLOSE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_SAVE = "handleSave";
    public static final String CMD_CLASS_NAME_SAVE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Plain save-as has its own handler, distinct from the two versioned save-as handlers that
     * follow.
     */
    public static final String CMD_METHOD_NAME_SAVE_AS = "handleSaveAs";
    public static final String CMD_CLASS_NAME_SAVE_AS = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The version number is written with underscores, as in 1_0_0 and 1_1_0, because a Java method
     * name cannot contain dots.
     */
    public static final String CMD_METHOD_NAME_SAVE_AS_VERSION_1_0_0 = "handleSaveAsVersion1_0_0";
    public static final String CMD_CLASS_NAME_SAVE_AS_VERSION_1_0_0 = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_SAVE_AS_VERSION_1_1_0 = "handleSaveAsVersion1_1_0";
    public static final String CMD_CLASS_NAME_SAVE_AS_VERSION_1_1_0 = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleProperties differs from handleProjectProperties and handleProjectOptions further down:
     * three separate keys with three separate names.
     */
    public static final String CMD_METHOD_NAME_PROPERTIES = "handleProperties";
    public static final String CMD_CLASS_NAME_PROPERTIES = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_PRINT = "handlePrint";
    public static final String CMD_CLASS_NAME_PRINT = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_EXIT = "handleExit";
    public static final String CMD_CLASS_NAME_EXIT = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The PRINT_SETUP pair near the undo and redo keys holds the same handlePageSetup value, so
     * page setup and print setup name one handler through two independent literals.
     */
    public static final String CMD_METHOD_NAME_PAGE_SETUP = "handlePageSetup";
    public static final String CMD_CLASS_NAME_PAGE_SETUP = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_PRINT_PREVIEW = "handlePrintPreview";
    public static final String CMD_CLASS_NAME_PRINT_PREVIEW = "com.dravera.ie.pssethernet.app.MainFrame";


    // -- View menu --------------------------------------------------------
    public static final String CMD_METHOD_NAME_VIEW_PALETTE = "handleViewPalette";
    public static final String CMD_CLASS_NAME_VIEW_PALETTE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * This pair is listed with the palette key, yet it names handleProjectProperties, not
     * handleProperties.
     */
    public static final String CMD_METHOD_NAME_PROJECT_PROPERTIES = "handleProjectProperties";
    public static final String CMD_CLASS_NAME_PROJECT_PROPERTIES = "com.dravera.ie.pssethernet.app.MainFrame";

    // -- Project menu -----------------------------------------------------
    public static final String CMD_METHOD_NAME_MODES = "handleOther";
    /**
     * MODES shares handleOther with FIND, FIND_REPLACE, SELECT_ALL, SAMPLE_MENUITEM1, PLUGINS,
     * DEMO_MODE, FULL_MODE, SERVICE_MODE and PROJECT. That makes ten keys whose method and class
     * strings are identical, so these strings alone cannot tell those commands apart.
     */
    public static final String CMD_CLASS_NAME_MODES = "com.dravera.ie.pssethernet.app.MainFrame";

    // -- Edit menu --------------------------------------------------------
    public static final String CMD_METHOD_NAME_CUT = "handleCut";
    /**
     * Cut, copy, paste and delete each get a dedicated handler name, unlike find and select-all
     * below.
     */
    public static final String CMD_CLASS_NAME_CUT = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_COPY = "handleCopy";
    public static final String CMD_CLASS_NAME_COPY = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_PASTE = "handlePaste";
    public static final String CMD_CLASS_NAME_PASTE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleDelete is distinct from the job, connection and EthIP connection delete handlers
     * declared later.
     */
    public static final String CMD_METHOD_NAME_DELETE = "handleDelete";
    public static final String CMD_CLASS_NAME_DELETE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Find and find-and-replace both fall back to handleOther; see the MODES pair.
     */
    public static final String CMD_METHOD_NAME_FIND = "handleOther";
    public static final String CMD_CLASS_NAME_FIND = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_FIND_REPLACE = "handleOther";
    public static final String CMD_CLASS_NAME_FIND_REPLACE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_SELECT_ALL = "handleOther";
    public static final String CMD_CLASS_NAME_SELECT_ALL = "com.dravera.ie.pssethernet.app.MainFrame";

    // -- Sample MenuItem1 ---------------------------------------------------------
    public static final String CMD_METHOD_NAME_SAMPLE_MENUITEM1 = "handleOther";
    /**
     * The sample item uses the same handleOther and MainFrame pair, so these strings cannot
     * distinguish it from the other nine handleOther keys.
     */
    public static final String CMD_CLASS_NAME_SAMPLE_MENUITEM1 = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The key says CREATE_JOB but the value is handleConfigureJob, so a search for a create-job
     * handler name finds nothing; search by this value instead.
     */
    public static final String CMD_METHOD_NAME_CREATE_JOB = "handleConfigureJob";
    public static final String CMD_CLASS_NAME_CREATE_JOB = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Open, view-online and delete job each have their own handler. Delete here is
     * handleDeleteJob, not the generic handleDelete.
     */
    public static final String CMD_METHOD_NAME_OPEN_JOB = "handleOpenJob";
    public static final String CMD_CLASS_NAME_OPEN_JOB = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_VIEW_ONLINE_JOB_DATA = "handleViewOnlineJobData";
    public static final String CMD_CLASS_NAME_VIEW_ONLINE_JOB_DATA = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_DELETE_JOB = "handleDeleteJob";
    public static final String CMD_CLASS_NAME_DELETE_JOB = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * CREATE_CONNECTION maps to handleNewConnection, another key whose suffix and handler name
     * differ.
     */
    public static final String CMD_METHOD_NAME_CREATE_CONNECTION = "handleNewConnection";
    public static final String CMD_CLASS_NAME_CREATE_CONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_OPEN_CONNECTION = "handleOpenConnection";
    public static final String CMD_CLASS_NAME_OPEN_CONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_VIEW_ONLINE_CONNECTION_DATA = "handleViewOnlineConnectionData";
    public static final String CMD_CLASS_NAME_VIEW_ONLINE_CONNECTION_DATA = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The value handleApplyConnDataAsFilter carries ConnData, which the APPLY_AS_FILTER key leaves
     * out.
     */
    public static final String CMD_METHOD_NAME_APPLY_AS_FILTER = "handleApplyConnDataAsFilter";
    public static final String CMD_CLASS_NAME_APPLY_AS_FILTER = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_DELETE_CONNECTION = "handleDeleteConnection";
    public static final String CMD_CLASS_NAME_DELETE_CONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The EthIP connection keys mirror the plain connection keys with their own new, open, delete
     * and view-online handler names, but they have no apply-as-filter counterpart.
     */
    public static final String CMD_METHOD_NAME_CREATE_ETHIPCONNECTION = "handleNewEthIPConnection";
    public static final String CMD_CLASS_NAME_CREATE_ETHIPCONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_OPEN_ETHIPCONNECTION = "handleOpenEthIPConnection";
    public static final String CMD_CLASS_NAME_OPEN_ETHIPCONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_DELETE_ETHIPCONNECTION = "handleDeleteEthIPConnection";
    public static final String CMD_CLASS_NAME_DELETE_ETHIPCONNECTION = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * This declaration and the class name below are each split over two lines, but each value is
     * still a single string literal.
     */
    public static final String CMD_METHOD_NAME_VIEW_ONLINE_ETHIPCONNECTION_DATA =
        "handleViewOnlineEthIPConnectionData";
    public static final String CMD_CLASS_NAME_VIEW_ONLINE_ETHIPCONNECTION_DATA =
        "com.dravera.ie.pssethernet.app.MainFrame";

    // -- Extra menu -------------------------------------------------------
    public static final String CMD_METHOD_NAME_PLUGINS = "handleOther";
    public static final String CMD_CLASS_NAME_PLUGINS = "com.dravera.ie.pssethernet.app.MainFrame";

    // --- Modes sub menu --------------------------------------------------
    public static final String CMD_METHOD_NAME_DEMO_MODE = "handleOther";
    public static final String CMD_CLASS_NAME_DEMO_MODE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_FULL_MODE = "handleOther";
    public static final String CMD_CLASS_NAME_FULL_MODE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_SERVICE_MODE = "handleOther";
    public static final String CMD_CLASS_NAME_SERVICE_MODE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * MODE_OPTIONS holds handleOptions, the same value as OPTIONS near the end, so both keys name
     * one handler.
     */
    public static final String CMD_METHOD_NAME_MODE_OPTIONS = "handleOptions";
    public static final String CMD_CLASS_NAME_MODE_OPTIONS = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleDropDown is the only method name here that is not paired with MainFrame.
     */
    public static final String CMD_METHOD_NAME_MODES_TB = "handleDropDown";
    /**
     * MODES_TB is the only pair whose class lies outside the pssethernet packages: it names the
     * common MDI application frame class.
     */
    public static final String CMD_CLASS_NAME_MODES_TB = "com.dravera.ie.common.MDIApplicationFrame";


    // --- Window Menu -----------------------------------------------------
    public static final String CMD_METHOD_NAME_TILE_HORIZONTAL = "handleTileHorizontal";
    /**
     * The window arrangement commands (horizontal tiling, vertical tiling and cascade) each have a
     * dedicated handler.
     */
    public static final String CMD_CLASS_NAME_TILE_HORIZONTAL = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_TILE_VERTICAL = "handleTileVertical";
    public static final String CMD_CLASS_NAME_TILE_VERTICAL = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_CASCADE = "handleCascade";
    public static final String CMD_CLASS_NAME_CASCADE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleCloseAll is separate from the single-window handleClose at the top.
     */
    public static final String CMD_METHOD_NAME_CLOSE_ALL = "handleCloseAll";
    public static final String CMD_CLASS_NAME_CLOSE_ALL = "com.dravera.ie.pssethernet.app.MainFrame";

    // --- Help Menu -------------------------------------------------------
    public static final String CMD_METHOD_NAME_HELP_TOPICS = "handleHelp";
    /**
     * HELP_TOPICS maps to the shorter handleHelp, so the key and the handler name do not match
     * word for word.
     */
    public static final String CMD_CLASS_NAME_HELP_TOPICS = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_CONTEXT_HELP = "handleContextHelp";
    public static final String CMD_CLASS_NAME_CONTEXT_HELP = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_ABOUT = "handleAbout";
    public static final String CMD_CLASS_NAME_ABOUT = "com.dravera.ie.pssethernet.app.MainFrame";

    // --- Extra Items ---------------------------------------------------------------------
    public static final String CMD_METHOD_NAME_PROJECT = "handleOther";
    public static final String CMD_CLASS_NAME_PROJECT = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Undo and redo have their own handlers. The UndoRedo classes in this package supply the undo
     * and redo steps for job and connection edits.
     */
    public static final String CMD_METHOD_NAME_UNDO = "handleUndo";
    public static final String CMD_CLASS_NAME_UNDO = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_REDO = "handleRedo";
    public static final String CMD_CLASS_NAME_REDO = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * This holds the same handlePageSetup value as CMD_METHOD_NAME_PAGE_SETUP. The two literals
     * are independent, so changing one leaves the other pointing at the old name.
     */
    public static final String CMD_METHOD_NAME_PRINT_SETUP = "handlePageSetup";
    public static final String CMD_CLASS_NAME_PRINT_SETUP = "com.dravera.ie.pssethernet.app.MainFrame";

    // ToolBar Handler


    public static final String CMD_METHOD_NAME_DOWNLOAD = "handleDownload";
    /**
     * handleDownload is distinct from handleDownloadFirmware, handleDownloadDriver and
     * handleDownloadAndExecute.
     */
    public static final String CMD_CLASS_NAME_DOWNLOAD = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * UPLOAD maps to handleUploadProject; the file and log-file uploads further down use their own
     * handlers.
     */
    public static final String CMD_METHOD_NAME_UPLOAD = "handleUploadProject";
    public static final String CMD_CLASS_NAME_UPLOAD = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_GO_ONLINE = "handleGoOnline";
    public static final String CMD_CLASS_NAME_GO_ONLINE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_GO_OFFLINE = "handleGoOffline";
    public static final String CMD_CLASS_NAME_GO_OFFLINE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_CONNECT = "handleConnect";
    public static final String CMD_CLASS_NAME_CONNECT = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The value is spelled handleDisConnect with a capital C. Java string comparison is
     * case-sensitive, so any lookup by this string treats it as a different name from
     * handleDisconnect.
     */
    public static final String CMD_METHOD_NAME_DISCONNECT = "handleDisConnect";
    public static final String CMD_CLASS_NAME_DISCONNECT = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_VIEW_HARDWARE_VERSION = "handleViewHardwareVersion";
    public static final String CMD_CLASS_NAME_VIEW_HARDWARE_VERSION = "com.dravera.ie.pssethernet.app.MainFrame";


    public static final String CMD_METHOD_NAME_SCAN_NETWORK = "handleScanNetwork";
    public static final String CMD_CLASS_NAME_SCAN_NETWORK = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_OPEN_HARDWARE_PROJECT = "handleOpenHardwareProject";
    public static final String CMD_CLASS_NAME_OPEN_HARDWARE_PROJECT = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The key says DYNAMIC_DATA, while the handler names add Display:
     * handleStartDynamicDataDisplay here and handleStopDynamicDataDisplay for the stop key.
     */
    public static final String CMD_METHOD_NAME_START_DYNAMIC_DATA = "handleStartDynamicDataDisplay";
    public static final String CMD_CLASS_NAME_START_DYNAMIC_DATA = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_STOP_DYNAMIC_DATA = "handleStopDynamicDataDisplay";
    public static final String CMD_CLASS_NAME_STOP_DYNAMIC_DATA = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_VIEW_FIRMWARE = "handleViewFirmware";
    public static final String CMD_CLASS_NAME_VIEW_FIRMWARE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Firmware and driver downloads each have a handler separate from the viewer at VIEW_FIRMWARE.
     */
    public static final String CMD_METHOD_NAME_DOWNLOAD_FIRMWARE = "handleDownloadFirmware";
    public static final String CMD_CLASS_NAME_DOWNLOAD_FIRMWARE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_DOWNLOAD_DRIVER = "handleDownloadDriver";
    public static final String CMD_CLASS_NAME_DOWNLOAD_DRIVER = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_RESET_CARD = "handleResetCard";
    public static final String CMD_CLASS_NAME_RESET_CARD = "com.dravera.ie.pssethernet.app.MainFrame";


    /**
     * ONLINE_OPTIONS names handleOnlineOptions, which is distinct from the shared handleOptions
     * used by OPTIONS and MODE_OPTIONS.
     */
    public static final String CMD_METHOD_NAME_ONLINE_OPTIONS = "handleOnlineOptions";
    public static final String CMD_CLASS_NAME_ONLINE_OPTIONS = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * handleDownloadAndExecute is its own handler, not a combination of handleDownload with
     * another name.
     */
    public static final String CMD_METHOD_NAME_DOWNLOAD_AND_EXECUTE = "handleDownloadAndExecute";
    public static final String CMD_CLASS_NAME_DOWNLOAD_AND_EXECUTE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_UPLOAD_FILE = "handleUploadFile";
    public static final String CMD_CLASS_NAME_UPLOAD_FILE = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * The three log-file uploads (EtherNet/IP, error stack and general) each have a dedicated
     * handler apart from handleUploadFile.
     */
    public static final String CMD_METHOD_NAME_UPLOAD_ETHERNETIP_LOG_FILE = "handleUploadEthernetIPLogFile";
    public static final String CMD_CLASS_NAME_UPLOAD_ETHERNETIP_LOG_FILE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_UPLOAD_ERROR_STACK_LOG_FILE = "handleUploadErrorStackLogFile";
    public static final String CMD_CLASS_NAME_UPLOAD_ERROR_STACK_LOG_FILE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_UPLOAD_GENERAL_LOG_FILE = "handleUploadGeneralLogFile";
    public static final String CMD_CLASS_NAME_UPLOAD_GENERAL_LOG_FILE = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_RESET_RESPONSE_TIMES = "handleResetResponseTimes";
    public static final String CMD_CLASS_NAME_RESET_RESPONSE_TIMES = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Modbus, raw, UDP and EtherNet/IP settings each get a separate handler, one per protocol key.
     */
    public static final String CMD_METHOD_NAME_MODBUS = "handleModbusSettings";
    public static final String CMD_CLASS_NAME_MODBUS = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_RAW = "handleRawSettings";
    public static final String CMD_CLASS_NAME_RAW = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_UDP = "handleUDPSettings";
    public static final String CMD_CLASS_NAME_UDP = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_ETHERNETIP = "handleEthernetIPSettings";
    public static final String CMD_CLASS_NAME_ETHERNETIP = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * This holds the same handleOptions value as CMD_METHOD_NAME_MODE_OPTIONS;
     * handleProjectOptions below is a different name.
     */
    public static final String CMD_METHOD_NAME_OPTIONS = "handleOptions";
    public static final String CMD_CLASS_NAME_OPTIONS = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_PROJECT_OPTIONS = "handleProjectOptions";
    public static final String CMD_CLASS_NAME_PROJECT_OPTIONS = "com.dravera.ie.pssethernet.app.MainFrame";

    /**
     * Viewing and stopping the error stack use two separate handlers, handleViewErrorStack and
     * handleStopErrorStack.
     */
    public static final String CMD_METHOD_NAME_VIEW_ERROR_STACK = "handleViewErrorStack";
    public static final String CMD_CLASS_NAME_VIEW_ERROR_STACK = "com.dravera.ie.pssethernet.app.MainFrame";

    public static final String CMD_METHOD_NAME_STOP_ERROR_STACK = "handleStopErrorStack";
    public static final String CMD_CLASS_NAME_STOP_ERROR_STACK = "com.dravera.ie.pssethernet.app.MainFrame";

}
