package cnml.node;

/** Wrapper of a Numeration element: the generic members of every node. */
public class NumerationImpl extends Dom4jNodeObject implements Numeration {
}
