package com.dravera.ie.common.error;

import com.dravera.ie.common.util.recycler.IPilzRecyclable;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 *
 * Object for storing error message record information.
 *
 */
public class ErrorRecord implements IPilzRecyclable {

	/**
	 * Holds the text built by the last toString call and is overwritten on every call.
	 */
	private String  _errRecord;
	private String 	_severity;
	private Date 	_timestamp;
	private String 	_errorMessage;

	//Stores the class name from where the log event was generated
	private String 	_sourceClass;
	//Stores the method name from where the log event was generated
	private String 	_sourceMethod;
	//the parameter list contains a bunch of Strings which can contain
	//data related to the error.
    private Vector  _paramList;
	private boolean _displayToUser = false;



	// ---------------------------------------------- constructors, init methods;
    /**
     * default constructor
     */
    public ErrorRecord() {
		super();
		// Strings start empty rather than null. The is*Equal methods call equals on the value
		// passed in, so equals needs non-null fields on this record.
		_errorMessage = "";
		_errRecord = "";
		_severity = "";
		// The timestamp starts as null. equals and isTimestampEqual throw NullPointerException
		// until both records have a timestamp.
		_timestamp = null;
        _sourceClass = "";
		_sourceMethod = "";
		_paramList = new Vector();
    }

    // ---------------------------------------------------------- methods

  public void setSeverity(String severity) {
    _severity = severity;
  }

  public String getSeverity() {
    return _severity;
  }

  public void setTimestamp(Date timestamp) {
    _timestamp = timestamp;
  }

  public Date getTimestamp() {
    return _timestamp;
  }

  public void setErrorMessage(String errMsg) {
    _errorMessage = errMsg;
  }

  public boolean isDisplayToUser() {
	return _displayToUser;
  }

  public String getErrorMessage() {
    return _errorMessage;
  }

  public void addParameter(String param) {
	// Parameters keep insertion order. isParamsEqual is order-sensitive, so the same values added
	// in another order do not match.
	_paramList.add(param);
  }

  /**
   * Returns the stored list itself, so changes made by the caller change this record.
   */
  public Vector getParamList() {
	return _paramList;
  }

  public void setParamList(Vector params) {
    // The given Vector is stored by reference. A null list makes toString and recycle throw.
    _paramList = params;
  }

	public void setSourceMethod(String sourceMethod) {
		_sourceMethod = sourceMethod;
	}

	public String getSourceMethod() {
		return _sourceMethod;
	}

	public String getSourceClass() {
		return _sourceClass;
	}

	public void setSourceClass(String sourceClass) {
		_sourceClass = sourceClass;
	}

  /**
   * Parameters are concatenated with no separator, and each element is cast to String. A
   * non-String element throws ClassCastException. An unset timestamp prints as "null".
   */
  public String toString() {
    Vector  paramList = null;
	int     i = 0;
    int     vSize = 0;
    StringBuffer sb = new StringBuffer();

    sb.append("Error Message \t\t: ").append(getErrorMessage()).append("\n");
    sb.append("Message Severity \t: ").append(getSeverity()).append("\n");
    sb.append("Timestamp \t\t\t: ").append(String.valueOf(getTimestamp())).append("\n");
    sb.append("Display to user \t: ").append(isDisplayToUser()).append("\n");
    sb.append("Source Class \t\t: ").append(getSourceClass()).append("\n");
    sb.append("Source Method \t\t: ").append(getSourceMethod()).append("\n");
	sb.append("Param List  \t\t: ");

    paramList = getParamList();
    vSize = paramList.size();
    for(i=0; i<vSize; i++) {

      sb.append((String)paramList.get(i));
    }

    sb.append("\n");

	_errRecord = sb.toString();

	return _errRecord;
  }

  public void setIsDisplayToUser(boolean displayToUser) {
    _displayToUser = displayToUser;
  }


  /**
   *
   * equals(ErrorRecord record)
   *
   * @param record  The Error Record to compare with this object.
   * @return boolean  TRUE if the <code>ErrorRecord</code> object containing the same data.
   *                  False if not.
   *
   */
  public boolean equals(ErrorRecord record) {

	// This overloads equals rather than overriding equals(Object), so collections and hashCode
	// still use identity. A null record throws NullPointerException.
	if(record.isTimestampEqual(getTimestamp()) &&
       record.isSeverityEqual(getSeverity()) &&
       record.isErrorMessageEqual(getErrorMessage()) &&
       (record.isDisplayToUser() == this.isDisplayToUser()) &&
       record.isSourceClassEqual(getSourceClass()) &&
       record.isSourceMethodEqual(getSourceMethod()) &&
       record.isParamsEqual(getParamList())) {

		return true;


    }
	return false;
  }

