package cnml.node;

/** Wrapper of a MetaInfo element: the generic members of every node. */
public class MetaInfoImpl extends Dom4jNodeObject implements MetaInfo {
}
