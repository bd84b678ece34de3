package cnml.apiengine.baseInterface;

/**
 * A typed wrapper over one dom4j node. Wrappers are made by reflection, so every implementation
 * also needs a public no-argument constructor.
 */
public interface IDom4jNodeObject {

	public org.dom4j.Node getDomNode();

	public void setDomNode(org.dom4j.Node node);
}
