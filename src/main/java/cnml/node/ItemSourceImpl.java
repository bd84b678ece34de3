package cnml.node;

/** Wrapper of a ItemSource element: the generic members of every node. */
public class ItemSourceImpl extends Dom4jNodeObject implements ItemSource {
}
