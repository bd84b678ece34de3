package cnml.node;

/** A DataContent element, with no members of its own. */
public interface DataContent {
}
