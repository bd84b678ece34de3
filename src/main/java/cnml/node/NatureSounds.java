package cnml.node;

import java.util.List;

/**
 * A list of NatureSound children addressed by a 0-based index, with their text.
 */
public interface NatureSounds extends NodeObject {

	public void removeNatureSound();

	public NatureSound getNatureSound(int index);

	public List getNatureSoundList();

	public NatureSound addNatureSound();

	public String getNatureSoundText(int index);

	public List getNatureSoundTextList();

	public NatureSound addNatureSoundWithText(String text);

	public void removeNatureSound(int index);

	public void removeAllNatureSound();
}
