package com.dravera.ie.common.util;

import com.dravera.ie.common.resources.PCFResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * This class provides a number of static methods for handling files. Supports
 * copying, deleting, renaming, searching and other.
 *
 */

public class FileUtil {

/** Seperator */
public static final String SEPERATOR = File.separator;

/** The parameter for a file reference (file object) which shall not get checked for a specific file extension. */
public static final String ALL_FILE_EXT  = "";

/** The parameter for a file reference (file object) which shall not get checked for a specific file name. */
public static final String ALL_FILE_NAMES = "";

/** Static value for random access file reference used for read operations. */
public static final String MODE_READ = "r";

/** Static value for random access file reference used for read and write operations. */
public static final String MODE_READ_WRITE = "rw";

/** The size of the buffer chunks used while copying files. */
public static final int INT_MAX = 0xFFFF;

/**
 * This method moves a file which is "fileName" from directory "srcDir" into
 * directory "destDir".<p><b>Note:</b>On different file systems or logical
 * drives the file cannot get moved per this method but must get copied and then
 * deleted!
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param fileName
 *            the file which shall get moved.
 * @return true if the file could get moved successfully, false otherwise.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid.
 */
public static boolean moveFile(String srcDir, String destDir, String fileName)
throws PilzFileUtilException {

	// Delegates to renameFile with the same name, so all its checks apply: the source must be a
	// regular file, destDir must exist, and no regular file of that name may exist there.
	boolean result = false;

	try
	{
	  result = renameFile(srcDir + SEPERATOR + fileName, destDir, fileName);
	  return result;
	}
	catch (Exception e)
	{
	  // This also catches the PilzFileUtilException from renameFile, so messages get nested
	  // prefixes, e.g. "moveFile: renameFile: ...".
	  throw new PilzFileUtilException("moveFile: "+e.getMessage());
	}
}

/**
 * This method moves all files which have the given file extension of directory
 * "srcDir" into directory "destDir". <p><b>Note:</b>On different file systems or
 * logical drives the file cannot get moved per this method but must get copied
 * and then deleted!
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param ext
 *            the file extension.
 * @return the result of the last move operation.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or the application
 *             encountered an I/O problem.
 */
public static boolean moveFilesByExt(String srcDir, String destDir, String ext)
throws PilzFileUtilException {

	FileFilter ffext = null;
	File file_sd = null;
	File listFile   = null;
	String[] files = null;
	boolean result = false;


	ffext = new FileFilter(null, ext);
	file_sd = new File(srcDir);

	if (!file_sd.isDirectory()) {
	  throw new PilzFileUtilException("moveFilesByExt: The directory " + srcDir +
		" does not exist");
	}

	//
	// Get source directory and list all files
	//
	files = file_sd.list();
	for (int i = 0; i<files.length; i++) {
	  listFile = new File(file_sd, files[i]);
	  if (listFile.isFile()) {
		// Only regular files are matched; subdirectories are never moved.
		if (ffext.accept(listFile, files[i]))
		{
		  //
		  // Move file
		  //
		  try
		  {
		    // The first failing move ends the loop with an exception. Files moved before it stay
		    // in destDir.
		    result = moveFile(srcDir, destDir, files[i]);
		  }
		  catch (Exception e)
		  {
		    throw new PilzFileUtilException("moveFilesByExt: "+e.getMessage());
		  }
		} /* The file has the given extension */
	  } /* file is a normal file */
	} /* for every directory element */

	// Holds only the outcome of the last move. It is false when no file matched the extension.
	return result;
}

/**
 * This method moves all files which have the given file name of directory
 * "srcDir" into directory "destDir". <p><b>Note:</b>On different file systems
 * or logical drives the file cannot get moved per this method but must get
 * copied and then deleted!
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param name
 *            the name of the file to get moved.
 * @return the result of the last move operation.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or the application
 *             encountered an I/O problem.
 */
public static boolean moveFilesByName(String srcDir, String destDir, String name)
throws PilzFileUtilException {

	FileFilter ffname = null;
	File file_sd = null;
	File listFile   = null;
	String[] files = null;
	boolean result = false;


	ffname = new FileFilter(name, null);
	file_sd = new File(srcDir);

	if (!file_sd.isDirectory()) {
	  throw new PilzFileUtilException("moveFilesByName: The directory " + srcDir +
		" does not exist");
	}

	// Same flow as moveFilesByExt, with a name filter in place of the extension filter.
	files = file_sd.list();
	for (int i = 0; i<files.length; i++) {
	  listFile = new File(file_sd, files[i]);
	  if (listFile.isFile()) {
		if (ffname.accept(listFile, files[i]))
		{
		  //
		  // Move file
		  //
		  try {
			result = moveFile(srcDir, destDir, files[i]);
		  } catch (Exception e) {
			throw new PilzFileUtilException("moveFilesByName: "+e.getMessage());
		  }

		} /* The file has the given name */
	  } /* file is a normal file */
	} /* for every directory element */

	// Holds only the last move's outcome, and is false when nothing matched.
	return result;
}

/**
 * This method copies the file "fileName" from directory srcDir to destDir.
 * Moreover, it monitors the copying progress of every file and updates an
 * instance of an object of type IPilzFileUtilProgressListener which is provided as
 * parameter.
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param fileName
 *            the name of the file to get copied.
 * @param pl
 *            the progress listener.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or a file system error.
 */
public static boolean copyFile(String srcDir, String destDir, String fileName,
							 IPilzFileUtilProgressListener pl)
	throws PilzFileUtilException {

	File file_sf = null;
	File file_df = null;
	File file_check_dd = null;

	FileInputStream in = null;
	FileOutputStream out = null;

	long file_len = 0L;
	boolean result = false;


	//
	// Check arguments
	//
	file_sf = new File(srcDir + SEPERATOR + fileName);
	if (!file_sf.isFile()) {
	  throw new PilzFileUtilException("copyFile: The File " + srcDir + SEPERATOR +
	  	fileName + " does not exist or" + " is not a normal file.");
	}

	file_check_dd = new File(destDir);
	if (!file_check_dd.isDirectory()) {
	  throw new PilzFileUtilException("copyFile: The directory " + destDir +
		" does not exist.");
	}
	file_df = new File(destDir + SEPERATOR + fileName);
	// An existing regular file at the target is never overwritten; the copy is refused before any
	// stream is opened.
	if (file_df.isFile()) {
	  throw new PilzFileUtilException("copyFile: The file " + destDir + SEPERATOR +
	    fileName + " already exists.");
	}

	// Measured once before copying. Only this many bytes are copied, even if the source grows
	// meanwhile.
	file_len = file_sf.length();

	//
	// Perform copying operation...
	//
	try
	{

		in = new FileInputStream(file_sf);
		// Opening the output stream creates the destination file.
		out = new FileOutputStream(file_df);

		//
		// Set the listener
		//
		if (pl != null) { pl.setFilePath(file_sf.getAbsolutePath()); }
		// On success the inner copy has already closed both streams.
		result = copyFile(in, out, file_len, pl);

	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("copyFile: "+e.getMessage());
	}

	//
	// Check if the copying operation was OK
	//
	if (file_sf.length() != file_df.length()) {
	  // Reached when the source changed size during the copy, because only the length measured
	  // beforehand was copied.
	  throw new PilzFileUtilException("File " + file_sf.getAbsolutePath() + " has not been copied correctly" + " to directory " + destDir);
	}

	return result;

}

/**
 * This method copies the file "fileName" from directory srcDir to destDir.
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param fileName
 *            the name of the file to get copied.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or a file system error.
 */
public static boolean copyFile(String srcDir, String destDir, String fileName)
	throws PilzFileUtilException {

	// Same flow as the listener variant, but no progress is reported.
	File file_sf = null;
	File file_df = null;
	File file_check_dd = null;

	FileInputStream in = null;
	FileOutputStream out = null;

	long file_len = 0L;
	boolean result = false;


	//
	// Check arguments
	//
	file_sf = new File(srcDir + SEPERATOR + fileName);
	if (!file_sf.isFile()) {
	  throw new PilzFileUtilException("copyFile: The File " + srcDir + SEPERATOR +
	  	fileName + " does not exist or" + " is not a normal file.");
	}

	file_check_dd = new File(destDir);
	if (!file_check_dd.isDirectory()) {
	  throw new PilzFileUtilException("copyFile: The directory " + destDir +
		" does not exist.");
	}
	file_df = new File(destDir + SEPERATOR + fileName);
	if (file_df.isFile()) {
	  throw new PilzFileUtilException("copyFile: The file " + destDir + SEPERATOR +
	    fileName + " already exists.");
	}

	file_len = file_sf.length();

	//
	// Perform copying operation...
	//
	try
	{

		in = new FileInputStream(file_sf);
		out = new FileOutputStream(file_df);


		result = copyFile(in, out, file_len, null);

	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("copyFile: "+e.getMessage());
	}

	//
	// Check if the copying operation was OK
	//
	if (file_sf.length() != file_df.length()) {
	  throw new PilzFileUtilException("File " + file_sf.getAbsolutePath() + " has not been copied correctly" + " to directory " + destDir);
	}

	return result;

}

/**
 * This method monitors the progress a file copy operation and updates an
 * instance of an object of type IPilzFileUtilProgressListener which is provided as
 * parameter.
 *
 * @param in_stream
 *            the input stream from a file, allready instantied.
 * @param out_stream
 *            the output stream to a file, allready instantied.
 * @param file_length
 *            the file length.
 * @param pl
 *            the progress listener.
 */
private static boolean copyFile(FileInputStream in_stream,
								FileOutputStream out_stream,
							    long file_length, IPilzFileUtilProgressListener pl)
	throws PilzFileUtilException {

	byte[] buf = null;
	boolean fileCopied = false;
	long file_len = file_length;
	long file_len_left = 0;


	// Copies in chunks of INT_MAX (65535) bytes while more than that remains, then one last chunk
	// sized to the remainder. Example: 150000 bytes are copied as 65535 + 65535 + 18930.
	file_len_left = file_len;

	//
	// Make a monitoring copy of the file ...
	//
	while (!fileCopied) {

	  //
	  // Set the progress bar
	  //
	  if (pl != null) { pl.update(file_len, file_len_left); }

	  // The listener gets the remaining byte count before each chunk and a final update with 0.
	  if ((file_len_left) > INT_MAX) {

		//
		// Read from file input stream into buffer
		//
		if (buf == null)
		{
		  // The full-size buffer is allocated once and reused for every full chunk.
		  buf = new byte[INT_MAX];
		}
		try
		{
		  // readNBytes blocks until the buffer is full or end of stream. Only the bytes actually
		  // read are written, so a shrunken source gives a shorter copy.
		  int read_len = in_stream.readNBytes(buf, 0, buf.length); out_stream.write(buf, 0, read_len);
		}
		catch (Exception e)
		{
		  throw new PilzFileUtilException("copyFile: "+e.getMessage());
		}

		//
		// If file length left negotiates zero the file is coppied now ...
		//
		file_len_left -= INT_MAX;
		if (file_len_left == 0)
		{
	      if (pl != null) { pl.update(file_len, 0); }
	      try
	      {
		    in_stream.close();
		    out_stream.close();

	        fileCopied = true;
		  }
		  catch (Exception e)
		  {
		    throw new PilzFileUtilException("copyFile: "+e.getMessage());
		  }
		}
	  }
	  else
	  {
	    // The cast is lossless here because file_len_left is at most 65535. A zero-length file
	    // gives an empty buffer and writes nothing.
	    buf = new byte[(int)file_len_left];
	    //
	    // Read from file input stream into buffer
	    //
	    try
		{
		  int read_len = in_stream.readNBytes(buf, 0, buf.length); out_stream.write(buf, 0, read_len);
		  in_stream.close();
		  out_stream.close();
		}
		catch (Exception e)
		{
		  throw new PilzFileUtilException("copyFile: "+e.getMessage());
		}
	    //
	    // We are at the end of the file coppying...Notify progress listener
	    //
	    if (pl != null) { pl.update(file_len, 0); }
	    fileCopied = true;
	  }
	}

	// Always true; every failure is thrown instead.
	return true;
}

/**
 * This method copies all files in directory "srcDir" with the same extension
 * to "destDir" and reports the progress to the given IPilzFileUtilProgressListener.
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param ext
 *            the file extension.
 * @param pl
 *            the progress listener.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or a file system error.
 */
public static boolean copyFilesByExt(String srcDir, String destDir, String ext,
 								   IPilzFileUtilProgressListener pl)
	throws PilzFileUtilException {

	FileFilter ffext = null;
	File file_sd = null;
	File listFile   = null;
	String[] files = null;
	boolean result = false;


	ffext = new FileFilter(null, ext);
	file_sd = new File(srcDir);

	if (!file_sd.isDirectory()) {
	  throw new PilzFileUtilException("copyFilesByExt: The directory " + srcDir +
		" does not exist");
	}

	// Each matching regular file is copied with the listener's per-file progress.
	files = file_sd.list();
	for (int i = 0; i<files.length; i++) {
	  listFile = new File(file_sd, files[i]);
	  if (listFile.isFile()) {
		if (ffext.accept(listFile, files[i]))
		{
		  //
		  // Copy file
		  //
		  try {
			// The first failure ends the loop, for example a file that already exists in destDir.
			// Earlier copies remain.
			result = copyFile(srcDir, destDir, files[i], pl);
		  } catch (Exception e) {
			throw new PilzFileUtilException("copyFilesByExt: "+e.getMessage());
		  }
		} /* The file has the given extension */
	  } /* file is a normal file */
	} /* all dir elements */

	// Holds only the last copy's outcome, and is false when nothing matched.
	return result;
}

/**
 * This method copies all file with file name "name" from "srcDir" into
 * directory "destDir" and reports the progress to the given
 * IPilzFileUtilProgressListener.
 *
 * @param srcDir
 *            the path of the source dir.
 * @param destDir
 *            the path of the destination dir.
 * @param name
 *            the name of the file which should get copied.
 * @param pl
 *            the progress listener.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or a file system error.
 */
public static boolean copyFilesByName(String srcDir, String destDir, String name,
 									IPilzFileUtilProgressListener pl)
	throws PilzFileUtilException {

	FileFilter ffname = null;
	File file_sd = null;
	File listFile   = null;
	String[] files = null;
	boolean result = false;


	ffname = new FileFilter(name, null);
	file_sd = new File(srcDir);

	if (!file_sd.isDirectory()) {
	  throw new PilzFileUtilException("copyFilesByName: The directory " + srcDir +
		" does not exist");
	}

	files = file_sd.list();
	for (int i = 0; i<files.length; i++) {
	  listFile = new File(file_sd, files[i]);
	  if (listFile.isFile()) {
		if (ffname.accept(listFile, files[i]))
		{
		  //
		  // Copy file
		  //
		  try {
			result = copyFile(srcDir, destDir, files[i], pl);
		  } catch (Exception e) {
			throw new PilzFileUtilException("copyFilesByName: "+e.getMessage());
		  }

		} /* The file has the given name */
	  } /* file is a normal file */
	} /* all dir elements */

	return result;
}

/**
 * This method deletes the file "filePath".
 *
 * @param filePath
 *            the file to get deleted.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid, the file does not exist
 *             or an file system error.
 */
public static boolean deleteFile(String filePath)
throws PilzFileUtilException {

	File file_fp = null;
	boolean result = false;


	file_fp = new File(filePath);
	// Directories are refused here; see rmdir.
	if (!file_fp.isFile())
	{
	  throw new PilzFileUtilException("deleteFile: The File " + filePath +
	    " does not exist or" + " is not a normal file.");
	}

	try
	{
	  // File.delete reports failure by returning false rather than throwing.
	  result = file_fp.delete();
	  return result;
	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("deleteFile: "+e.getMessage());
	}

}

/**
 * This method delete all files in the specified path.
 *
 * @param dirPath
 *            the path where the files are located.
 * @param ext
 *            the files to delete have this extension.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or there was
 *             a file system problem.
 */
public static boolean deleteFilesByExt(String dirPath, String ext)
throws PilzFileUtilException {

	FileFilter ffext = null;
	File file_dp = null;
	String[] files = null;
	File listFile = null;
	boolean result = false;


	ffext = new FileFilter(null, ext);
	file_dp = new File(dirPath);

	if (!file_dp.isDirectory()) {
	  throw new PilzFileUtilException(
		"deleteFileByExt: The directory "
			+ dirPath
			+ " does not exist");
	}

	//
	// Immer aktuelle Directory Elemente auflisten
	//
	files = file_dp.list();
	for (int i = 0; i < files.length; i++)
	{
	  listFile = new File(file_dp, files[i]);
	  if (listFile.isFile()) {
		if (ffext.accept(listFile, files[i])) {

			try
		    {
			  // A failed delete returns false and the loop goes on. Only an exception stops it.
			  result = deleteFile(listFile.getAbsolutePath());
	        }
	        catch (Exception e)
	        {
		      throw new PilzFileUtilException("deleteFileByExt: "+e.getMessage());
	        }
		}
	  } /* file is a normal file */
	}

    // Holds only the last delete's outcome, and is false when nothing matched.
    return result;
}

/**
 * This method delete all files in the specified path.
 *
 * @param dirPath
 *            the path where the files are located.
 * @param name
 *            the files to delete have this name.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or there was
 *             a file system problem.
 */
public static boolean deleteFilesByName(String dirPath, String name)
throws PilzFileUtilException {

	FileFilter ffname = null;
	File file_dp = null;
	String[] files = null;
	File listFile = null;
	boolean result = false;


	ffname = new FileFilter(name, null);
	file_dp = new File(dirPath);

	if (!file_dp.isDirectory()) {
	  throw new PilzFileUtilException(
		"deleteFileByExt: The directory "
			+ dirPath
			+ " does not exist");
	}

	//
	// Immer aktuelle Directory Elemente auflisten
	//
	files = file_dp.list();
	for (int i = 0; i < files.length; i++)
	{
	  listFile = new File(file_dp, files[i]);
	  if (listFile.isFile()) {
		if (ffname.accept(listFile, files[i])) {

			try
		    {
			  // Same flow as deleteFilesByExt, matching by name.
			  result = deleteFile(listFile.getAbsolutePath());
	        }
	        catch (Exception e)
	        {
		      throw new PilzFileUtilException("deleteFileByExt: "+e.getMessage());
	        }
		}
	  } /* file is a normal file */
	}

	return result;
}

/**
 * This method deletes the directory specified by "dirPath".
 *
 * @param dirPath
 *              the path of the dir to get deleted.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid, the file does not exist
 *             or an file system error. Errors will also occur if the dir to get
 *             deleted is not empty!
 */
public static boolean rmdir(String dirPath)
throws PilzFileUtilException {

	File file_dp = null;
	boolean result = false;


	file_dp = new File(dirPath);
	if (!file_dp.isDirectory())
	{
	  throw new PilzFileUtilException("rmdir: The directory "+file_dp.getAbsolutePath()+
	  	" does not exist.");
	}

	try
	{
	  // File.delete removes only an empty directory. For a non-empty one it returns false.
	  result = file_dp.delete();
	  return result;
	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("rmdir: "+e.getMessage());
	}
}

/**
 * This method renames the file specified by "srcFilePath".
 *
 * @param srcFilePath
 *            the complete source path of the file (dir + filename).
 * @param destDir
 *            the new destination dir.
 * @param newFileName
 *            the new filename.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or an file system error.
 */
public static boolean renameFile(String srcFilePath,
                                 String destDir,
                                 String newFileName)
throws PilzFileUtilException {

	File file_sfp = null;
	File file_check_dd = null;
	File file_dfp = null;
	boolean result = false;


	/**
	 * Check file names and generate file objects.
	 */
	file_sfp = new File(srcFilePath);
	if (!file_sfp.isFile())
	{
	  throw new PilzFileUtilException("renameFile: The File " + srcFilePath +
		" does not exist or" + " is not a normal file.");
	}

	file_check_dd = new File(destDir);
	if (!file_check_dd.isDirectory())
	{
	  throw new PilzFileUtilException("renameFile: The directory "+destDir+
	  	" does not exist");
	}

	// The target path is built by joining destDir and newFileName with the platform separator.
	file_dfp = new File(destDir + SEPERATOR + newFileName);
	// A directory with the target name is not caught by this check.
	if (file_dfp.isFile())
	{
	  throw new PilzFileUtilException("renameFile: The file " + destDir +
		  SEPERATOR + newFileName + " already exists.");
	}


	/**
	 * Perform the renaming operation...
	 */
	try
	{
	  // renameTo returns false instead of throwing when the rename cannot be done, for example
	  // across file systems.
	  result = file_sfp.renameTo(file_dfp);
	  return result;
	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("renameFile: "+e.getMessage());
	}

}

/**
 * This method creates a path including all nessecary but nonexistent parent
 * directories.
 *
 * @param dirPath
 *            the directory to create; it must not already exist.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid or an file system error.
 */
public static boolean mkdirs(String dirPath)
throws PilzFileUtilException {

	File file_dp = null;
	boolean result = false;


	file_dp = new File(dirPath);
	// An existing directory is an error here, not a silent success.
	if (file_dp.isDirectory())
	{
	  throw new PilzFileUtilException("mkdirs: The directory path " + dirPath +
		  " already exists.");
	}

	try
	{
	  // Returns false if creation fails. Parent directories created before the failure may remain.
	  result = file_dp.mkdirs();
	  return result;
	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("mkdirs: "+e.getMessage());
	}
}

/**
 * This method creates a new file.
 *
 * @param dirPath
 *            the path of the new file.
 * @param fileName
 *            the name used for the file.
 * @throws PilzFileUtilException
 *             in case the given arguments were not valid, the file does already exist
 *             or a file system error.
 */
public static boolean createNewFile(String dirPath, String fileName)
throws PilzFileUtilException {

	File file_check_dp = null;
	File file_fp = null;
	boolean result = false;


	file_check_dp = new File(dirPath);
	if (!file_check_dp.isDirectory())
	{
	  throw new PilzFileUtilException("createNewFile: The directory path "+dirPath+
		  " does not exist.");
	}

	file_fp = new File(dirPath + SEPERATOR + fileName);
	// A directory with this name passes this check; createNewFile then returns false.
	if (file_fp.isFile())
	{
	  throw new PilzFileUtilException("createNewFile: The file " +
		  file_fp.getAbsolutePath() + " already exists.");
	}

	try
	{
	  // createNewFile is atomic and returns false if the file appeared after the check above.
	  result = file_fp.createNewFile();
	  return result;
	}
	catch (Exception e)
	{
	  throw new PilzFileUtilException("createNewFile: "+e.getMessage());
	}
}

/**
 * This method fills the given Vector with the full path of all "fileName"
 * in the specified directory tree.
 *
 * @param dir
 *            the directory to start scanning.
 * @param fileName
 *            the file name to search with.
 * @param recursive
 *            true means go through all sub directories, false only the first level.
 * @param store
 *            this vector is filled with all found path names.
 * @throws PilzFileUtilException
 *             the given arguments were not valid or a file system error.
 */
public static void scanForFile(String dir,
							   String fileName,
							   boolean recursive,
							   Vector store)
throws PilzFileUtilException {

	File file_d = null;
	File listFile = null;
	String[] files = null;


	file_d = new File(dir);
	if (!file_d.isDirectory()) {
	  throw new PilzFileUtilException("scanForFile: The directory "+dir+
	  	  " does not exist");
	}

	files = file_d.list();

	//
	// Null in case of accessing problems
	//
	if (files == null)
	{
	  throw new PilzFileUtilException(
		"scanForFile: "+dir+": Access could be denied or no file(s)/directory(s) may exist");
	}

	for (int i = 0; i < files.length; i++)
	{
	  listFile = new File(file_d, files[i]);
	  // Without recursion, a directory whose name equals fileName is also added. With recursion,
	  // directories are never added.
	  if (listFile.isDirectory() && recursive)
	  {
	    try
	    {
	      // A failure anywhere in the subtree aborts the whole scan, and each level adds its own
	      // "scanForFile: " prefix.
	      scanForFile(listFile.getAbsolutePath(),
	                 fileName,
	                 recursive,
	                 store);
	    }
	    catch (Exception e)
	    {
	      throw new PilzFileUtilException("scanForFile: "+e.getMessage());
	    }
	  }
	  else if (fileName.equals(files[i]))
	  {
	    // store is only appended to, never cleared. Entries from subdirectories are absolute
	    // because the recursion passes absolute paths, while top-level entries use dir as given.
	    store.add((dir + SEPERATOR + files[i]));
	  }
	}
}

/**
 * This method fills the given Vector with all filenames with extension "ext"
 * in the specified directory tree.
 *
 * @param dir
 *            the directory to start scanning.
 * @param ext
 *            the extension used for searching.
 * @param recursive
 *            true means go through all sub directories, false only the first level.
 * @param store
 *            this vector is filled with all found path names.
 * @throws PilzFileUtilException
 *             the given arguments were not valid or a file system error.
 */
public static void scanForFilesByExt(String dir,
                                    String ext,
                                    boolean recursive,
                                    Vector store)
throws PilzFileUtilException {

	FileFilter ffext = null;
	File file_d = null;
	File listFile = null;
	String[] files = null;


	ffext = new FileFilter(null, ext);
	file_d = new File(dir);
	if (!file_d.isDirectory()) {
	  // Message text comes from the resource bundle, so it is localized.
	  throw new PilzFileUtilException(dir+" "+PCFResourceManager.instance().getResourceString("SCAN_BY_EXT_INVALID_DIR"));
	}

	files = file_d.list();

	//
	// Null in case of accessing problems
	//
	if (files == null)
	{
	  throw new PilzFileUtilException(
		dir+" "+PCFResourceManager.instance().getResourceString("SCAN_BY_EXT_ERROR"));
	}

	for (int i = 0; i < files.length; i++)
	{
	  listFile = new File(file_d, files[i]);
	  if (listFile.isDirectory() && recursive)
	  {
	    try
	    {
	      scanForFilesByExt(listFile.getAbsolutePath(),
	                 ext,
	                 recursive,
	                 store);
	    }
	    catch (Exception e)
	    {
	      // Rewrapped with the message only; there is no method prefix, unlike the other scans.
	      throw new PilzFileUtilException(e.getLocalizedMessage());
	    }
	  }
	  else if (ffext.accept(listFile, files[i]))
	  {
	    store.add((dir + SEPERATOR + files[i]));
	  }
	}
}

/**
 * This method fills the given Vector with all filenames with name "name" in the
 * specified directory tree.
 *
 * @param dir
 *            the directory to start scanning.
 * @param name
 *            the name used for searching.
 * @param recursive
 *            true means go through all sub directories, false only the first level.
 * @param store
 *            this vector is filled with all found path names.
 * @throws PilzFileUtilException
 *             the given arguments were not valid or a file system error.
 */
public static void scanForFilesByName(String dir,
									 String name,
									 boolean recursive,
									 Vector store)
throws PilzFileUtilException {

	FileFilter ffname = null;
	File file_d = null;
	File listFile = null;
	String[] files = null;

	ffname = new FileFilter(name, null);
	file_d = new File(dir);
	if (!file_d.isDirectory()) {
	  throw new PilzFileUtilException("scanForFilesByName: The directory "+dir+
	  	  " does not exist");
	}

	files = file_d.list();

	//
	// Null in case of accessing problems
	//
	if (files == null)
	{
	  throw new PilzFileUtilException(
		"scanForFilesByName: "+dir+": Access could be denied or no file(s)/directory(s) may exist");
	}

	for (int i = 0; i < files.length; i++)
	{
	  listFile = new File(file_d, files[i]);
	  // Same traversal rules as scanForFile, matched through the name filter.
	  if (listFile.isDirectory() && recursive)
	  {
	    try
	    {
	      scanForFilesByName(listFile.getAbsolutePath(),
	                         name,
	                         recursive,
	                         store);
	    }
	    catch (Exception e)
	    {
	      throw new PilzFileUtilException("scanForFilesByName: "+e.getMessage());
	    }
	  }
	  else if (ffname.accept(listFile, files[i]))
	  {
	    store.add((dir + SEPERATOR + files[i]));
	  }
	}

}

}
