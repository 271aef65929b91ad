package com.dravera.ie.common.logger;

import com.dravera.ie.common.runtime.APilzActiveComponent;

import electric.xml.Document;
import electric.xml.ParseException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to log information. After instantiating this class make sure to call startup()
 * before using the logger. Also, call the shutdown() 
 * method at the end.
 * <BR><BR>
 * Use the ILogger.log(message, displayToUser) method to display strings and
 * objects, but use the  ILogger.log(msgLevel, string, params, displayToUser) method
 * to use format objects  
 * @see MessageFormat
 *
 */
public class JavaLogger extends APilzActiveComponent implements JavaLoggerMBean  {

	/**
	 * Static, so every JavaLogger instance shares this Logger. Each construction replaces _fh with
	 * a new handler.
	 */
	public static Logger _logger;
	private static FileHandler _fh;
	
	private int _numberOfOutputFiles;
	/**
	 * This field has an initializer, so it is set to 30072 after the super constructor returns.
	 * The settings without initializers keep whatever values they hold by then.
	 */
	private int _maxFileSize = 30072;
	private int _defaultLogLevel;
	private String _outputFileName;
	private int _performanceOption;
	
	

	/**
	 * Thinning starts once the file is longer than the maximum size minus this value. With the
	 * defaults that is 30072 - 600 = 29472 bytes.
	 */
	private static final int THRESHOLD = 600;
	private static final int DEFAULT_MAX_FILE_SIZE = 30072;
	private static final int DEFAULT_NUM_FILES = 1;
	private static final int DEFAULT_PERFORMANCE = 1;
	/**
	 * Records removed per thinning pass when the performance option is
	 * HIGHER_PERFORMANCE_LOW_MAINTAINANCE.
	 */
	private static final int NUM_RECORDS_HIGH = 10;
	private static final int NUM_RECORDS_LOW = 5;
	private static final String END_RECORD_TAG = "record";
	private static final String DEFAULT_FILE_NAME = "PilzLoggerOutput.xml";
	/**
	 * The leading newline is dropped by the trim in repairFile, so the rewritten file starts with
	 * "<?xml".
	 */
	private static final String XML_LOG_FILE_HEADER = "\n<?xml version='1.0' encoding = 'ISO-8859-1' ?>\n";	
	/**
	 * Placed before every message body so that each record says whether it was meant for the user.
	 */
	private static final String DISPLAY_TO_USER_TAG = "<displayToUser>";
	private static final String DISPLAY_TO_USER_END_TAG = "</displayToUser>";

	
	/**
	 * Constructor to instantiate a logger object with an XML file handler.
	 * Make sure to call the startup() method before using and the shutdown()
	 * method after using the JavaLogger.  
	 */
	public JavaLogger(String componentName) {
		super(componentName);
		
		boolean append = true;
		
	    try
	    {
	        _logger = Logger.getLogger(componentName);

	        // With a count above 1 and no %g in the name, FileHandler appends ".0", ".1" and so on
	        // to the name; startup and shutdown check files with the same names. The limit is in
	        // bytes per file. Append keeps earlier records. FileHandler rejects a count below 1
	        // with IllegalArgumentException.
	        _fh = new FileHandler( _outputFileName,
                               _maxFileSize,
                               _numberOfOutputFiles,
                               append );
	        _fh.setFormatter( new XMLLogFormatter() );
	        _logger.addHandler(_fh);
	        _logger.setLevel( Level.ALL );

	   }
	    catch( Exception e )
	    {
	    	// Any failure is only printed. The logger is then left without a file handler, and
	    	// construction still succeeds.
	    	System.out.println(e.getMessage());
	    }
	}

	/**
	 * Resets the settings but does not rebuild the handler; changeFileHandlerProperties does that.
	 */
	public void restoreDefaults() 
	{
		    super.restoreDefaults();
	    	_numberOfOutputFiles = DEFAULT_NUM_FILES;
	        // DEBUG (1) is the lowest level, so by default the plain log methods record
	        // everything.
	        _defaultLogLevel = DEBUG;
	        _outputFileName = DEFAULT_FILE_NAME;
	        _maxFileSize = DEFAULT_MAX_FILE_SIZE;
	       
	        _performanceOption = DEFAULT_PERFORMANCE; 
	}
	
