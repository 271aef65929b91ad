/*
 * Describes to the Castor XML framework how a ProtocolInfo maps to a "protocolInfo" element whose
 * children are modbusInfo, TCPInfo, UDPInfo and ethernetIPInfo, in that order. The constructor
 * builds one field descriptor per child. Each descriptor gets an anonymous handler that reads and
 * writes the value through the matching ProtocolInfoType getter and setter, and creates an empty
 * child object when Castor asks for one. Of the four children, only ethernetIPInfo is marked
 * required with a minimum of one occurrence. Class objects are looked up by name on first use and
 * cached in static fields shared by every instance.
 */
package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.NodeType;

/**
 * Class ProtocolInfoDescriptor. The EtherNet/IP info is required: a
 * version 1.0.0 project has none, so it does not read as a current one.
 */
public class ProtocolInfoDescriptor extends
org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	/**
	 * Never assigned here, so getNameSpacePrefix returns null.
	 */
	private java.lang.String nsPrefix;

	/**
	 * Also never assigned, so the element is described with a null namespace URI.
	 */
	private java.lang.String nsURI;

	private java.lang.String xmlName;

	/**
	 * Left null, so getIdentity reports that the class has no identity field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	// ---/Static Fields--------------------------/

	static java.lang.Class modbusInfoClass;

	/**
	 * Each static Class field starts null and is filled by classForName the first time the
	 * constructor or getJavaClass needs it; later uses take the cached value.
	 */
	static java.lang.Class tcpInfoClass;

	static java.lang.Class udpInfoClass;

	static java.lang.Class ethernetIPInfoClass;

	static java.lang.Class protocolInfoClass;

	// ---/Constructors--------------------------/

	public ProtocolInfoDescriptor() {
		super();
		xmlName = "protocolInfo";
		// Marks the children as a sequence, so the order in which the descriptors are added below
		// (modbusInfo, TCPInfo, UDPInfo, ethernetIPInfo) is the order of the elements.
		setCompositorAsSequence();
		// These three locals are reused for all four children; each block overwrites them before
		// registering the descriptor and attaching its validator.
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		//-- initialize element descriptors

		//-- _modbusInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				modbusInfoClass == null ? (modbusInfoClass = classForName("com.dravera.ie.pssethernet.model.project.ModbusInfo"))
						: modbusInfoClass, "_modbusInfo", "modbusInfo", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				// An object that is not a ProtocolInfoType makes getValue throw ClassCastException
				// directly, because only setValue wraps its failures.
				final ProtocolInfoType target = (ProtocolInfoType) object;
				return target.getModbusInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				// Any failure in the cast or the setter, such as a value that is not a ModbusInfo,
				// is rethrown as IllegalStateException carrying only the original exception's
				// toString text.
				try {
					final ProtocolInfoType target = (ProtocolInfoType) object;

					target.setModbusInfo((ModbusInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				// Returns a fresh, empty ModbusInfo; the parent argument is not used.
				return new ModbusInfo();
			}
		};
		desc.setHandler(handler);
		// Single-valued: this field holds at most one modbusInfo element.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _modbusInfo
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// Unlike the ethernetIPInfo validator, this one gets no minimum occurrence, and the
		// descriptor is not marked required.
		desc.setValidator(fieldValidator);

		//-- _TCPInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				tcpInfoClass == null ? (tcpInfoClass = classForName("com.dravera.ie.pssethernet.model.project.TCPInfo"))
						: tcpInfoClass, "_TCPInfo", "TCPInfo", NodeType.Element);
		// Same pattern as the modbusInfo handler, with TCPInfo as the value type and getTCPInfo
		// and setTCPInfo as the accessors.
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final ProtocolInfoType target = (ProtocolInfoType) object;
				return target.getTCPInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ProtocolInfoType target = (ProtocolInfoType) object;

					target.setTCPInfo((TCPInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new TCPInfo();
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _TCPInfo
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		desc.setValidator(fieldValidator);

		//-- _UDPInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				udpInfoClass == null ? (udpInfoClass = classForName("com.dravera.ie.pssethernet.model.project.UDPInfo"))
						: udpInfoClass, "_UDPInfo", "UDPInfo", NodeType.Element);
		// Same pattern again for UDPInfo, which is also optional and single-valued.
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final ProtocolInfoType target = (ProtocolInfoType) object;
				return target.getUDPInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ProtocolInfoType target = (ProtocolInfoType) object;

					target.setUDPInfo((UDPInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new UDPInfo();
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _UDPInfo
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		desc.setValidator(fieldValidator);

		//-- _ethernetIPInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				ethernetIPInfoClass == null ? (ethernetIPInfoClass = classForName("com.dravera.ie.pssethernet.model.project.EthernetIPInfo"))
						: ethernetIPInfoClass, "_ethernetIPInfo", "ethernetIPInfo", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final ProtocolInfoType target = (ProtocolInfoType) object;
				return target.getEthernetIPInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final ProtocolInfoType target = (ProtocolInfoType) object;

					target.setEthernetIPInfo((EthernetIPInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new EthernetIPInfo();
			}
		};
		desc.setHandler(handler);
		// Together with the minimum of one set below, this makes ethernetIPInfo the one child a
		// protocolInfo element must contain.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _ethernetIPInfo
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	@Override	
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// No access mode is specified for this class.
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		// Null means this descriptor names no parent class descriptor.
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has
	 *         no identity.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public java.lang.Class getJavaClass() {
		// Uses the same lazy lookup as the constructor and resolves the concrete ProtocolInfo
		// class, while the handlers cast to ProtocolInfoType.
		return protocolInfoClass == null ? (protocolInfoClass = classForName("com.dravera.ie.pssethernet.model.project.ProtocolInfo")) : protocolInfoClass;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling an XML.
	 */
	@Override	
	public java.lang.String getNameSpacePrefix() {
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and
	 *         unmarshaling as XML.
	 */
	@Override
	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described
	 *         by this ClassDescriptor.
	 */
	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {	return this; }

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	@Override
	public java.lang.String getXMLName() { return xmlName; }

	/**
	 * Method classForName.
	 * 
	 * @param className
	 * @return Class
	 */
	static java.lang.Class classForName(final java.lang.String className) {
		try {

			return java.lang.Class.forName(className); 

		} catch (final java.lang.ClassNotFoundException ex) {

			// A class that cannot be found becomes a NoClassDefFoundError, an unchecked Error. It
			// therefore surfaces from the constructor or getJavaClass without a declared
			// exception, keeping only the original message text.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());

		}
	}
}
