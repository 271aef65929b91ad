/*
 * Pairs a RandomAccessFile with a JniLockFile so both can be passed around as one value; the
 * constructor sets the pair and the getters return it.
 */
package com.dravera.ie.common.util;

import com.dravera.ie.common.util.filelock.JniLockFile;

import java.io.RandomAccessFile;

/**
 *	Container class storing a RandomAccessFile and an JniLockFile instance.
 *
 * */
public class Raf_JLF_Store {

	public Raf_JLF_Store (RandomAccessFile raf, JniLockFile jlf) { _raf = raf; _jlf = jlf;}

	public RandomAccessFile getRandomAccessFile () { return _raf; }
	public JniLockFile getJniLockFile () { return _jlf; }

	RandomAccessFile _raf = null;
	JniLockFile _jlf = null;
}
