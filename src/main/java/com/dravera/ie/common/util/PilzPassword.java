package com.dravera.ie.common.util;

/**
 *	Container class that stores a password.
 *  It provides creation of passwords and verification of passwords.
 *
 *	For passwords: 	encryptPassword (String, int polynom) stores the CRC of the
 *					clear text password.
 *
 *	For verification: new PilzPassword (encryptedPwd) stores encryptedPwd,
 *			authenticatePassword (String, int polynom) is called on the PilzPassword
 *			instance and returns true if the CRC of the String matches.
 *
 *  The attribute encryptedPwd must get stored for persistance; the clear text
 *	password is not stored.
 *
 */
public class PilzPassword {


	public  PilzPassword () {}

	/**
	 * Restores an instance from a stored value, as returned by intValue or toString.
	 */
	public  PilzPassword (int encryptedPwd) { _password = encryptedPwd; }

	/**
	 *	    First to be called if the basic intent is to create a password
	 *
	 *		Encrypt the given password (clear text) by building its CRC.
	 *		The polynom value must be the same while creating and authenticating.
	 */
	public void encryptPassword (String password, int polynom) {

		CRC crc = null;

		//
		// no sanity conditions -> error predetermined.
		//
		crc = new CRC(polynom);
		// getBytes() uses the platform default charset. Non-ASCII passwords can therefore give a
		// different CRC on a JVM with another default charset.
		_password = crc.vfuBuildCRC1(password.getBytes(),password.getBytes().length);

	}

	/**
	 * 		After use of this routine still the clear text is not known.
	 *
	 *		The polynom value must be the same as the one used while creating
	 *		the password.
	 *
	 *	@param compPwd the possible password to be checked.
	 *	@param polynom the CRC polynom.
	 *	@return true if the CRC of compPwd matches the stored value.
	 */
	public boolean authenticatePassword (String compPwd, int polynom) {

		CRC crc = null;
		boolean authenticated = false;
		int crcCompPwd = 0;

		crc = new CRC(polynom);

		crcCompPwd = crc.vfuBuildCRC1(compPwd.getBytes(),compPwd.getBytes().length);
		// Only the stored CRC is compared; the clear text is never kept.
		return (_password == crcCompPwd);

	}

	public String toString () {

		Integer passAsInt = null;

		// Decimal text of the stored value. Integer.parseInt reverses it for the int constructor.
		passAsInt = new Integer (_password);
		return passAsInt.toString ();
	}

	public int intValue () { return _password; }

	/**
	 *	The CRC of the password.
	 *
	 * */
	private int _password;


}
