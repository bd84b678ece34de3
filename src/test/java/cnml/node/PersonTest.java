/*
 * Checks the Name child of Person, with its text accessors and its create and typed add variants.
 * Then it checks the attribute accessors of a person name and its five repeated child groups.
 */
package cnml.node;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A Person and its Name, a person name.
 */
public class PersonTest {

	@Test
	public void personName() throws Exception {
		PersonImpl person = Docs.wrap(new PersonImpl(), "Person", "");
		assertNull(person.getName());
		assertNull(person.getNameText());
		person.setNameText("Li");
		assertEquals("Li", person.getNameText());
		// A second setNameText overwrites the text of the one Name instead of adding another.
		person.setNameText("Wang");
		assertEquals("Wang", person.getName().getDomNode().getText());
		// createName and createNameWithText append, unlike setNameText. The Names are now Wang,
		// empty, Zhang, and then the two typed adds.
		person.createName();
		person.createNameWithText("Zhang");
		person.addNameOfNameComponentType();
		person.addNameOfLocalStringMetaType();
		// XPath positions are 1-based. Name[3] is Zhang, and Name[5] is the last one added.
		assertEquals("Zhang", person.getValueByXPath("Name[3]"));
		assertEquals("LocalStringMetaType", person.getValueByXPath("Name[5]/@*[name()='xsi:type']"));
		// removeName drops Wang, so getNameText reads the empty Name, and four Names remain.
		person.removeName();
		assertEquals("", person.getNameText());
		assertEquals(4, person.getNodesByXPath("Name").size());
	}

	@Test
	public void personNameType() throws Exception {
		PersonImpl person = Docs.wrap(new PersonImpl(), "Person",
				"<Name dateFrom='2001' kind='formal'><GivenName>Ming</GivenName><FamilyName>Li</FamilyName></Name>");
		PersonNameType name = person.getName();
		name.setDateToAttr("2009");
		name.setLangAttr("zh");
		// Clearing kind removes the attribute, so it prints as null.
		name.setKindAttr(null);
		assertEquals("2001 2009 null zh",
				name.getDateFromAttr() + " " + name.getDateToAttr() + " " + name.getKindAttr() + " " + name.getLangAttr());

		name.addNameTitle();
		name.addNameTitleOfNameComponentType();
		name.addNameTitleOfLocalStringMetaType();
		assertEquals(3, name.getNameTitleList().size());
		// Removing the plain NameTitle leaves the NameComponentType one first. Only two remain, so
		// index 2 gives null.
		name.removeNameTitle(0);
		assertEquals("NameComponentType", ((NameTitleImpl) name.getNameTitle(0)).getValueByXPath("@*[name()='xsi:type']"));
		assertNull(name.getNameTitle(2));

		name.addFullNameOfLocalStringMetaType();
		name.addFullName();
		name.addFullNameOfNameComponentType();
		// The order is LocalStringMetaType, plain, NameComponentType. Index 1 is the plain one, so
		// two remain.
		name.removeFullName(1);
		assertEquals(2, name.getFullNameList().size());
		assertNotNull(name.getFullName(1));

		name.addGivenNameOfNameComponentType();
		name.addGivenNameOfLocalStringMetaType();
		name.addGivenName();
		// The parsed Ming comes first, so the NameComponentType add is second. Removing index 0
		// drops Ming and puts it first, leaving three.
		name.removeGivenName(0);
		assertEquals("NameComponentType", ((GivenNameImpl) name.getGivenName(0)).getValueByXPath("@*[name()='xsi:type']"));
		assertEquals(3, name.getGivenNameList().size());

		name.addFamilyNameOfNameComponentType();
		name.addFamilyNameOfLocalStringMetaType();
		name.addFamilyName();
		// As with GivenName, removing the parsed Li leaves the NameComponentType child first.
		name.removeFamilyName(0);
		assertEquals("NameComponentType", ((FamilyNameImpl) name.getFamilyName(0)).getValueByXPath("@*[name()='xsi:type']"));
		assertEquals(3, name.getFamilyNameList().size());

		name.addNumeration();
		name.addNumeration();
		name.removeNumeration(1);
		assertEquals(1, name.getNumerationList().size());
		assertTrue(name.getNumeration(0) instanceof NumerationImpl);
		// Numeration is appended after every other child, so it closes the Name element.
		assertTrue(name.asXML().contains("<Numeration/></Name>"));
	}
}
