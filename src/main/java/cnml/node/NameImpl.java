package cnml.node;

import java.util.List;

/**
 * Wrapper of a Name element, also the PersonNameType of a Person's Name: the attributes dateFrom,
 * dateTo, kind and lang, and the NameTitle, FullName, GivenName, FamilyName and Numeration
 * children with a 0-based index.
 */
public class NameImpl extends Dom4jNodeObject implements Name, PersonNameType {

	public String getDateFromAttr() {
		return getAttr("dateFrom");
	}

	public void setDateFromAttr(String dateFrom) {
		setAttr("dateFrom", dateFrom);
	}

	public String getDateToAttr() {
		return getAttr("dateTo");
	}

	public void setDateToAttr(String dateTo) {
		setAttr("dateTo", dateTo);
	}

	public String getKindAttr() {
		return getAttr("kind");
	}

	public void setKindAttr(String kind) {
		setAttr("kind", kind);
	}

	public String getLangAttr() {
		return getAttr("lang");
	}

	public void setLangAttr(String lang) {
		setAttr("lang", lang);
	}

	public List getNameTitleList() {
		return getChildList("NameTitle");
	}

	public NameTitle getNameTitle(int i) {
		return (NameTitle) getChild("NameTitle", i);
	}

	public void removeNameTitle(int i) {
		removeChild("NameTitle", i);
	}

	public NameTitle addNameTitle() {
		return (NameTitle) addChild("NameTitle", null, null);
	}

	public NameTitle addNameTitleOfNameComponentType() {
		return (NameTitle) addChild("NameTitle", "NameComponentType", null);
	}

	public NameTitle addNameTitleOfLocalStringMetaType() {
		return (NameTitle) addChild("NameTitle", "LocalStringMetaType", null);
	}

	public List getFullNameList() {
		return getChildList("FullName");
	}

	public FullName getFullName(int i) {
		return (FullName) getChild("FullName", i);
	}

	public void removeFullName(int i) {
		removeChild("FullName", i);
	}

	public FullName addFullName() {
		return (FullName) addChild("FullName", null, null);
	}

	public FullName addFullNameOfNameComponentType() {
		return (FullName) addChild("FullName", "NameComponentType", null);
	}

	public FullName addFullNameOfLocalStringMetaType() {
		return (FullName) addChild("FullName", "LocalStringMetaType", null);
	}

	public List getGivenNameList() {
		return getChildList("GivenName");
	}

	public GivenName getGivenName(int i) {
		return (GivenName) getChild("GivenName", i);
	}

	public void removeGivenName(int i) {
		removeChild("GivenName", i);
	}

	public GivenName addGivenName() {
		return (GivenName) addChild("GivenName", null, null);
	}

	public GivenName addGivenNameOfNameComponentType() {
		return (GivenName) addChild("GivenName", "NameComponentType", null);
	}

	public GivenName addGivenNameOfLocalStringMetaType() {
		return (GivenName) addChild("GivenName", "LocalStringMetaType", null);
	}

	public List getFamilyNameList() {
		return getChildList("FamilyName");
	}

	public FamilyName getFamilyName(int i) {
		return (FamilyName) getChild("FamilyName", i);
	}

	public void removeFamilyName(int i) {
		removeChild("FamilyName", i);
	}

	public FamilyName addFamilyName() {
		return (FamilyName) addChild("FamilyName", null, null);
	}

	public FamilyName addFamilyNameOfNameComponentType() {
		return (FamilyName) addChild("FamilyName", "NameComponentType", null);
	}

	public FamilyName addFamilyNameOfLocalStringMetaType() {
		return (FamilyName) addChild("FamilyName", "LocalStringMetaType", null);
	}

	public List getNumerationList() {
		return getChildList("Numeration");
	}

	public Numeration getNumeration(int i) {
		return (Numeration) getChild("Numeration", i);
	}

	public void removeNumeration(int i) {
		removeChild("Numeration", i);
	}

	public Numeration addNumeration() {
		return (Numeration) addChild("Numeration", null, null);
	}
}
