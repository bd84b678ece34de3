package cnml.node;

/** Wrapper of a CameraAngle element: the generic members of every node. */
public class CameraAngleImpl extends Dom4jNodeObject implements CameraAngle {
}
