/*
 * Wraps one dom4j node and offers XPath reads and writes against it, plus get, add and remove
 * operations on its SingleRecipient and GroupRecipient child elements. Every method works from the
 * single domNode set through setDomNode. The generic lookups turn matched nodes into wrapper
 * objects chosen by reflection on the element name. The recipient methods build position
 * predicates from zero-based indexes. All changes act directly on the shared dom4j tree, so other
 * wrappers over the same nodes see them at once.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;
import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SentToImpl implements SentTo, IDom4jNodeObject
{
    /**
     * the org.dom4j.Node object
     */
    private Node domNode;

    
    /**
     * Returns the org.dom4j.Node associated to this node
     * @return org.dom4j.Node
     */
    public Node getDomNode()
    {
        return domNode;
    }

    /**
     * Sets the org.dom4j.Node associated to this node
     * @param domNode org.dom4j.Node
     */
    public void setDomNode(Node domNode)
    {
        this.domNode = domNode;
    }

    
    /**
     * Get Node that matched by XPath
     * @param nodeXPath XPath to the node
     * @return Dom4jNodeObject
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        // The argument is placed into a placeholder template; for a null argument, String.valueOf
        // supplies the four letters null instead of failing here.
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(
            nodeXPath));

        // Uses the step variant of the path builder, while the value methods use buildLocalPath;
        // the built path is evaluated relative to domNode.
        String path = XPathBuilder.buildStepLocalPath(xpath);

        Node aNode = domNode.selectSingleNode( path );

        if(aNode==null)
            return null;
        
        String nodeName = null;
        
        nodeName=aNode.getName();
        if(nodeName==null)
            return null;

        IDom4jNodeObject object = null;
        try
        {
            // Picks the wrapper class from the matched node's name, so a node named
            // SingleRecipient becomes a new cnml.node.SingleRecipientImpl bound to that node. A
            // name with no matching class, a class that can't be created with a no-arg
            // constructor, or one that isn't an IDom4jNodeObject all end in the catch and give
            // null.
            Class clazz = Class.forName(new StringBuffer( "cnml.node." ).
                append( nodeName ).append( "Impl" ).toString());

            object = (IDom4jNodeObject) clazz.newInstance();
            object.setDomNode(aNode);

            return object;
        }
        catch(Exception e)
        {
            return null;
        }
    }



    /**
     * Get Nodes that matched by XPath
     * @param nodeXPath XPath to the nodes
     * @return Dom4jNodeObject list
     */
    public List getNodesByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(
            nodeXPath));

        String path = XPathBuilder.buildStepLocalPath(xpath);

        List aNodeList = domNode.selectNodes( path );

        if(aNodeList==null)
            return null;

        List resultList = new ArrayList();
        // Each match is wrapped the same way as in getNodeByXPath, but one unnamed node or failed
        // class lookup discards the whole list and returns null instead of a partial result.
        for(int i=0; i<aNodeList.size(); i++)
        {
            Node oneNode = (Node)aNodeList.get(i);
            IDom4jNodeObject object = null;

            try
            {
                String nodeName = null;
                nodeName=oneNode.getName();

                if(nodeName!=null)
                {
                    Class clazz = Class.forName(new StringBuffer(
                        "cnml.node.").append(nodeName).append("Impl").toString());

                    object=(IDom4jNodeObject)clazz.newInstance();
                    object.setDomNode(oneNode);

                    resultList.add(object);
                }
                else
                {
                    return null;
                }
            }

            catch(Exception e)
            {
                return null;
            }
        }

        return resultList;
    }

    /**
     * Get the value of the node specified with XPath
     * @param nodeXPath XPath to the node
     * @return a String object that contains the value of the node.
     * If the node does not exist, "null" will be returned.
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(
            nodeXPath));

        String path = XPathBuilder.buildLocalPath(xpath);

        Node aNode = null;

        aNode = domNode.selectSingleNode(path);
        if(aNode==null)
           return null;

        // For an element, dom4j's getText returns only its own text content, not the text of
        // nested child elements.
        return aNode.getText();
    }

    /**
     * Get the values of the nodes specified with XPath
     * @param nodeXPath XPath to the nodes
     * @return a String List object that contains the values of the nodes.
     * If no node matches, an empty list will be returned.
     */
    public List getValuesByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(
            nodeXPath));

        String path = XPathBuilder.buildLocalPath(xpath);

        List aNodeList = domNode.selectNodes(path);
        if(aNodeList==null)
            return null;

        List resultList = new ArrayList();
        for(int i=0; i<aNodeList.size(); i++)
        {
            Node oneNode = (Node)aNodeList.get(i);

            try{
                resultList.add(oneNode.getText());

            }catch(Exception e){
                return null;
            }
        }

        return resultList;
    }

    /**
     * Get XPath of this node in a context (top)
     * @return XPath String object of this node.
     */
    public String getXPath()
    {
        // Returns dom4j's unique path from the document root, not a path relative to any context
        // node.
        return domNode.getUniquePath();
    }

    
    /**
     * Set the value of a node specified with XPath
     * @param nodeXPath XPath to the node.
     * @param text the new value
     * @throws CNMLException if the node does not exist
     */
    public void setValueByXPath(String nodeXPath, String text)
        throws CNMLException
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(
            nodeXPath));

        String path = XPathBuilder.buildLocalPath(xpath);

        Node aNode = domNode.selectSingleNode( path );
        if(aNode==null)
        {
            throw new NodeNotFoundException();
        }

        String nodeName = null;

        nodeName=aNode.getName();
        if(nodeName==null)
        {
            throw new NodeNotFoundException();
        }
        // The name is trimmed before the comparison below, which is case-sensitive, so only these
        // four exact names take the CDATA branch.
        nodeName=nodeName.trim();

        // these nodes keep their text as CDATA
        if(nodeName.equals("Abstract") ||
           nodeName.equals("Comment") ||
           nodeName.equals("DataContent") ||
           nodeName.equals("LogContent"))
        {
            // setContent replaces every existing child of the element with this one CDATA node, so
            // nested elements are dropped as well; the cast requires the matched node to be an
            // Element.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text);
            contents.add(contentNode);
            ((Element)aNode).setContent(contents);
        }
        else
        {
            // Other nodes get plain text, which dom4j escapes on output instead of wrapping it in
            // CDATA.
            aNode.setText(text);
        }
        
    }

    
    /**
     * Get XML result of this node.
     */
    public String asXML()
    {
        String xpath = ".";
        String path = XPathBuilder.buildLocalPath(xpath);
        Node aNode = null;
        // Selects the context node itself through the local path builder, then serializes it
        // together with its children as an XML string.
        aNode = domNode.selectSingleNode(path);
        if(aNode==null)
           return null;
        return aNode.asXML();
    }


    
    /**
     * Removes only the first SingleRecipient child, if there is one. name() compares the full
     * qualified name, so a prefixed element such as x:SingleRecipient is not matched.
     */
    public void removeSingleRecipient()
    {
        String xpath = "*[name()='SingleRecipient']";

        Node node = domNode.selectSingleNode(xpath);
        if (node != null)
        {
            node.detach();
        }
    }

    

    public SingleRecipient getSingleRecipient(int index)
    {
        // XPath positions start at 1
        String xpath = "*[name()='SingleRecipient'][${index}+1]";
        // The position is computed inside XPath. Index 0 gives [0+1], the first SingleRecipient
        // child, and index 2 gives the third. Index -1 gives [-1+1], position 0, which matches
        // nothing and returns null, as does any index at or past the child count.
        xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

        Node aNode = null;
        aNode = domNode.selectSingleNode(xpath);
        if (aNode == null)
        {
            return null;
        }
        // The wrapper class is fixed here, so no reflection lookup can fail as it can in
        // getNodeByXPath.
        IDom4jNodeObject object = new SingleRecipientImpl();
        object.setDomNode(aNode);

        return (SingleRecipient) object;
    }

    public List getSingleRecipientList()
    {
        String xpath = "*[name()='SingleRecipient']";
        List nodeList = domNode.selectNodes(xpath);

        List resultList = new ArrayList();
        // A new wrapper is created for each child on every call, so two calls return distinct
        // objects over the same nodes.
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeobject = new SingleRecipientImpl();
            nodeobject.setDomNode(oneNode);
            resultList.add(nodeobject);
        }
        return resultList;
    }

    public SingleRecipient addSingleRecipient()
    {
        // The new element is appended after all existing children, so if two SingleRecipient
        // children already exist, the new one is getSingleRecipient(2).
        Element parent = (Element) domNode;
        Element child = parent.addElement("SingleRecipient");
        IDom4jNodeObject nodeobject = new SingleRecipientImpl();
        nodeobject.setDomNode(child);
        return (SingleRecipient) nodeobject;
    }


    public void removeSingleRecipient(int index)
    {
        String xpath = "*[name()='SingleRecipient'][${index}+1]";
        xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

        // Uses the same zero-based index as getSingleRecipient; an index that matches nothing is
        // ignored without error.
        Node node = domNode.selectSingleNode(xpath);
        if (node != null)
        {
            node.detach();
        }
    }

    public void removeAllSingleRecipient()
    {
        String xpath = "*[name()='SingleRecipient']";
        List nodes = domNode.selectNodes(xpath);

        // All matches are collected before the first detach, so removing nodes doesn't shift which
        // nodes the loop visits.
        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * The GroupRecipient methods mirror the SingleRecipient ones: zero-based indexes, removal of
     * only the first child when no index is given, and a silent no-op when nothing matches.
     */
    public void removeGroupRecipient()
    {
        String xpath = "*[name()='GroupRecipient']";

        Node node = domNode.selectSingleNode(xpath);
        if (node != null)
        {
            node.detach();
        }
    }

    

    public GroupRecipient getGroupRecipient(int index)
    {
        String xpath = "*[name()='GroupRecipient'][${index}+1]";
        xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

        Node aNode = null;
        aNode = domNode.selectSingleNode(xpath);
        if (aNode == null)
        {
            return null;
        }
        IDom4jNodeObject object = new GroupRecipientImpl();
        object.setDomNode(aNode);

        return (GroupRecipient) object;
    }

    public List getGroupRecipientList()
    {
        String xpath = "*[name()='GroupRecipient']";
        List nodeList = domNode.selectNodes(xpath);

        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeobject = new GroupRecipientImpl();
            nodeobject.setDomNode(oneNode);
            resultList.add(nodeobject);
        }
        return resultList;
    }

    public GroupRecipient addGroupRecipient()
    {
        Element parent = (Element) domNode;
        // Positions are counted separately for each child name, so appending a GroupRecipient
        // never changes the index of any SingleRecipient.
        Element child = parent.addElement("GroupRecipient");
        IDom4jNodeObject nodeobject = new GroupRecipientImpl();
        nodeobject.setDomNode(child);
        return (GroupRecipient) nodeobject;
    }


    public void removeGroupRecipient(int index)
    {
        String xpath = "*[name()='GroupRecipient'][${index}+1]";
        xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

        Node node = domNode.selectSingleNode(xpath);
        if (node != null)
        {
            node.detach();
        }
    }

    public void removeAllGroupRecipient()
    {
        String xpath = "*[name()='GroupRecipient']";
        List nodes = domNode.selectNodes(xpath);

        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }
}
