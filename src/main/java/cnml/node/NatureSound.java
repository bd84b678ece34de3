package cnml.node;

/** A NatureSound element, with no members of its own. */
public interface NatureSound {
}
