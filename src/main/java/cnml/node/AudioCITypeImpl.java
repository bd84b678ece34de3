/*
 * Wraps one dom4j node holding audio content-item data and gives typed access to it: attributes
 * are read through XPath attribute steps and written by casting the node to an Element, while
 * child elements are wrapped in node classes, either chosen by reflection from the element name or
 * fixed as MetaInfo and DataContent. Every method reads the domNode field, so setDomNode has to be
 * called before any other call, and the setters and add methods also need that node to be an
 * Element.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;

public class AudioCITypeImpl extends ContentItemTypeImpl implements AudioCIType,IDom4jNodeObject{
    /**
     * The only state; the wrappers returned by the getters and add methods hold nodes inside this
     * same tree, so changes made through them show up here.
     */
    private Node domNode;//dom4j node, hold the data

    public Node getDomNode() {
        return domNode;
    }
    public void setDomNode(Node node) {
        domNode = node;
    }

    /**
     * Gives null when the attribute is absent, so a missing id can be told apart from an empty
     * one, which gives "".
     */
    public String getIdAttr(){
        String xpath = "@id";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        return nd.getText();
    }
    
    public void setIdAttr(String idAttr){
        // The cast throws ClassCastException if the wrapped node is not an element; dom4j's
        // addAttribute replaces an existing value of the same name rather than adding a second
        // one, and a null value removes it.
        Element elem = (Element)domNode;
        elem.addAttribute("id",idAttr);
    }
    
    public String getEidAttr(){
        String xpath = "@eid";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        return nd.getText();
    }
    
    public void setEidAttr(String eidAttr){
        Element elem = (Element)domNode;
        elem.addAttribute("eid",eidAttr);
    }
    
    public String getHrefAttr(){
        String xpath = "@href";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        return nd.getText();
    }
    
    public void setHrefAttr(String hrefAttr){
        Element elem = (Element)domNode;
        elem.addAttribute("href",hrefAttr);
    }
    
    /**
     * The value comes back as raw text with no boolean parsing, so callers compare the string
     * themselves.
     */
    public String getIsEssentialAttr(){
        String xpath = "@isEssential";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        return nd.getText();
    }
    
    public void setIsEssentialAttr(String isEssentialAttr){
        Element elem = (Element)domNode;
        elem.addAttribute("isEssential",isEssentialAttr);
    }
    
    public Object getNodeByXPath(String nodeXPath){
        String xpath = "${nodeXPath}";
        // String.valueOf turns a null argument into the text "null" rather than failing here.
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        xpath = XPathBuilder.buildStepLocalPath(xpath);
        
        Node nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        String type = null;
        type = nd.getName();
        // A matched node without a name, such as a text node, gives null and cannot be mapped to a
        // class.
        if(type == null){
            return null;
        }
        
        //Reflection here
        IDom4jNodeObject node = null;
        
        try{
            // For an element named MetaInfo this loads cnml.node.MetaInfoImpl; a missing class,
            // one without an accessible no-arg constructor, or one not implementing
            // IDom4jNodeObject all land in the catch and give null.
            Class nodeClass = Class.forName(new StringBuffer("cnml.node.").append(type).append("Impl").toString());
            node = (IDom4jNodeObject)nodeClass.newInstance();
            node.setDomNode(nd);
        }catch(Exception e){
            return null;
        }
        
        return node;
    }
    /**
     * Keeps document order; an empty match gives an empty list, but a single unnamed or unmappable
     * node makes the whole call return null, discarding the nodes already wrapped.
     */
    public List getNodesByXPath(String nodeXPath){
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        xpath = XPathBuilder.buildStepLocalPath(xpath);
        
        List ndList = domNode.selectNodes(xpath);
        if(ndList == null)
            return null;
        
        List nodeList = new ArrayList();
        
        for(int i=0;i<ndList.size();i++){
            Node nd = (Node)ndList.get(i);
            IDom4jNodeObject node = null;
            
            try{
                String type = null;
                type = nd.getName();
                if(type == null)
                    return null;
                Class nodeClass = Class.forName(new StringBuffer("cnml.node.").append(type).append("Impl").toString());
                node = (IDom4jNodeObject)nodeClass.newInstance();
                node.setDomNode(nd);
            
                nodeList.add(node);
            }catch(Exception e){
                return null;
            }
        }
        
        return nodeList;
    }    
    public String getValueByXPath(String nodeXPath){
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        // Unlike the two node lookups, this path goes through buildLocalPath rather than
        // buildStepLocalPath; the result is the text of the first match, or null when nothing
        // matches.
        xpath = XPathBuilder.buildLocalPath(xpath);
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        return nd.getText();
    }
    
    public String asXML(){
        String xpath = ".";
        // The node is serialised only if the built form of "." selects something; otherwise the
        // result is null.
        xpath = XPathBuilder.buildLocalPath(xpath);
        
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);   
        if(nd == null)
            return null;
        
        return nd.asXML();
    }
    
    public MetaInfo getMetaInfo(){
        // name() compares the full qualified name, so only an unprefixed MetaInfo child matches,
        // and when there are several the first one is taken.
        String xpath = "*[name()='MetaInfo']";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        IDom4jNodeObject node = new MetaInfoImpl();
        node.setDomNode(nd);
        return (MetaInfo)node;
    }
    
    public void removeMetaInfo() throws CNMLException{
        String xpath = "*[name()='MetaInfo']";
        // Only the first matching child is detached; when none exists nothing happens.
        Node nd = domNode.selectSingleNode(xpath);
        if (nd != null) {
            nd.detach();
        }
    }
    
    public MetaInfo addMetaInfo(){
        Element elem = (Element)domNode;       

        // Appends a new child on every call without checking for an existing one, so calling twice
        // leaves two MetaInfo elements, and getMetaInfo returns the first.
        Element child = elem.addElement("MetaInfo");        
        IDom4jNodeObject node = new MetaInfoImpl();
        node.setDomNode(child);
        return (MetaInfo)node;
    }

    public DataContent getDataContent(){
        // The same lookup, removal and append rules as the MetaInfo methods apply here to
        // DataContent.
        String xpath = "*[name()='DataContent']";
        Node nd = null;

        nd = domNode.selectSingleNode(xpath);
        if(nd == null)
            return null;
        
        IDom4jNodeObject node = new DataContentImpl();
        node.setDomNode(nd);
        return (DataContent)node;
    }
    
    public void removeDataContent() throws CNMLException{
        String xpath = "*[name()='DataContent']";
        Node nd = domNode.selectSingleNode(xpath);
        if (nd != null) {
            nd.detach();
        }
    }
    
    public DataContent addDataContent(){
        Element elem = (Element)domNode;       

        Element child = elem.addElement("DataContent");        
        IDom4jNodeObject node = new DataContentImpl();
        node.setDomNode(child);
        return (DataContent)node;
    }
}
