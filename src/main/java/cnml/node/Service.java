/*
 * Declares the contract for a node object that offers generic XPath reads and writes, two string
 * attributes, indexed access to repeated Name and Description children, and an integer type code.
 * Index, list and remove-all operations are declared in matching sets for each child kind.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface Service
{
    abstract public Object getNodeByXPath(String XPath);

    abstract public List getNodesByXPath(String XPath);

    abstract public String getValueByXPath(String XPath);
    
    abstract public List getValuesByXPath(String XPath);
    
    abstract public String getXPath();

    abstract public void setValueByXPath(String XPath, String value)
        throws CNMLException;

    abstract public String asXML();
    /**
     * These are getter and setter pairs for two attributes, read and written as plain strings.
     */
    abstract public String getSchemeAttr();

    abstract public void setSchemeAttr(String value);

    abstract public String getTopicRefAttr();

    abstract public void setTopicRefAttr(String value);

    /**
     * The remove with no argument sits beside an indexed remove and a remove-all; the list methods
     * return either wrapper objects or their texts.
     */
    abstract public void removeName();

    abstract public cnml.node.Name getName( int index ) ;

    abstract public String getNameText( int index ) ;

    abstract public java.util.List getNameTextList() ;

    abstract public java.util.List getNameList() ;

    abstract public cnml.node.Name addName() ;

    /**
     * These add variants and addNameWithText all return a Name wrapper; the interface doesn't
     * state how they differ.
     */
    abstract public cnml.node.Name addNameOfNameComponentType() ;

    abstract public cnml.node.Name addNameOfLocalStringMetaType() ;

    abstract public cnml.node.Name addNameWithText( String text ) ;

    abstract public void removeName( int index ) ;

    abstract public void removeAllName() ;

 

    abstract public void removeDescription();

    abstract public cnml.node.Description getDescription( int index ) ;

    abstract public String getDescriptionText( int index ) ;

    abstract public java.util.List getDescriptionTextList() ;

    abstract public java.util.List getDescriptionList() ;

    abstract public cnml.node.Description addDescription() ;

    abstract public cnml.node.Description addDescriptionOfNameComponentType() ;

    abstract public cnml.node.Description addDescriptionOfLocalStringMetaType() ;

    abstract public cnml.node.Description addDescriptionWithText( String text ) ;

    abstract public void removeDescription( int index ) ;

    abstract public void removeAllDescription() ;



    /**
     * The two constants declared below, 0 and 1, are the type codes this interface defines for
     * getType.
     */
    public abstract int getType();

    public final static int TOPICUSETYPE = 0;
    public final static int BASETOPICTYPE = 1;


}
