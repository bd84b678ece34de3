package cnml.node;

/**
 * A Name element. NameImpl serves every Name, a Person's among them, so it offers the person-name
 * members too.
 */
public interface Name extends PersonNameType, NodeObject {
}
