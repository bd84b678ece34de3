package cnml.node;

/**
 * Base of the content item wrappers, such as AudioCITypeImpl: the generic members of every node.
 */
public class ContentItemTypeImpl extends Dom4jNodeObject {
}
