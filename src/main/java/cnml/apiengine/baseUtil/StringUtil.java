package cnml.apiengine.baseUtil;

/**
 * String helpers for the node wrappers: template filling and tag stripping of serialized XML.
 */
public class StringUtil {

	/**
	 * Replaces every occurrence of token in source by value, as the ${nodeXPath} and ${index}
	 * templates need.
	 */
	public static String replace(String source, String token, String value) {
		return source.replace(token, value);
	}

	/**
	 * Drops the outermost start and end tag of one serialized element and keeps what is inside:
	 * {@code <A id="1">x<b/>y</A>} gives {@code x<b/>y}, and {@code <A/>} gives the empty string.
	 */
	public static String removeOutsideTag(String xml) {
		int start = xml.indexOf('>');
		if (start < 0 || xml.charAt(start - 1) == '/') {
			return "";
		}
		int end = xml.lastIndexOf("</");
		return end > start ? xml.substring(start + 1, end) : "";
	}

	/**
	 * Removes every tag and keeps the text between them; a CDATA section keeps its content:
	 * {@code <A>x<b>y</b><![CDATA[<i>]]></A>} gives {@code xy<i>}.
	 */
	public static String filterAllTag(String xml) {
		StringBuffer text = new StringBuffer();
		int i = 0;
		while (i < xml.length()) {
			if (xml.startsWith("<![CDATA[", i)) {
				int end = xml.indexOf("]]>", i);
				end = end < 0 ? xml.length() : end;
				text.append(xml, i + 9, end);
				i = end + 3;
			} else if (xml.charAt(i) == '<') {
				int end = xml.indexOf('>', i);
				i = end < 0 ? xml.length() : end + 1;
			} else {
				text.append(xml.charAt(i++));
			}
		}
		return text.toString();
	}
}