  /**
   * public boolean isSeverityEqual(String severity)
   *
   * @param severity  The Log Level to compare with this object.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object containing the given severity is
   *                  the same. FALSE if not.
   */
  public boolean isSeverityEqual(String severity) {

	  return severity.equals(this.getSeverity());
  }


  /**
   * public boolean isTimestampEqual(Date timestamp)
   *
   * @param timestamp  The timestamp to compare with this object.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object containing the given timestamp is
   *                  the same. FALSE if not.
   */
  public boolean isTimestampEqual(Date timestamp) {

	  Calendar  thisDate = null;
      Calendar  dateToCheck = null;

      dateToCheck = Calendar.getInstance();
      // Calendar.setTime throws NullPointerException for a null timestamp.
      dateToCheck.setTime(timestamp);
      thisDate = Calendar.getInstance();
      thisDate.setTime(this.getTimestamp());

      // Uses the default time zone. Year and milliseconds are not compared, so 10:00:00.100 and
      // 10:00:00.900 on the same day count as equal.
      if(dateToCheck.get(Calendar.DAY_OF_MONTH) == thisDate.get(Calendar.DAY_OF_MONTH) &&
         dateToCheck.get(Calendar.DAY_OF_WEEK) == thisDate.get(Calendar.DAY_OF_WEEK) &&
         dateToCheck.get(Calendar.DAY_OF_YEAR) == thisDate.get(Calendar.DAY_OF_YEAR) &&
         dateToCheck.get(Calendar.HOUR_OF_DAY) == thisDate.get(Calendar.HOUR_OF_DAY) &&
         dateToCheck.get(Calendar.MINUTE) == thisDate.get(Calendar.MINUTE) &&
         dateToCheck.get(Calendar.SECOND) == thisDate.get(Calendar.SECOND)) {

		  return true;
	  }

	  return false;
  }


  /**
   * public boolean isParamsEqual(Vector params)
   *
   * @param params  The param list to compare with this Object.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object has the same param list as the given Vector.
   *                  FALSE if not.
   */
  public boolean isParamsEqual(Vector params) {

	// Vector.equals compares size and then each element in order.
	return params.equals(this.getParamList());
  }

  /**
   * public boolean isSourceMethodEqual(String sourceMethod)
   *
   * @param sourceMethod  The name of the source method to compare with this Object.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object has the same source method information.
   *                  FALSE if not.
   */
  public boolean isSourceMethodEqual(String sourceMethod) {

	return sourceMethod.equals(this.getSourceMethod());
  }

  /*
   * public boolean isSourceClassEqual(String sourceClass)
   *
   * @param sourceClass  The name of the source class the log message was generated from.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object has the same source class name.
   *                  FALSE if not.
   */
  public boolean isSourceClassEqual(String sourceClass) {

	return sourceClass.equals(getSourceClass());
  }

  /*
   * public boolean isErrorMessageEqual(String errorMessage)
   *
   * @param errorMessage  The error message to compare with this Object.
   *
   * @return boolean  TRUE if the <code>ErrorRecord</code> object has the same error message.
   *                  FALSE if not.
   */
  public boolean isErrorMessageEqual(String errorMessage) {

	// Throws NullPointerException if errorMessage is null.
	if(errorMessage.equals(this.getErrorMessage())) {

		return true;
	}

	return false;
  }


  /**
   *
   * recycle
   *
   * Resets this object. Member variables will contain their default values.
   *
   */
  public void recycle() {

	  _displayToUser = false;
      _errorMessage = "";
	  _errRecord = "";
	  _severity = "";
      _timestamp = null;
	  // Clearing first also empties any Vector handed out by getParamList or passed to
	  // setParamList. The new Vector then keeps this record from sharing it later.
	  _paramList.clear();
      _paramList = new Vector();
      _sourceClass = "";
      _sourceMethod = "";
  }
}
