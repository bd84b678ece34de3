package cnml.node;

/** A MetaInfo element, with no members of its own. */
public interface MetaInfo {
}
