package cnml.node;

/**
 * Wrapper of an AudioChannelContent element: the topic members, plus the audioChannelId and lang
 * attributes.
 */
public class AudioChannelContentImpl extends BaseTopicTypeImpl implements AudioChannelContent {

	public String getAudioChannelIdAttr() {
		return getAttr("audioChannelId");
	}

	public void setAudioChannelIdAttr(String audioChannelIdAttr) {
		setAttr("audioChannelId", audioChannelIdAttr);
	}

	public String getLangAttr() {
		return getAttr("lang");
	}

	public void setLangAttr(String langAttr) {
		setAttr("lang", langAttr);
	}
}
