/*
 * Wraps one dom4j node and manages its CameraAngle child elements as CameraAngleImpl wrappers,
 * alongside generic XPath read, write and lookup helpers. setDomNode must be called first, because
 * every method other than the two accessors calls through the stored node. XPath helpers resolve
 * the caller's path, after XPathBuilder rewrites it, against that node. Node lookups turn each
 * match's element name into a cnml.node.<name>Impl class by reflection. CameraAngle methods add,
 * fetch and detach children matched by qualified name, using zero-based indexes.
 */
package cnml.node;

import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CameraAnglesImpl implements cnml.node.CameraAngles, IDom4jNodeObject
{
    /**
     * Null until setDomNode runs; while it is unset, every XPath and CameraAngle method throws
     * NullPointerException.
     */
    private org.dom4j.Node domNode;

    public org.dom4j.Node getDomNode()
    {
        return domNode;
    }

    public void setDomNode(org.dom4j.Node node)
    {
        domNode = node;
    }

    public Object getNodeByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        // String.valueOf turns a null argument into the text "null" before substitution, so a null
        // path does not fail at this step.
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        String path = XPathBuilder.buildStepLocalPath(xpath);
        org.dom4j.Node aNode = domNode.selectSingleNode(path);

        if (aNode == null)
            return null;

        String nodeName = null;
        nodeName = aNode.getName();

        if (nodeName == null)
            return null;

        IDom4jNodeObject object = null;
        try
        {
            // A node named Name resolves to cnml.node.NameImpl. A missing class, a failed
            // instantiation or a class that is not an IDom4jNodeObject (a ClassCastException) all
            // end in the catch and yield null rather than an exception.
            Class clazz = Class.forName(new StringBuffer("cnml.node.").append(nodeName).append("Impl").toString());
            object = (IDom4jNodeObject) clazz.newInstance();
            object.setDomNode(aNode);
            return object;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public List getNodesByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        String path = XPathBuilder.buildStepLocalPath(xpath);
        List aNodeList = domNode.selectNodes(path);

        if (aNodeList == null)
            return null;

        // The result is all or nothing: one nameless match (such as a text node) or one unmapped
        // element name makes the whole call return null instead of a partial list.
        List resultList = new ArrayList();
        for (int i=0;i<aNodeList.size();i++)
        {
            org.dom4j.Node oneNode = (org.dom4j.Node) aNodeList.get(i);
            IDom4jNodeObject object = null;
            try
            {

                String nodeName = null;
                nodeName = oneNode.getName();

                if (nodeName == null)
                    return null;

                Class clazz = Class.forName(new StringBuffer("cnml.node.").append(nodeName).append("Impl").toString());
                object = (IDom4jNodeObject) clazz.newInstance();
                object.setDomNode(oneNode);
                resultList.add(object);
            }
            catch (Exception e)
            {
                return null;
            }
        }
    return resultList;
    }

    /**
     * Returns the text of the first match only. A missing node gives null, while an existing
     * element with no text gives an empty string.
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xpath);
        org.dom4j.Node aNode = null;
        aNode = domNode.selectSingleNode(localPath);
        if (aNode == null)
            return null;

        return aNode.getText();
    }

    public List getValuesByXPath(String nodeXPath)
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        String path = XPathBuilder.buildLocalPath(xpath);
        List aNodeList = domNode.selectNodes(path);

        if (aNodeList == null)
            return null;

        List resultList = new ArrayList();

        // Values stay in document order and line up one to one with the nodes the path selects.
        for (int i=0;i<aNodeList.size();i++)
        {
            org.dom4j.Node oneNode = (org.dom4j.Node) aNodeList.get(i);
            try
            {
                resultList.add(oneNode.getText());
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return resultList;
    }

    public String getXPath()
    {
        // dom4j's unique path is absolute and adds positional predicates where siblings share a
        // name, so it can point back at this exact node.
        return domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String text) throws cnml.apiengine.baseException.CNMLException
    {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xpath);
        org.dom4j.Node aNode = domNode.selectSingleNode(localPath);

        if (aNode == null)
            throw new NodeNotFoundException();

        String nodeName = null;
        nodeName = aNode.getName();

        if (nodeName == null)
            throw new NodeNotFoundException();
        // Names are trimmed before the comparison below, so only an exact match on one of the four
        // names takes the CDATA branch.
        nodeName = nodeName.trim();

        // For these four names, all existing content is replaced by a single CDATA section, so
        // markup characters stay literal: the text "a<b" becomes <![CDATA[a<b]]>. Every other node
        // gets plain setText instead.
        if (nodeName.equals("Abstract") || nodeName.equals("Comment") || nodeName.equals("DataContent") || nodeName.equals("LogContent"))
        {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text);
            contents.add(contentNode);
            ((Element) aNode).setContent(contents);
            return;
        }
        aNode.setText(text);
    }

    public String asXML()
    {
        // Serializes whatever node the self path "." resolves to; a null result is passed through
        // when that path matches nothing.
        String xpath = ".";
        String localPath = XPathBuilder.buildLocalPath(xpath);

        org.dom4j.Node aNode = null;
        aNode = domNode.selectSingleNode(localPath);

        if (aNode == null)
            return null;
        return aNode.asXML();
    }

    public void removeCameraAngle()
    {
        // Only the first CameraAngle child in document order is detached, and nothing happens when
        // there is none. name() compares the qualified name, so a prefixed element such as
        // p:CameraAngle does not match.
        String xpath = "*[name()='CameraAngle']";
        org.dom4j.Node node = domNode.selectSingleNode(xpath);
        if ( node != null)
            node.detach();
    }

    public CameraAngle getCameraAngle(int index)
    {
        // Converts the zero-based index to XPath's one-based position: index 2 gives [2+1], the
        // third CameraAngle child. A negative or too-large index selects nothing and returns null.
        String xpath = "*[name()='CameraAngle'][${index}+1]";
        xpath = StringUtil.replace(xpath,"${index}",String.valueOf(index));

        org.dom4j.Node aNode = null;
        aNode = domNode.selectSingleNode(xpath);
        if (aNode == null)
            return null;
        IDom4jNodeObject nodeObject = new CameraAngleImpl();
        nodeObject.setDomNode(aNode);
        return (CameraAngle) nodeObject;
    }

    public List getCameraAngleList()
    {
        String xpath = "*[name()='CameraAngle']";
        List nodeList = domNode.selectNodes(xpath);

        // The result is empty, not null, when there are no CameraAngle children.
        List resultList = new ArrayList();
        for (int i=0;i<nodeList.size();i++)
        {
            org.dom4j.Node oneNode = (org.dom4j.Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new CameraAngleImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }

        return resultList;
    }

    public CameraAngle addCameraAngle()
    {
        // The cast requires the wrapped node to be an Element. The new child is appended after the
        // existing children, so it takes the highest index.
        Element parent = (Element) domNode;
        Element child = parent.addElement("CameraAngle");
        IDom4jNodeObject nodeObject = new CameraAngleImpl();
        nodeObject.setDomNode(child);
        return (CameraAngle) nodeObject;
    }

    public CameraAngle addCameraAngleOfTopicUseMetaType()
    {
        Element parent = (Element) domNode;
        Element child = parent.addElement("CameraAngle");
        // The attribute is added under the literal qualified name xsi:type with the value
        // TopicUseMetaType.
        child.addAttribute("xsi:type","TopicUseMetaType");
        IDom4jNodeObject nodeObject = new CameraAngleImpl();
        nodeObject.setDomNode(child);
        return (CameraAngle) nodeObject;
    }

    public void removeCameraAngle(int index)
    {
        // Uses the same zero-based to one-based mapping as getCameraAngle, so an out-of-range
        // index leaves the element unchanged.
        String xpath = "*[name()='CameraAngle'][${index}+1]";
        xpath = StringUtil.replace(xpath,"${index}",String.valueOf(index));
        org.dom4j.Node node = domNode.selectSingleNode(xpath);
        if ( node != null)
            node.detach();
    }

    public void removeAllCameraAngle()
    {
        String xpath = "*[name()='CameraAngle']";
        // Matches are collected before any are detached, so removing nodes cannot shift positions
        // inside the loop.
        List nodes = domNode.selectNodes(xpath);
        for (int i=0;i<nodes.size();i++)
        {
            org.dom4j.Node node = (org.dom4j.Node) nodes.get(i);
            node.detach();
        }
    }
}
