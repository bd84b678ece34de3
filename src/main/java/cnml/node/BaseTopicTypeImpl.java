package cnml.node;

import java.util.List;

/**
 * Shared wrapper of the topic elements (BaseTopicType and the types derived from it): the
 * attributes scheme, topicRef, id and eid, the Name and Description groups with a 0-based index,
 * and getType from the element's xsi:type.
 */
public class BaseTopicTypeImpl extends Dom4jNodeObject {

	public String getSchemeAttr() {
		return getAttr("scheme");
	}

	public void setSchemeAttr(String schemeAttr) {
		setAttr("scheme", schemeAttr);
	}

	public String getTopicRefAttr() {
		return getAttr("topicRef");
	}

	public void setTopicRefAttr(String topicRefAttr) {
		setAttr("topicRef", topicRefAttr);
	}

	public String getIdAttr() {
		return getAttr("id");
	}

	public void setIdAttr(String idAttr) {
		setAttr("id", idAttr);
	}

	public String getEidAttr() {
		return getAttr("eid");
	}

	public void setEidAttr(String eidAttr) {
		setAttr("eid", eidAttr);
	}

	public void removeName() {
		removeChild("Name", 0);
	}

	public Name getName(int index) {
		return (Name) getChild("Name", index);
	}

	public String getNameText(int index) {
		return getChildText("Name", index);
	}

	public List getNameTextList() {
		return getChildTextList("Name");
	}

	public List getNameList() {
		return getChildList("Name");
	}

	public Name addName() {
		return (Name) addChild("Name", null, null);
	}

	public Name addNameOfNameComponentType() {
		return (Name) addChild("Name", "NameComponentType", null);
	}

	public Name addNameOfLocalStringMetaType() {
		return (Name) addChild("Name", "LocalStringMetaType", null);
	}

	public Name addNameWithText(String text) {
		return (Name) addChild("Name", null, text);
	}

	public void removeName(int index) {
		removeChild("Name", index);
	}

	public void removeAllName() {
		removeAllChild("Name");
	}

	public void removeDescription() {
		removeChild("Description", 0);
	}

	public Description getDescription(int index) {
		return (Description) getChild("Description", index);
	}

	public String getDescriptionText(int index) {
		return getChildText("Description", index);
	}

	public List getDescriptionTextList() {
		return getChildTextList("Description");
	}

	public List getDescriptionList() {
		return getChildList("Description");
	}

	public Description addDescription() {
		return (Description) addChild("Description", null, null);
	}

	public Description addDescriptionOfNameComponentType() {
		return (Description) addChild("Description", "NameComponentType", null);
	}

	public Description addDescriptionOfLocalStringMetaType() {
		return (Description) addChild("Description", "LocalStringMetaType", null);
	}

	public Description addDescriptionWithText(String text) {
		return (Description) addChild("Description", null, text);
	}

	public void removeDescription(int index) {
		removeChild("Description", index);
	}

	public void removeAllDescription() {
		removeAllChild("Description");
	}

	/**
	 * TOPICUSEMETATYPE for TopicUseMetaType, TOPICUSETYPE for TopicUseType, BASETOPICTYPE for any
	 * other xsi:type or none, with the codes that the topic interfaces such as SourceType share.
	 * The part of the value after a prefix is compared.
	 */
	public int getType() {
		String type = getAttr("*[name()='xsi:type']");
		type = type == null ? "" : type.substring(type.indexOf(':') + 1);
		if (type.equals("TopicUseMetaType"))
			return SourceType.TOPICUSEMETATYPE;
		if (type.equals("TopicUseType"))
			return SourceType.TOPICUSETYPE;
		return SourceType.BASETOPICTYPE;
	}
}
