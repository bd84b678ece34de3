/*
 * Declares the operations on a person-name node: reading and writing its dateFrom, dateTo, kind
 * and lang attributes, XPath lookups and XML output. It also manages four repeated child groups
 * (name titles, full names, given names and family names) plus numerations. Each group follows the
 * same pattern of a list getter, an indexed getter and remover, and an add method. The four name
 * groups also have typed add variants for NameComponentType and LocalStringMetaType.
 */
package cnml.node;

import cnml.apiengine.baseInterface.IDom4jNodeObject;

import java.util.List;

public interface PersonNameType extends IDom4jNodeObject {

	String getDateFromAttr();

	void setDateFromAttr(String dateFrom);

	String getDateToAttr();

	void setDateToAttr(String dateTo);

	String getKindAttr();

	void setKindAttr(String kind);

	String getLangAttr();

	void setLangAttr(String lang);

	Object getNodeByXPath(String nodeXPath);

	List getNodesByXPath(String nodeXPath);

	String getValueByXPath(String nodeXPath);

	String asXML();

	List getNameTitleList();

	NameTitle getNameTitle(int i);

	void removeNameTitle(int i);

	NameTitle addNameTitle();

	NameTitle addNameTitleOfNameComponentType();

	NameTitle addNameTitleOfLocalStringMetaType();

	List getFullNameList();

	FullName getFullName(int i);

	void removeFullName(int i);

	FullName addFullName();

	FullName addFullNameOfNameComponentType();

	FullName addFullNameOfLocalStringMetaType();

	List getGivenNameList();

	GivenName getGivenName(int i);

	void removeGivenName(int i);

	GivenName addGivenName();

	GivenName addGivenNameOfNameComponentType();

	GivenName addGivenNameOfLocalStringMetaType();

	List getFamilyNameList();

	FamilyName getFamilyName(int i);

	void removeFamilyName(int i);

	FamilyName addFamilyName();

	FamilyName addFamilyNameOfNameComponentType();

	FamilyName addFamilyNameOfLocalStringMetaType();

	List getNumerationList();

	Numeration getNumeration(int i);

	void removeNumeration(int i);

	/**
	 * Numeration has a single add method with no typed variants.
	 */
	Numeration addNumeration();

}
