package cnml.node;

import cnml.apiengine.baseException.CNMLException;

/**
 * A string content element: its text, CDATA or HTML content, its id and eid attributes, and a
 * check of its type.
 */
public interface Character extends NodeObject {

	public StringMetaType getStringMetaType();

	public String getText();

	public void setText(String text);

	public boolean hasCDATA() throws CNMLException;

	public String getXML();

	public String getXMLText();

	public void setContentCDATA(String content);

	public void setContentHTML(String domXML) throws CNMLException;

	public String getIdAttr();

	public void setIdAttr(String id);

	public String getEidAttr();

	public void setEidAttr(String eid);

	public boolean validateType();
}
