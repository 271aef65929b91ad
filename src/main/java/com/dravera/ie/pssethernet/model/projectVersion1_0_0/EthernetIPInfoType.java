package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

import java.util.Vector;

/**
 * Class EthernetIPInfoType.
 */
public class EthernetIPInfoType implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.Vector _networkToPSSMappingList;

    /**
     * Both lists keep mappings in insertion order, and duplicates and null elements are kept as
     * added.
     */
    private java.util.Vector _PSSToNetworkMappingList;

    /**
     * Both data block fields start null and stay null until their setters are called.
     */
    private OriginatorDataBlocks _originatorDataBlocks;

    private TargetDataBlocks _targetDataBlocks;


      //----------------/
     //- Constructors -/
    //----------------/

    public EthernetIPInfoType() 
     {
        super();
        // The lists are created here, so the count, enumerate and array getters work on a new
        // object without a null check.
        _networkToPSSMappingList = new Vector();
        _PSSToNetworkMappingList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vNetworkToPSSMapping
     */
    public void addNetworkToPSSMapping(NetworkToPSSMapping vNetworkToPSSMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, and a null mapping is stored like any other element.
        _networkToPSSMappingList.addElement(vNetworkToPSSMapping);
    } //-- void addNetworkToPSSMapping(NetworkToPSSMapping) 

    /**
     * 
     * 
     * @param index
     * @param vNetworkToPSSMapping
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNetworkToPSSMapping(int index, NetworkToPSSMapping vNetworkToPSSMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later elements up: with [a, b], adding c at index 1 gives [a, c, b].
        // An index equal to the size appends.
        _networkToPSSMappingList.insertElementAt(vNetworkToPSSMapping, index);
    } //-- void addNetworkToPSSMapping(int, NetworkToPSSMapping) 

    /**
     * 
     * 
     * @param vPSSToNetworkMapping
     */
    public void addPSSToNetworkMapping(PSSToNetworkMapping vPSSToNetworkMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        _PSSToNetworkMappingList.addElement(vPSSToNetworkMapping);
    } //-- void addPSSToNetworkMapping(PSSToNetworkMapping) 

    /**
     * 
     * 
     * @param index
     * @param vPSSToNetworkMapping
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPSSToNetworkMapping(int index, PSSToNetworkMapping vPSSToNetworkMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        _PSSToNetworkMappingList.insertElementAt(vPSSToNetworkMapping, index);
    } //-- void addPSSToNetworkMapping(int, PSSToNetworkMapping) 

    /**
     * Method enumerateNetworkToPSSMapping
     */
    public java.util.Enumeration enumerateNetworkToPSSMapping()
    {
        // The Enumeration reads the live Vector, so later adds or removes show through; it is not
        // a snapshot.
        return _networkToPSSMappingList.elements();
    } //-- java.util.Enumeration enumerateNetworkToPSSMapping() 

    /**
     * Method enumeratePSSToNetworkMapping
     */
    public java.util.Enumeration enumeratePSSToNetworkMapping()
    {
        return _PSSToNetworkMappingList.elements();
    } //-- java.util.Enumeration enumeratePSSToNetworkMapping() 

    /**
     * Method getNetworkToPSSMapping
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public NetworkToPSSMapping getNetworkToPSSMapping(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _networkToPSSMappingList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (NetworkToPSSMapping) _networkToPSSMappingList.elementAt(index);
    } //-- NetworkToPSSMapping getNetworkToPSSMapping(int) 

    /**
     * Method getNetworkToPSSMapping
     */
    public NetworkToPSSMapping[] getNetworkToPSSMapping()
    {
        int size = _networkToPSSMappingList.size();
        // Builds a new array on each call, and an empty list gives a length-0 array, never null.
        // Changing the array leaves the list alone, but the mapping objects themselves are shared.
        NetworkToPSSMapping[] mArray = new NetworkToPSSMapping[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (NetworkToPSSMapping) _networkToPSSMappingList.elementAt(index);
        }
        return mArray;
    } //-- NetworkToPSSMapping[] getNetworkToPSSMapping() 

    /**
     * Method getNetworkToPSSMappingCount
     */
    public int getNetworkToPSSMappingCount()
    {
        return _networkToPSSMappingList.size();
    } //-- int getNetworkToPSSMappingCount() 

    /**
     * Returns the value of field 'originatorDataBlocks'.
     * 
     * @return the value of field 'originatorDataBlocks'.
     */
    public OriginatorDataBlocks getOriginatorDataBlocks()
    {
        return this._originatorDataBlocks;
    } //-- OriginatorDataBlocks getOriginatorDataBlocks() 

    /**
     * Method getPSSToNetworkMapping
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public PSSToNetworkMapping getPSSToNetworkMapping(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _PSSToNetworkMappingList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (PSSToNetworkMapping) _PSSToNetworkMappingList.elementAt(index);
    } //-- PSSToNetworkMapping getPSSToNetworkMapping(int) 

    /**
     * Method getPSSToNetworkMapping
     */
    public PSSToNetworkMapping[] getPSSToNetworkMapping()
    {
        int size = _PSSToNetworkMappingList.size();
        // Same rule as the other array getter: a fresh array each call, holding shared elements.
        PSSToNetworkMapping[] mArray = new PSSToNetworkMapping[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (PSSToNetworkMapping) _PSSToNetworkMappingList.elementAt(index);
        }
        return mArray;
    } //-- PSSToNetworkMapping[] getPSSToNetworkMapping() 

    /**
     * Method getPSSToNetworkMappingCount
     */
    public int getPSSToNetworkMappingCount()
    {
        return _PSSToNetworkMappingList.size();
    } //-- int getPSSToNetworkMappingCount() 

    /**
     * Returns the value of field 'targetDataBlocks'.
     * 
     * @return the value of field 'targetDataBlocks'.
     */
    public TargetDataBlocks getTargetDataBlocks()
    {
        return this._targetDataBlocks;
    } //-- TargetDataBlocks getTargetDataBlocks() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllNetworkToPSSMapping
     */
    public void removeAllNetworkToPSSMapping()
    {
        // Empties the list but keeps the same Vector object.
        _networkToPSSMappingList.removeAllElements();
    } //-- void removeAllNetworkToPSSMapping() 

    /**
     * Method removeAllPSSToNetworkMapping
     */
    public void removeAllPSSToNetworkMapping()
    {
        _PSSToNetworkMappingList.removeAllElements();
    } //-- void removeAllPSSToNetworkMapping() 

    /**
     * Method removeNetworkToPSSMapping
     * 
     * @param index
     */
    public NetworkToPSSMapping removeNetworkToPSSMapping(int index)
    {
        // The element is read before it is removed so it can be returned. An index outside 0 to
        // size-1 makes the Vector throw.
        Object obj = _networkToPSSMappingList.elementAt(index);
        _networkToPSSMappingList.removeElementAt(index);
        return (NetworkToPSSMapping) obj;
    } //-- NetworkToPSSMapping removeNetworkToPSSMapping(int) 

    /**
     * Method removePSSToNetworkMapping
     * 
     * @param index
     */
    public PSSToNetworkMapping removePSSToNetworkMapping(int index)
    {
        Object obj = _PSSToNetworkMappingList.elementAt(index);
        _PSSToNetworkMappingList.removeElementAt(index);
        return (PSSToNetworkMapping) obj;
    } //-- PSSToNetworkMapping removePSSToNetworkMapping(int) 

    /**
     * 
     * 
     * @param index
     * @param vNetworkToPSSMapping
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setNetworkToPSSMapping(int index, NetworkToPSSMapping vNetworkToPSSMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _networkToPSSMappingList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the size is unchanged and the old element is dropped, not
        // returned.
        _networkToPSSMappingList.setElementAt(vNetworkToPSSMapping, index);
    } //-- void setNetworkToPSSMapping(int, NetworkToPSSMapping) 

    /**
     * 
     * 
     * @param networkToPSSMappingArray
     */
    public void setNetworkToPSSMapping(NetworkToPSSMapping[] networkToPSSMappingArray)
    {
        //-- copy array
        _networkToPSSMappingList.removeAllElements();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty. Elements are copied by reference.
        for (int i = 0; i < networkToPSSMappingArray.length; i++) {
            _networkToPSSMappingList.addElement(networkToPSSMappingArray[i]);
        }
    } //-- void setNetworkToPSSMapping(NetworkToPSSMapping[]) 

    /**
     * Sets the value of field 'originatorDataBlocks'.
     * 
     * @param originatorDataBlocks the value of field
     * 'originatorDataBlocks'.
     */
    public void setOriginatorDataBlocks(OriginatorDataBlocks originatorDataBlocks)
    {
        // Stored by reference, so later changes to the passed object show through
        // getOriginatorDataBlocks().
        this._originatorDataBlocks = originatorDataBlocks;
    } //-- void setOriginatorDataBlocks(OriginatorDataBlocks) 

    /**
     * 
     * 
     * @param index
     * @param vPSSToNetworkMapping
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPSSToNetworkMapping(int index, PSSToNetworkMapping vPSSToNetworkMapping)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _PSSToNetworkMappingList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _PSSToNetworkMappingList.setElementAt(vPSSToNetworkMapping, index);
    } //-- void setPSSToNetworkMapping(int, PSSToNetworkMapping) 

    /**
     * 
     * 
     * @param PSSToNetworkMappingArray
     */
    public void setPSSToNetworkMapping(PSSToNetworkMapping[] PSSToNetworkMappingArray)
    {
        //-- copy array
        _PSSToNetworkMappingList.removeAllElements();
        // Same rule: with [a, b] stored, passing {c} leaves exactly [c].
        for (int i = 0; i < PSSToNetworkMappingArray.length; i++) {
            _PSSToNetworkMappingList.addElement(PSSToNetworkMappingArray[i]);
        }
    } //-- void setPSSToNetworkMapping(PSSToNetworkMapping[]) 

    /**
     * Sets the value of field 'targetDataBlocks'.
     * 
     * @param targetDataBlocks the value of field 'targetDataBlocks'.
     */
    public void setTargetDataBlocks(TargetDataBlocks targetDataBlocks)
    {
        this._targetDataBlocks = targetDataBlocks;
    } //-- void setTargetDataBlocks(TargetDataBlocks) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new EthernetIPInfoType from reader. The result is declared as Object, so
        // callers must cast it back.
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfoType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfoType.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
