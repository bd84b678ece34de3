import cnml.node.SourceInfoImpl;
import cnml.node.SourceType;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

/**
 * Reads a news document, wraps its SourceInfo element, reads and edits it through the wrappers,
 * and prints what it read and the edited XML.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Document document = new SAXReader().read(new File(args[0]));
		SourceInfoImpl sourceInfo = new SourceInfoImpl();
		sourceInfo.setDomNode(document.getRootElement().selectSingleNode("*[name()='SourceInfo']"));

		SourceType sourceType = sourceInfo.getSourceType();
		System.out.println("original item id: " + sourceInfo.getOriginalItemIdText());
		System.out.println("source type: " + sourceType.getNameText(0) + " (id " + sourceType.getIdAttr()
				+ ", getType " + sourceType.getType() + ")");
		System.out.println("send mode: " + sourceInfo.getValueByXPath("SendMode/Name"));

		sourceInfo.setOriginalItemIdText("item-1002");
		sourceInfo.setValueByXPath("SendMode/Name", "Pull");
		sourceType.addDescriptionWithText("Agency copy");
		System.out.println(sourceInfo.asXML());
	}
}