	public void setLogLevel(int logLevel) {
		_defaultLogLevel = logLevel;
	}
	public int getLogLevel() {
		return _defaultLogLevel;
	}
	
	public void setPerformance(int performanceOption)
	{
		_performanceOption = performanceOption;
	}
	
	public int getPerformance()
	{
		return _performanceOption;
	}
	
	public String getOutputFileName() {
		return _outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		_outputFileName = outputFileName;
	}

	public int getMaxFileSize() {
		return _maxFileSize;
	}

	public void setMaxFileSize(int maxFileSize) {
		_maxFileSize = maxFileSize;
	}

	public int getNumberOutputFiles() {
		return _numberOfOutputFiles;
	}

	public void setNumberOutputFiles(int numberOutputFiles) {
		_numberOfOutputFiles = numberOutputFiles;
	}
	/**
	 * 
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(String message, boolean displayToUser) throws PilzLoggingException {
		 
		// The tag goes in front of the text; for example, "hello" becomes
		// "<displayToUser>false</displayToUser>hello".
		message = createDisplayToUserTag(displayToUser) + message;
		
		// The level must be one of DEBUG to FATAL. Other values map to null, which
		// java.util.logging rejects with a NullPointerException.
		_logger.log(  convertLogLevel( _defaultLogLevel ), message );

	     /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level, String message, boolean displayToUser) throws PilzLoggingException {

		
		message = createDisplayToUserTag(displayToUser) + message;
		
		_logger.log(  convertLogLevel( level ), message );

	     /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
	}
	/**
	 * 
	 * @param message object to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log( Object message, boolean displayToUser) throws PilzLoggingException {

		String msg = createDisplayToUserTag(displayToUser);
		
		// message.toString() throws a NullPointerException when message is null.
		_logger.log(  convertLogLevel( _defaultLogLevel), msg + message.toString() );

	     /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
	}
	
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log( int level, Object message, boolean displayToUser) throws PilzLoggingException {

		String msg = createDisplayToUserTag(displayToUser);
		
		_logger.log(  convertLogLevel( level), msg + message.toString() );

	     /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}

	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level,  String message, Object[] parms, boolean displayToUser) throws PilzLoggingException
	{
		message = createDisplayToUserTag(displayToUser) + message;
		
		_logger.log(  convertLogLevel( level), message, parms );

	     /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level,  String message, Object parm, boolean displayToUser) throws PilzLoggingException
	{
		message = createDisplayToUserTag(displayToUser) + message;
		
		_logger.log(  convertLogLevel( level), message, parm );
		/**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String message, boolean displayToUser) throws PilzLoggingException
	{
		message = createDisplayToUserTag(displayToUser) + message;
		
		// In this overload the size check runs before the record is written, unlike most of the
		// other overloads.
		checkLoggerFileSize();
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, message );
		
	}

	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String message, Object param, boolean displayToUser) throws PilzLoggingException
	{
		message = createDisplayToUserTag(displayToUser) + message;
		
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, message, param );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param msg to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String msg, Object[] params, boolean displayToUser) throws PilzLoggingException
	{
		msg = createDisplayToUserTag(displayToUser) + msg;
		
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, msg, params );
		
	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
   /**
    * 
    * @param message - a string message to log 
    * (note - this will log at the default logging level)
    * @throws PilzLoggingException
    * @see ILogger
    */	
   public void log(String message) throws PilzLoggingException {

		// Overloads without the flag always tag the record as not for the user.
		message = createDisplayToUserTag(false) + message;
		
		_logger.log(  convertLogLevel( _defaultLogLevel ), message );
		
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level, String message) throws PilzLoggingException {

		message = createDisplayToUserTag(false) + message;
		
		_logger.log(  convertLogLevel( level ), message);

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
	}


