package com.dravera.ie.pssethernet;

public interface IPSSEthernet
{
    public static final String XML_FILE = "project.xml";
    public static final int MAX_CONNECTIONS = 64; // The maximum number of connection objects
    public static final int MAX_ETHIP_CONNECTIONS = 32;
    public static final int MAX_CLIENT_CONNECTIONS = 10; // The maximum number of connections allowed per client
    public static final int MAX_DEMO_CONNECTIONS = 1; // The maximum number of connections allowed in demo mode
    public static final int MAX_ETHIP_DEMO_CONNECTIONS = 1; // The maximum number of connections allowed in demo mode
    public static final int MAX_JOB_NUMBER = 32; // The number of the highest job
    public static final int MAX_JOBS = 32; // The number of jobs per client allowed in full mode
    public static final int MAX_DEMO_JOBS = 1; // The maximum number of jobs allowed in service and demo mode
    public static final int MAX_JOB_NAME_LENGTH = 64; // The maximum length of a job name
    public static final int MAX_CONNECTION_NAME_LENGTH = 68; // The maximum length of a connection name
    public static final int MAX_IP_LENGTH = 15; // The maximum length of the IP address
    public static final int MAX_COMMENT_LENGTH = 255; // The maximum length of a job/connection/project description
    public static final int DEFAULT_UPDATE_TIME = 2; // The default update time in minutes
    public static final int MAX_PROJ_NAME_LENGTH = 64; // The maximum length of a project name
    /**
     * Follows MAX_COMMENT_LENGTH, so changing that limit changes both.
     */
    public static final int MAX_PROJ_COMMENT_LENGTH = MAX_COMMENT_LENGTH; // The maximum length of a project comment
    public static final int MAX_PROJECT_ROUTERS = 15; // The maximum number of routers per project
    public static final int DEFAULT_MAX_TIME_FOR_COMMS = 50; // The max time for the masterGUI
    /**
     * Both are int milliseconds: 7200000 ms is 2 hours and 60000 ms is 1 minute.
     */
    public static final int DEFAULT_KEEP_ALIVE_TIME = 7200000; //2hours=7200000ms
    public static final int DEFAULT_KEEP_ALIVE_INTERVAL = 60000; //1min=60000ms
    public static final int MAX_CONFIGURE_CONNECTIONS=20;

    /**
     * Numbered independently of the license functionality modes, where demo is 1 and full is 4.
     */
    public static final int FULL_MODE = 0;
    public static final int DEMO_MODE = 1;

    // For event logging constants for context class
    public static final int ROOT = 0;
    /**
     * Context identifiers for event logging. They run consecutively from ROOT (0) to
     * ERROR_STACK_LOG_FILE (22) and must stay distinct.
     */
    public static final int PROJECT = 1;
    public static final int PROTOCOL = 2;
    public static final int RAW = 3;
    public static final int MODBUS = 4;
    public static final int JOBS = 5;
    public static final int JOB = 6;
    public static final int CONNECTION = 7;
    public static final int CONNECTING = 8;
    public static final int DOWNLOADING = 9;
    public static final int UPLOADING  = 10;
    public static final int SCANNING_NETWORK = 11;
    public static final int UDP = 12;
    public static final int SERVER_CONNECTION = 13;
    public static final int ETHERNETIP = 14;
    public static final int ETHERNET_IP_CONNS  = 15;
    public static final int ETHERNET_IP_SCANNER_CONNS  = 16;
    public static final int ETHERNET_IP_SCANNER_CONN  = 17;
    public static final int ETHERNET_IP_ADAPTER_CONNS  = 18;
    public static final int ETHERNET_IP_ADAPTER_CONN  = 19;
    /**
     * The log file identifiers share the same sequence as the contexts.
     */
    public static final int GENERAL_LOG_FILE = 20;
    public static final int ETHERNET_IP_LOG_FILE = 21;
    public static final int ERROR_STACK_LOG_FILE = 22;

    public static final int TABLE_COLUMN_WIDTH = 150;
    public static final int PORT_NO = 18080;
    public static final double MIN_SCALE = 0.63;
    public static final double MIN_WIDTH_FOR_SMALL_SCALE = 0.65;
    public static final int TEMP_WRAP_FIX = 80; // This ensures Modbus text wraps but not rest of text
    /**
     * Powers of two from 4 to 512, each double the one before.
     */
    public static final int TIMEOUT_MULTIPLIER_4 = 4;
    public static final int TIMEOUT_MULTIPLIER_8 = 8;
    public static final int TIMEOUT_MULTIPLIER_16 = 16;
    public static final int TIMEOUT_MULTIPLIER_32 = 32;
    public static final int TIMEOUT_MULTIPLIER_64 = 64;
    public static final int TIMEOUT_MULTIPLIER_128 = 128;
    public static final int TIMEOUT_MULTIPLIER_256 = 256;
    public static final int TIMEOUT_MULTIPLIER_512 = 512;

    /**
     * The two versions must change together: "1.0.5" is written numerically as 105 by joining its
     * digits.
     */
    public static final String FIRMWARE_VERSION="1.0.5";
    public static final int NUMERIC_FIRMWARE_VERSION=105;


}
