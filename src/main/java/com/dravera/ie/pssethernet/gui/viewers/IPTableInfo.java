package com.dravera.ie.pssethernet.gui.viewers;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Image;

/**
 * This class acts as a wrapper for the details of a node shown in the IP table
 */
public class IPTableInfo
{

    private String _name;

    private String _ipAddress;

    private String _macAddress;

    private IPTableInfo _parent;

    /**
     * Holds IPTableInfo children only, because getSubCategory casts every entry.
     */
    private ArrayList items;

    /**
     * Constructor
     */
    public IPTableInfo()
    {
        // Name, addresses and parent stay null. This suits a root node used as table input.
        items = new ArrayList();
    }

    /**
     * Constructor
     * @param name Name of the Node
     * @param ipAddress IP Address of the node
     * @param macAddress MAC Address of the node
     * @param parent Parent object of the node.
     */
    public IPTableInfo(String name, String ipAddress, String macAddress, IPTableInfo parent)
    {
        this._name = name;
        this._ipAddress = ipAddress;
        this._macAddress = macAddress;
        this._parent = parent;
        items = new ArrayList();
    }

    /**
     * Associates a new sub category for the given category
     * @param ipTableInfo Category that needs to be added
     */
    public void addSubCategory(IPTableInfo ipTableInfo)
    {
        // There is no duplicate check. The child's parent stays as given to its constructor and is
        // not set here.
        items.add(ipTableInfo);
    }

    /**
     * Removes a sub category from the given category
     * @param ipTableInfo Category that needs to be removed
     */
    public void removeSubCategory(IPTableInfo ipTableInfo)
    {
        // IPTableInfo does not override equals, so this removes by identity. It removes only the
        // first occurrence, and an absent node is ignored.
        items.remove(ipTableInfo);
    }

    /**
     * Returns all the sub categories for this category
     * @return sub-categories for this category
     */
    public ArrayList getSubCategories()
    {
        // This returns the live list, so callers that change it change this node.
        return items;
    }

    /**
     * Returns whether the given category has sub categories or not
     * @return Returns if the category has sub-categories or not
     */
    public boolean hasSubCategories()
    {
        if (items.size() > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the sub-category for the given index
     * @param index Index for which sub-category is required
     */
    public IPTableInfo getSubCategory(int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return (IPTableInfo) items.get(index);
    }

    /**
     * Returns the parent of the given category
     * @return Parent of the category
     */
    public IPTableInfo getParent()
    {
        return _parent;
    }

    /**
     * Returns the image associated with category
     * @return image of the category
     */
    public Image getImage()
    {
        // Always null, so rows show no icon.
        return null;
    }

    /**
     * Returns the name of the category.
     * @return name of the category
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the IP Address of the given node
     * @return IP Address of the node
     */
    public String getIPAddress()
    {
        return _ipAddress;
    }

    /**
     * Returns the Mac Address of the given node
     * @return Mac Address of the node
     */
    public String getMacAddress()
    {
        return _macAddress;
    }
}
