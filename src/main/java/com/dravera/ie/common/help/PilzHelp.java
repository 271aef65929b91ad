/*
 * Opens HTML help pages, or runs a help command, as a separate operating-system process.
 * showHelpTopic joins the user directory, the stored help path, a language-dependent directory
 * from the resource manager and a topic id into a file path, then opens it through rundll32 on
 * Windows only. showHelp runs helpClasspath followed by strCmd. Failures to start a process are
 * ignored and nothing is returned.
 */
package com.dravera.ie.common.help;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;

import java.io.IOException;

/**
 * This class supports all the logic for executing help logic.
 */

public class PilzHelp
{
  private String helpClasspath;
  private String strCmd;
  private String platCmd;
  private String NT_CALL = new String( "cmd /c start " );
  private String WIN95_CALL = new String( "start " );

  // ------------------------------------------------
  //                       Data Memebers
  // ------------------------------------------------
  Process            proc;
  Runtime            rt;

  private static final String WIN_PATH = "rundll32";
  private static final String WIN_FLAG = "url.dll,FileProtocolHandler";
  private static final String HTM_EXT = ".htm";

  private static final String WIN_ID = "Windows";

 /**
  * constructor: initialize data members
  */
  public PilzHelp( String theClasspath )
  {
    helpClasspath = theClasspath;
    rt = Runtime.getRuntime();

    platCmd = new String( System.getProperty("os.name") );
    // Only these two exact os.name values select NT_CALL; every other value, later Windows
    // versions included, selects WIN95_CALL.
    if( platCmd.equals("Windows NT") || platCmd.equals("Windows 2000") )
      platCmd = NT_CALL;
    else
      platCmd = WIN95_CALL;
    
  }

  public void setHelpPath( String newPath )
  {
    helpClasspath = newPath;
  }

  public void setStrCmd( String newCmd )
  {
    strCmd = newCmd;
  }

 /**
  * shows the corresponding key topic depending on the incoming mapID
  */
  public void showHelpTopic( String mapID )
  {
    String		cmd 								= null;
    String		url 								= null;
    Process			  proc 								= null;
		String      internationalisedDirectory  = null;

    // Only the empty string stops here; a null mapID or helpClasspath passes and is joined in as
    // the text null.
    if( "".equals( mapID ) )
      return;

    if( "".equals( helpClasspath ) )
      return;

		// Retrieve the language dependent help directory.
		internationalisedDirectory = PilzResourceManager.instance().getResourceString( "HELP_DIR_LOCATION" );
		
    // get the user directory
    String workingDir = AppController.getInstance().getUserDir();
    // test for last character being slash, if not add it.
    if( workingDir.charAt(workingDir.length()-1) != '\\')
    {
      // The separator is added only when missing; the check above needs a non-empty user
      // directory, because charAt(length-1) on an empty string throws.
      workingDir = workingDir + '\\';
    }

    // Example: user directory D:\work, help path MPNOZ-Help\WebHelp\mpnoz_kontext\ and topic
    // INP_Startup_OK give D:\work\MPNOZ-Help\WebHelp\mpnoz_kontext\ plus the language directory
    // plus INP_Startup_OK.htm.
    url = workingDir + helpClasspath + internationalisedDirectory + mapID + HTM_EXT;

    if( isWindowsPlatform() )
    {
			// Runtime.exec(String) splits the command at whitespace, so the url reaches rundll32
			// as one argument only if it has no spaces; on other platforms nothing is launched.
			cmd = "rundll32 url.dll,FileProtocolHandler "+url;

			try
			{
				proc = Runtime.getRuntime().exec (cmd);
			}
			catch (IOException ex)
			{

			}
    }
	}

 /**
	* @return true if the platform is Windows
	*/
  private boolean isWindowsPlatform()
  {
		String os = null;
		boolean ret = false;

		os = System.getProperty( "os.name" );

		if( os != null ){
			if( os.startsWith( WIN_ID ) ){
				ret = true;
			}
		}
		return ret;
	}

  public void showHelp()
  {
    // strCmd stays null until setStrCmd is called; before that, the command ends with the text
    // null.
    String cmd = helpClasspath + strCmd;

    try
    {
      proc = rt.exec(cmd);
    }
    catch (java.io.IOException ioe)
    {
    }
  }
  public String getStrCmd()
  {
    return strCmd;
  }

  public String getHelpPath()
  {
    return helpClasspath;
  }

	public static void main(String[] args)
	{
    PilzResourceManager.setI18ResourceLocation("PilzI18NResources");
    PilzResourceManager.setNonI18ResourceLocation("PilzNonI18NResources");
    String helpPath = "MPNOZ-Help\\WebHelp\\mpnoz_kontext\\";
    PilzHelp testHelp = new PilzHelp(helpPath);
    String topicKey = "INP_Startup_OK";
    testHelp.showHelpTopic(topicKey);
	}
}
