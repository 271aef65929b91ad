/*
 * Accepts file names that are not directories and either end with the given extension or start
 * with the given name. Either match alone is enough, and a null criterion is skipped.
 */
package com.dravera.ie.common.util;

import java.io.File;
import java.io.FilenameFilter;

public class FileFilter implements FilenameFilter {

        private String _extension = null;
        private String _name = null;

        FileFilter(String name, String extension) {
                _name = name;
                _extension = extension;
        }

        public boolean accept(File dir, String name) {
                boolean fileOk = false;
                boolean foundExt = false;
                boolean foundName = false;
                // Directories are always rejected, and with both criteria null nothing is
                // accepted. Example: name "log" with extension ".txt" accepts "a.txt" and
                // "log1.dat" but not "a.dat".
                if (new File(dir, name).isDirectory() == false) {
                        if (_extension != null) {
                                foundExt = name.endsWith(_extension);
                                fileOk |= foundExt;
                        }
                        if (_name != null) {
                                foundName = name.startsWith(_name);
                                fileOk |= foundName;
                        }
                }

                return fileOk;
        }

}
