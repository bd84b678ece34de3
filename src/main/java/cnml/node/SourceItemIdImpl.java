package cnml.node;

/**
 * Wrapper of a SourceItemId element: a string content element whose text, CDATA and HTML members
 * are those of CharacterImpl.
 */
public class SourceItemIdImpl extends CharacterImpl implements SourceItemId {
}
