package cnml.node;

import java.util.List;

/**
 * A list of AudioChannelContent children addressed by a 0-based index.
 */
public interface AudioChannelContents extends NodeObject {

	public void removeAudioChannelContent();

	public AudioChannelContent getAudioChannelContent(int index);

	public List getAudioChannelContentList();

	public AudioChannelContent addAudioChannelContent();

	public void removeAudioChannelContent(int index);

	public void removeAllAudioChannelContent();
}
