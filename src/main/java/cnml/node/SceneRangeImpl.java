package cnml.node;

/** Wrapper of a SceneRange element: the generic members of every node. */
public class SceneRangeImpl extends Dom4jNodeObject implements SceneRange {
}
