package cnml.node;

import java.util.List;

/**
 * A list of CameraMotion children addressed by a 0-based index.
 */
public interface CameraMotions extends NodeObject {

	public void removeCameraMotion();

	public CameraMotion getCameraMotion(int index);

	public List getCameraMotionList();

	public CameraMotion addCameraMotion();

	public CameraMotion addCameraMotionOfTopicUseMetaType();

	public void removeCameraMotion(int index);

	public void removeAllCameraMotion();
}
