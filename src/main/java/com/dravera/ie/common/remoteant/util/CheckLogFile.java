/*
 * An Ant task that reads a text file line by line and stops the build at the first line beginning
 * with a configured token. Ant sets the file path and token through the setters before calling
 * execute.
 */
package com.dravera.ie.common.remoteant.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class CheckLogFile extends Task
{
  private String _file = null;
  private String _token = null;
  
  // Fails the build if any line of the log file starts with the token
  public void execute() throws BuildException
  {
    File logFile = new File(_file);
    BufferedReader reader;
    String currentLine;
    
    try 
    {
      reader = new BufferedReader(new FileReader(logFile));
      currentLine = null;
    } 
    catch (FileNotFoundException e) 
    {
      // Ant reports a missing file as a build failure with the original message.
      throw new BuildException(e.getMessage());
    }
    
    try {
      while((currentLine = reader.readLine()) != null)
      {
        // This is a prefix match only, so with token "FAIL" the line "FAIL: step 3" stops the
        // build but "step 3 FAIL" does not.
        if(currentLine.startsWith(_token))
        {
          throw new BuildException("Test script has failed see log file for details");
        }
      }
      reader.close();
    }
    catch (IOException e) 
    {
      throw new BuildException(e.getMessage());
    }
  }
  
  public void setFile(String file)
  {
    _file = file;
  }
  
  public void setToken(String token)
  {
    _token = token;
  }
}
