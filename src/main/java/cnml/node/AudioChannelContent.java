/*
 * Declares the operations on an audio channel content node, with the same generic XPath,
 * serialisation, Name and Description members as AudioChannel plus audioChannelId and lang
 * attributes, but with no type constants and no getType. Its attributes are exchanged as plain
 * strings through paired getters and setters.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface AudioChannelContent{
    
    public Object getNodeByXPath(String nodeXPath);    
    public List getNodesByXPath(String nodeXPath);    
    public String getValueByXPath(String nodeXPath); 
    /**
    *  Returns a list of values.
    */
    public List getValuesByXPath(String nodeXPath);  
    public String getXPath(); 
    /**
     * This is the only method here declared to throw CNMLException, so path-based writes must
     * handle it.
     */
    public void setValueByXPath(String xpath,String objValue) throws CNMLException;  

    public String asXML();
    public String getSchemeAttr();
    public void setSchemeAttr(String schemeAttr);
    public String getTopicRefAttr();
    public void setTopicRefAttr(String topicRefAttr);
    public String getIdAttr();
    public void setIdAttr(String idAttr);
    public String getEidAttr();
    public void setEidAttr(String eidAttr);
    /**
     * The channel id is a plain string attribute; nothing in this interface links it to an
     * AudioChannel object, so matching it to an existing channel id is left to callers.
     */
    public String getAudioChannelIdAttr();
    public void setAudioChannelIdAttr(String audioChannelIdAttr);
    /**
     * The language is likewise handled as a raw string with no validation declared.
     */
    public String getLangAttr();
    public void setLangAttr(String langAttr);
        
    public void removeName();
    public Name getName(int index);
    public String getNameText(int index);
    public List getNameTextList();
    public List getNameList();    
    public Name addName();
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();
    public Name addNameWithText(String strText);
    public void removeName(int index);    
    public void removeAllName();

    public void removeDescription();
    public Description getDescription(int index);
    public String getDescriptionText(int index);
    public List getDescriptionTextList();
    public List getDescriptionList();
    public Description addDescription();
    public Description addDescriptionOfNameComponentType();
    public Description addDescriptionOfLocalStringMetaType();
    public Description addDescriptionWithText(String strText);
    public void removeDescription(int index);    
    public void removeAllDescription();
	
}
