package cnml.node;

import java.util.List;

/**
 * A list of SceneRange children addressed by a 0-based index.
 */
public interface SceneRanges extends NodeObject {

	public void removeSceneRange();

	public SceneRange getSceneRange(int index);

	public List getSceneRangeList();

	public SceneRange addSceneRange();

	public SceneRange addSceneRangeOfTopicUseMetaType();

	public void removeSceneRange(int index);

	public void removeAllSceneRange();
}
