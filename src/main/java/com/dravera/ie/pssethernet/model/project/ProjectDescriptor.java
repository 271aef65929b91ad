package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.NodeType;

/**
 * Class ProjectDescriptor. Both parts of the project are
 * required, and validating the project validates its protocol info.
 */
public class ProjectDescriptor extends
org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	private java.lang.String nsPrefix;

	private java.lang.String nsURI;

	private java.lang.String xmlName;

	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	// ---/Static Fields--------------------------/

	static java.lang.Class projectInfoClass;

	static java.lang.Class protocolInfoClass;

	static java.lang.Class projectClass;

	// ---/Constructors--------------------------/

	public ProjectDescriptor() {
		super();
		xmlName = "project";
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		//-- initialize element descriptors

		//-- _projectInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				projectInfoClass == null ? (projectInfoClass = classForName("com.dravera.ie.pssethernet.model.project.ProjectInfo"))
						: projectInfoClass, "_projectInfo", "projectInfo", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final Project target = (Project) object;
				return target.getProjectInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final Project target = (Project) object;

					target.setProjectInfo((ProjectInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new ProjectInfo();
			}
		};
		desc.setHandler(handler);
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _projectInfo
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		//-- _protocolInfo
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				protocolInfoClass == null ? (protocolInfoClass = classForName("com.dravera.ie.pssethernet.model.project.ProtocolInfo"))
						: protocolInfoClass, "_protocolInfo", "protocolInfo", NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			@Override
			public java.lang.Object getValue(java.lang.Object object)
					throws IllegalStateException {
				final Project target = (Project) object;
				return target.getProtocolInfo();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws IllegalStateException, IllegalArgumentException {
				try {
					final Project target = (Project) object;

					target.setProtocolInfo((ProtocolInfo) value);
				} catch (final Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new ProtocolInfo();
			}
		};
		desc.setHandler(handler);
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		//-- validation code for:
		//-- _protocolInfo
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
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public java.lang.Class getJavaClass() {
		return projectClass == null ? (projectClass = classForName("com.dravera.ie.pssethernet.model.project.Project")) : projectClass;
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

			throw new java.lang.NoClassDefFoundError(ex.getMessage());

		}
	}
}
