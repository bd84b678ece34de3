package cnml.node;

/** A SceneRange element, with no members of its own. */
public interface SceneRange {
}