	/**
	 * 
	 * @param message object to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log( Object message) throws PilzLoggingException {

	
		String msg = createDisplayToUserTag(false);
		
		_logger.log(  convertLogLevel( _defaultLogLevel), msg + message.toString() );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
	}
	
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log( int level, Object message) throws PilzLoggingException {

		
		String msg = createDisplayToUserTag(false);
		
		_logger.log(  convertLogLevel( level), msg + message.toString() );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}

	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level,  String message, Object[] parms) throws PilzLoggingException
	{
		message = createDisplayToUserTag(false) + message;
		
		_logger.log(  convertLogLevel( level), message, parms );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void log(int level,  String message, Object obj) throws PilzLoggingException
	{
		message = createDisplayToUserTag(false) + message;
		
		_logger.log(  convertLogLevel( level), message, obj );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String message) throws PilzLoggingException
	{
		message = createDisplayToUserTag(false) + message;
		
		// As in the flagged overload, the size check runs before the record is written.
		checkLoggerFileSize();
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, message );
		
	}

	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param message to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String message, Object param) throws PilzLoggingException
	{
		message = createDisplayToUserTag(false) + message;
		
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, message, param );

	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	/**
	 * 
	 * @param level Logging level to use, see ILogger
	 * @param msg to add to the log
	 * @throws PilzLoggingException
	 * @see ILogger
	 */
	public void logp(int level, String sourceClass, String sourceMethod, String msg, Object[] params) throws PilzLoggingException
	{
		msg = createDisplayToUserTag(false) + msg;
		
		_logger.logp(  convertLogLevel(level), sourceClass, sourceMethod, msg, params );
		
	    /**
	     * When only a single output file is used, thin it out once it
	     * comes within THRESHOLD bytes of the maximum file size
	     */
		checkLoggerFileSize();
		
	}
	
	/**
	 * Only a single-file setup (count 0 or 1) is thinned here. With several files, rotation by
	 * FileHandler bounds the size.
	 */
	private void checkLoggerFileSize()
	{
		if( getNumberOutputFiles() == 1  || getNumberOutputFiles() == 0)
		{
			
				// File.length() returns 0 for a missing file, so nothing is removed before the
				// first write.
				File logFile = new File(getOutputFileName());

				// The comparison uses int arithmetic. A maximum size below 600 makes the bound
				// negative, so every call thins the file, even when it is empty.
				if( logFile.length() > ( getMaxFileSize() - THRESHOLD ) )
				{
					removeRecordsFromLogFile( getOutputFileName() );
				}
		}
	}
	/**
	 * Only constructs a RecordRemover; the reference is discarded afterwards. Any option other
	 * than 1 uses the smaller count.
	 */
	private void removeRecordsFromLogFile(String logFile)
	{
		
		RecordRemover remover = null;
		
		if( _performanceOption == HIGHER_PERFORMANCE_LOW_MAINTAINANCE )
		{
			remover = new RecordRemover( logFile, NUM_RECORDS_HIGH );
		}
		else
		{
			remover = new RecordRemover( logFile, NUM_RECORDS_LOW );
		}
	}
	/**
	 * For example, true gives "<displayToUser>true</displayToUser>".
	 */
	private String createDisplayToUserTag(boolean displayToUser)
	{
		StringBuffer buffer = new StringBuffer(DISPLAY_TO_USER_TAG);
		
		if( displayToUser )
		{
			buffer.append("true");
		}
		else
		{
			buffer.append("false");
		}
		
		buffer.append(DISPLAY_TO_USER_END_TAG);
		
		return buffer.toString();
	}
	
	/**
	 * Order: size check, then repair the base file and each numbered file, then the component
	 * startup. With 3 output files it checks name, name.0, name.1 and name.2.
	 */
	public void startup()
	{
		/**
		 * First things first thing, we need to check the file size
		 */
		checkLoggerFileSize();
		checkOutputFile( _outputFileName );
		
		for( int i=0; i < _numberOfOutputFiles; i++)
		{
			checkOutputFile( _outputFileName + "." + i);
		}
	
		super.startup();
	}
	
	/**
	 * Repeats the startup checks before the component shuts down, so the files are left in
	 * repaired form.
	 */
	public void shutdown() {
		
		
		/**
		 * First things first thing, we need to check the file size
		 */
		checkLoggerFileSize();
	
		checkOutputFile( _outputFileName );
		
		for( int i=0; i < _numberOfOutputFiles; i++)
		{
			checkOutputFile( _outputFileName + "." + i);
		}
		
		super.shutdown();
	}
	
