/*
 * Tells the Castor XML framework how EthernetIPInfoType maps to an element named
 * EthernetIPInfoType. The constructor registers one field descriptor per child element, and each
 * has an anonymous handler that reads through the type's getters and writes through its add or set
 * methods. Two children are multivalued lists and two are single objects. Element classes are
 * resolved by name once and cached in static fields shared by all instances. The namespace and
 * identity fields are private and never assigned in this class, so their getters return null.
 */
package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.NodeType;

/**
 * Class EthernetIPInfoTypeDescriptor.
 */
public class EthernetIPInfoTypeDescriptor extends
org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	private java.lang.String nsPrefix;

	private java.lang.String nsURI;

	private java.lang.String xmlName;

	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	// ---/Static Fields--------------------------/

	static java.lang.Class networkToPSSMappingClass;

	/**
	 * Static caches filled lazily by the ternary expressions; once set, later constructions skip
	 * the Class.forName lookup.
	 */
	static java.lang.Class pssToNetworkMappingClass;

	static java.lang.Class originatorDataBlocksClass;

	static java.lang.Class targetDataBlocksClass;

	/**
	 * Cached separately from the element classes because only getJavaClass reads it, resolving it
	 * on first call.
	 */
	static java.lang.Class ethernetIPInfoTypeClass;

	// ---/Constructors--------------------------/

	public EthernetIPInfoTypeDescriptor() {
		super();
		xmlName = "EthernetIPInfoType";
		// Marks the content model as a sequence; the descriptors below are added in the order
		// NetworkToPSSMapping, PSSToNetworkMapping, OriginatorDataBlocks, TargetDataBlocks.
		setCompositorAsSequence();
		// These three locals are reused for each child in turn, so each block must finish
		// configuring desc before the next block reassigns it.
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		//-- initialize element descriptors

		//-- _networkToPSSMappingList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				networkToPSSMappingClass == null ? (networkToPSSMappingClass = classForName("com.dravera.ie.pssethernet.model.project.NetworkToPSSMapping"))
						: networkToPSSMappingClass,	"_networkToPSSMappingList",	"NetworkToPSSMapping", NodeType.Element);

		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final EthernetIPInfoType target = (EthernetIPInfoType) object;
				// Returns a fresh array copy of the list rather than the Vector itself, so the
				// marshaller sees a snapshot of the current elements.
				return target.getNetworkToPSSMapping();

			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final EthernetIPInfoType target = (EthernetIPInfoType) object;

					// Called once per unmarshalled element, so repeated XML elements are appended
					// in document order; the list is never cleared here, so reusing a populated
					// target keeps its old entries.
					target.addNetworkToPSSMapping((NetworkToPSSMapping) value);
				} catch (final Exception ex) {
					// Any failure, including a ClassCastException from a value of the wrong type,
					// is rethrown as IllegalStateException carrying only the original exception's
					// text, not its stack.
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				// Lets Castor create an empty child before filling it from the XML; the parent
				// argument is ignored.
				return new NetworkToPSSMapping();
			}
		};
		desc.setHandler(handler);
		// Multivalued tells Castor to call setValue once per element and to expect an array from
		// getValue.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _networkToPSSMappingList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// A minimum of zero lets the list be empty or absent and still pass validation.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- _PSSToNetworkMappingList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				pssToNetworkMappingClass == null ? (pssToNetworkMappingClass = classForName("com.dravera.ie.pssethernet.model.project.PSSToNetworkMapping"))
						: pssToNetworkMappingClass,	"_PSSToNetworkMappingList",	"PSSToNetworkMapping", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final EthernetIPInfoType target = (EthernetIPInfoType) object;
				return target.getPSSToNetworkMapping();

			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final EthernetIPInfoType target = (EthernetIPInfoType) object;

					// Same append-per-element behaviour as the NetworkToPSSMapping handler.
					target.addPSSToNetworkMapping((PSSToNetworkMapping) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new PSSToNetworkMapping();
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _PSSToNetworkMappingList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- _originatorDataBlocks
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				originatorDataBlocksClass == null ? (originatorDataBlocksClass = classForName("com.dravera.ie.pssethernet.model.project.OriginatorDataBlocks"))
						: originatorDataBlocksClass, "_originatorDataBlocks", "OriginatorDataBlocks", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final EthernetIPInfoType target = (EthernetIPInfoType) object;
				return target.getOriginatorDataBlocks();

			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final EthernetIPInfoType target = (EthernetIPInfoType) object;

					// Single-valued: a second OriginatorDataBlocks element would replace the first
					// rather than add to it.
					target.setOriginatorDataBlocks((OriginatorDataBlocks) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new OriginatorDataBlocks();
			}
		};
		desc.setHandler(handler);
		// Marked single-valued, unlike the two list fields, so getValue returns the object itself.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _originatorDataBlocks
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// No occurrence bounds are set on this validator, unlike the two list fields.
		desc.setValidator(fieldValidator);
		//-- _targetDataBlocks
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				targetDataBlocksClass == null ? (targetDataBlocksClass = classForName("com.dravera.ie.pssethernet.model.project.TargetDataBlocks"))
						: targetDataBlocksClass, "_targetDataBlocks", "TargetDataBlocks", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final EthernetIPInfoType target = (EthernetIPInfoType) object;
				return target.getTargetDataBlocks();

			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final EthernetIPInfoType target = (EthernetIPInfoType) object;

					// Single-valued like OriginatorDataBlocks, so a later TargetDataBlocks element
					// overwrites the stored one.
					target.setTargetDataBlocks((TargetDataBlocks) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new TargetDataBlocks();
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _targetDataBlocks
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends defined for this class.
	 */
	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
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
		// Always null, because identity is private and never assigned in this class.
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public java.lang.Class getJavaClass() {
		// Resolves and caches EthernetIPInfoType on first call; later calls return the cached
		// Class without a lookup.
		return ethernetIPInfoTypeClass == null ? (ethernetIPInfoTypeClass = classForName("com.dravera.ie.pssethernet.model.project.EthernetIPInfoType")) : ethernetIPInfoTypeClass;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling an XML.
	 */
	@Override	
	public java.lang.String getNameSpacePrefix() {
		// Returns null, because nsPrefix is never assigned.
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
		// Returns null as well, because nsURI is never set in this class.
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

			// Uses the one-argument forName, which loads through the class loader of this
			// descriptor class.
			return java.lang.Class.forName(className); 

		} catch (final java.lang.ClassNotFoundException ex) {

			// Converting the checked exception to an Error lets the constructor and getJavaClass
			// call this without declaring it; only the message of the original exception is kept.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());

		}
	}
}
