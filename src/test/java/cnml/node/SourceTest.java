/*
 * Checks the Role and RoleSet children of Source, including those added through its
 * RelationNodeType, and checks that a rebound wrapper adds to its current element. It then checks
 * the single-child members of SourceInfo.
 */
package cnml.node;

import static org.junit.Assert.*;

import org.dom4j.Element;
import org.junit.Test;

/**
 * Source with its roles, and SourceInfo with its single children.
 */
public class SourceTest {

	@Test
	public void sourceRoles() throws Exception {
		SourceImpl source = Docs.wrap(new SourceImpl(), "Source", "");
		assertNull(source.getRole());
		Role role = source.createRole();
		assertEquals(((RoleImpl) role).getDomNode(), ((RoleImpl) source.getRole()).getDomNode());
		source.createRoleSet();
		source.addRole();
		// The RelationNodeType writes to the same element. Counted together with the create and
		// add calls, there are two Roles and three RoleSets.
		source.getRelationNodeType().addRoleSet();
		source.addRoleSet();
		assertEquals(2, source.getNodesByXPath("Role").size());
		assertEquals(3, source.getNodesByXPath("RoleSet").size());
		// Each remove takes away one child of its own name.
		source.removeRole();
		source.removeRoleSet();
		assertEquals(1, source.getNodesByXPath("Role").size());
		assertEquals(2, source.getNodesByXPath("RoleSet").size());
	}

	@Test
	public void addRoleAndAddRoleSetFollowTheWrapperToAnotherNode() throws Exception {
		Element root = Docs.root("Root", "<Source/><Source/>");
		Element first = (Element) root.elements().get(0);
		Element second = (Element) root.elements().get(1);
		SourceImpl source = new SourceImpl();
		// The wrapper is rebound between calls, and each add must land on the element bound at
		// that moment. That includes the RoleSet added through getRelationNodeType after rebinding
		// to the first element.
		source.setDomNode(first);
		source.addRole();
		source.setDomNode(second);
		source.addRole();
		source.addRoleSet();
		source.setDomNode(first);
		source.getRelationNodeType().addRoleSet();
		assertEquals("Role RoleSet", names(first));
		assertEquals("Role RoleSet", names(second));
	}

	/**
	 * Joins the child element names with single spaces and no leading space.
	 */
	private static String names(Element element) {
		StringBuffer names = new StringBuffer();
		for (Object child : element.elements())
			names.append(names.length() == 0 ? "" : " ").append(((Element) child).getName());
		return names.toString();
	}

	@Test
	public void sourceInfo() throws Exception {
		SourceInfoImpl info = Docs.wrap(new SourceInfoImpl(), "SourceInfo", "");
		assertNull(info.getOriginalItemIdText());
		info.setOriginalItemIdText("o1");
		// The second set overwrites the text of the same child, so o2 is read.
		info.setOriginalItemIdText("o2");
		assertEquals("o2", info.getOriginalItemIdText());
		// This appends a second OriginalItemId, so the getter still reads the first one, o2, until
		// removeOriginalItemId drops it.
		info.createOriginalItemIdWithText("o3");
		assertEquals("o2", ((OriginalItemIdImpl) info.getOriginalItemId()).getDomNode().getText());
		info.removeOriginalItemId();
		assertEquals("o3", info.getOriginalItemIdText());
		info.createOriginalItemId();

		info.createItemSource();
		// Each create returns the new child's wrapper, so the child can be filled in at once.
		info.createSourceType().addNameWithText("wire");
		info.createSourceItemId().setText("s1");
		info.createSendMode().setIdAttr("m1");
		assertNotNull(info.getItemSource());
		assertEquals("wire", info.getSourceType().getNameText(0));
		assertEquals("s1", info.getSourceItemId().getText());
		assertEquals("m1", info.getSendMode().getIdAttr());
		info.removeItemSource();
		info.removeSourceType();
		info.removeSourceItemId();
		info.removeSendMode();
		assertNull(info.getItemSource());
		assertNull(info.getSourceType());
		assertNull(info.getSourceItemId());
		assertNull(info.getSendMode());
	}
}
