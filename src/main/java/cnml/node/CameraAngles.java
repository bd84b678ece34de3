package cnml.node;

import java.util.List;

/**
 * A list of CameraAngle children addressed by a 0-based index.
 */
public interface CameraAngles extends NodeObject {

	public void removeCameraAngle();

	public CameraAngle getCameraAngle(int index);

	public List getCameraAngleList();

	public CameraAngle addCameraAngle();

	public CameraAngle addCameraAngleOfTopicUseMetaType();

	public void removeCameraAngle(int index);

	public void removeAllCameraAngle();
}
