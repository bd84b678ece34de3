package cnml.node;

import java.util.List;

/**
 * Gives access to a CameraMotion element: generic XPath accessors, its scheme and topicRef
 * attributes, and any number of Name and Description children addressed by index.
 */
public interface CameraMotion
{

    /**
     * Codes for the xsi:type that getType reports.
     */
    public static final int TOPICUSETYPE=0;

    public static final int BASETOPICTYPE=1;

    /**
     * These XPath accessors have the same signatures as those in CameraAnglesImpl.
     */
    public Object getNodeByXPath(String nodeXPath);

    public List getNodesByXPath(String nodeXPath);

    public String getValueByXPath(String nodeXPath);

    public List getValuesByXPath(String nodeXPath);

    public String getXPath();

    /**
     * Declared to throw; CameraAnglesImpl throws NodeNotFoundException here when nothing matches.
     */
    public void setValueByXPath(String nodeXPath, String text) throws cnml.apiengine.baseException.CNMLException;

    public String asXML();
    /**
     * @return 返回 SchemeAttr
     */
    public String getSchemeAttr();
    /**
     * @param schemeAttr 要设置的 SchemeAttr
     */
    public void setSchemeAttr(String schemeAttr);
    /**
     * @return 返回 TopicRefAttr
     */
    public String getTopicRefAttr();
    /**
     * @param topicRefAttr 要设置的 TopicRefAttr
     */
    public void setTopicRefAttr(String topicRefAttr);
    /**
     * remove 0..* Name
     * */
    public void removeName();
    /**
     * @param index
     * @return 返回 Name
     * */
    public Name getName(int index);
    /**
     * @param index
     * @return 返回 Name 的 text
     * */
    public String getNameText(int index);
    /**
     * @return 返回 Name 的 text List
     * */
    public List getNameTextList();
    /**
     * @return 返回 Name List
     * */
    public List getNameList();
    /**
     * 增加 Name
     * */
    public Name addName();
    /**
     * Variants of addName. The suffix names the type of the new Name, and addNameWithText also
     * fills in its text.
     */
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();
    public Name addNameWithText(String text);
    /**
     * remove 0..* Name
     * */
    public void removeName(int index);
    /**
     * remove 0..* Name
     * */
    public void removeAllName();
    /**
     * remove 0..* Description
     * */
    public void removeDescription();
    /**
     * @param index
     * @return 返回 Description
     * */
    public Description getDescription(int index);
    /**
     * @param index
     * @return 返回 Description 的 text
     * */
    public String getDescriptionText(int index);
    /**
     * @return 返回 Description 的 text List
     * */
    public List getDescriptionTextList();
    /**
     * @return 返回 Description List
     * */
    public List getDescriptionList();
    /**
     * 增加 Description
     * */
    public Description addDescription();
    /**
     * The same variants, for Description.
     */
    public Description addDescriptionOfNameComponentType();
    public Description addDescriptionOfLocalStringMetaType();
    public Description addDescriptionWithText(String text);
    /**
     * remove 0..* Description
     * */
    public void removeDescription(int index);
    /**
     * remove 0..* Description
     * */
    public void removeAllDescription();
    /**
     * 判断 xsi:type
     * */
    public int getType();
}
