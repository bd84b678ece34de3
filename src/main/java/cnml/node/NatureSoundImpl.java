package cnml.node;

/** Wrapper of a NatureSound element: the generic members of every node. */
public class NatureSoundImpl extends Dom4jNodeObject implements NatureSound {
}