	/**
	 * A missing file is skipped. Every existing file goes through repairFile, whether or not it
	 * parses.
	 */
	private void checkOutputFile(String filename)
	{
		File output = null;
		Document doc = null;
		
		
		output = new File(filename);
					
		if(output.exists())
		{
			try
			{
				doc = new Document(output);
				
				repairFile(output);
			}
			catch(ParseException pe)
			{
				repairFile(output);
			}
		}
	}
	
	/**
	 * Rewrites the file as the header, then "<log>", then the record lines. Old header, <log> and
	 * </log> lines are dropped. No closing </log> is written, so later records can be appended
	 * after the last one.
	 */
	private void repairFile(File output)
	{
		
		try
		{
			DataInputStream in =
                new DataInputStream(
                    new BufferedInputStream(
                        new FileInputStream(output)));
			
			BufferedReader d = new BufferedReader(new InputStreamReader(in));
			
			String xmlProcessingInst = XML_LOG_FILE_HEADER;
			String logElement = "</log>";
			String logStartElement = "<log>";
			String document = new String();
			String s;
			boolean cancelAppend = false;
	    
	    
			while ((s = d.readLine()) != null) 
			{	
				cancelAppend = false;
	        
				// A line starting with "<log>" or "</log>" is dropped whole, including any record
				// text after the tag.
				if( s.startsWith("<?xml") || s.startsWith(logStartElement) || s.startsWith(logElement) )
				{
					cancelAppend = true;
				}
				if( s.endsWith(logElement) )
				{
					 // indexOf finds the first "</log>", so everything from that point to the end
					 // of the line is cut.
					 s = s.substring(0,s.indexOf(logElement));
				}
				
				if(!cancelAppend)
				{
					document = document + s +"\n";
				}
				
			}
			in.close();
			
			String tempDocument = xmlProcessingInst + "\n" + logStartElement +"\n";
			
			document = tempDocument + document;
			
			// Removes the newline that starts the header and the newline after the last line.
			document = document.trim();
			
			DataOutputStream out =
                new DataOutputStream(
                    new BufferedOutputStream(
                        new FileOutputStream(output)));
			
			// writeBytes keeps only the low byte of each char, which matches the ISO-8859-1
			// encoding in the header. Characters above 255 are not preserved.
			out.writeBytes(document);
			out.close();
		}
		catch( Exception e )
		{
			// Failures are only printed. If the failure happens after the output stream opened,
			// the file may already be truncated.
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Maps 1 to 5 onto PilzLoggingLevel; any other value returns null. The last case needs no
	 * break because nothing follows it.
	 */
	private PilzLoggingLevel convertLogLevel(int logLevel)
	{
		PilzLoggingLevel javaLevel = null;
		
		switch( logLevel )
		{
			case ILogger.DEBUG:
				javaLevel = PilzLoggingLevel.DEBUG;
				break;
		    case ILogger.INFO:
		    	javaLevel = PilzLoggingLevel.INFO;
		    	break;
		    case ILogger.WARNING:
		    	javaLevel = PilzLoggingLevel.WARNING;
		    	break;
		    case ILogger.ERROR:
		    	javaLevel = PilzLoggingLevel.ERROR;
		    	break;
		    case ILogger.FATAL:
		    	javaLevel = PilzLoggingLevel.FATAL;
		}
		
		return javaLevel;
	}
	/**
	 * Creates a new file handler from the current output file name,
	 * max file size and number of output files and adds it to the logger.
	 */
	private void changeFileHandlerProperties()
	{
		// Adds a new handler without removing the previous one, so records then go to both
		// handlers.
		try
		{
			_fh = new FileHandler( _outputFileName,
                               _maxFileSize,
                               _numberOfOutputFiles,
                               true);
			_fh.setFormatter( new XMLLogFormatter() );
			_logger.addHandler(_fh);
		}
		catch( IOException ioe )
		{
			// Thrown from a method with no throws clause, so PilzLoggingException must be
			// unchecked. Level 3 marks this failure.
			throw new PilzLoggingException( 3, 
                                       ioe, 
                                       "Could not change properties for File handler", _outputFileName );
		}
	}
	
	/**
	 * Quick test of the logger
	 * @param args
	 */
	
	public static void main(String[] args) {
		
		// startup runs before the first log call and shutdown after it, as the class requires.
		JavaLogger jl = new JavaLogger("somename");
		jl.startup();
		jl.log("a pointless message");
		jl.shutdown();
	}
}
