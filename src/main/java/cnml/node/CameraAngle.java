package cnml.node;

/** A CameraAngle element, with no members of its own. */
public interface CameraAngle {
}
