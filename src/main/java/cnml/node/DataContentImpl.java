package cnml.node;

/** Wrapper of a DataContent element: the generic members of every node. */
public class DataContentImpl extends Dom4jNodeObject implements DataContent {
}
