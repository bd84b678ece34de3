package cnml.node;

import cnml.apiengine.baseException.CNMLException;

/**
 * An audio content item: its attributes, and its MetaInfo and DataContent children.
 */
public interface AudioCIType extends NodeObject {

	public String getIdAttr();

	public void setIdAttr(String idAttr);

	public String getEidAttr();

	public void setEidAttr(String eidAttr);

	public String getHrefAttr();

	public void setHrefAttr(String hrefAttr);

	public String getIsEssentialAttr();

	public void setIsEssentialAttr(String isEssentialAttr);

	public MetaInfo getMetaInfo();

	public void removeMetaInfo() throws CNMLException;

	public MetaInfo addMetaInfo();

	public DataContent getDataContent();

	public void removeDataContent() throws CNMLException;

	public DataContent addDataContent();
}
