/*
 * Wraps a dom4j element for a character entry and reads or writes its text, its raw XML, its
 * content and its id and eid attributes. setDomNode must be called after construction, since every
 * method works on that node. The XPath helpers map matched element names to cnml.node.<name>Impl
 * classes by reflection. A StringMetaTypeImpl field is rebound to the current node before
 * getStringMetaType returns it and before validateType delegates to it. Content can be replaced
 * either by one CDATA section or by a parsed XML fragment, and both drop the existing child nodes.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;
import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CharacterImpl implements Character, IDom4jNodeObject{

	/**
	 * The wrapped dom4j node. It is null until setDomNode is called, and every method below
	 * dereferences it.
	 */
	private Node domNode;


	
	public Node getDomNode(){
		return domNode;
	}
	
	
	public void setDomNode(Node node){
		this.domNode=node;	
	}	  
		  
		  


  public CharacterImpl(){
  }

  
  

	/**
	 * The StringMetaType view is bound lazily to this same node, so edits through either object
	 * change one element. It is bound again whenever this wrapper has moved to another node.
	 */
	StringMetaTypeImpl stringMetaType=new StringMetaTypeImpl();
	

	
	/**
	 * The check compares references, so rebinding happens only after setDomNode has moved this
	 * wrapper to another node. The same StringMetaTypeImpl instance is returned on each call.
	 */
	public StringMetaType getStringMetaType(){
		if (stringMetaType.getDomNode()!=getDomNode()){
			stringMetaType.setDomNode(getDomNode());	
		}			
	  return stringMetaType;
	} 

   
    
		  /**
		   * The element name of the first match selects the class cnml.node.<name>Impl, which is
		   * created by reflection and bound to that node. The method returns null for no match, a
		   * nameless node, or any reflection or cast failure.
		   */
		  public Object getNodeByXPath(String nodeXPath) {
		    String xpath="${nodeXPath}";
		    xpath=StringUtil.replace(xpath,"${nodeXPath}",  String.valueOf(nodeXPath) );
		    String localPath=XPathBuilder.buildStepLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;							
		    String nodeName = null; 
		    nodeName=node.getName(); 
		    if (nodeName==null) return null; 
		    IDom4jNodeObject nodeObject=null;
		    try{
			    Class clazz=Class.forName(new StringBuffer("cnml.node.").append(nodeName).append("Impl").toString());
					nodeObject=(IDom4jNodeObject)clazz.newInstance();
					nodeObject.setDomNode(node);
			    return nodeObject;
		    }catch(Exception e){
		    	return null;
		    }
		  }
		
		   
		  /**
		   * The same reflective mapping as getNodeByXPath is applied to each match in order. One
		   * failure, or one nameless node, returns null for the whole call instead of a partial
		   * list.
		   */
		  public List getNodesByXPath(String nodeXPath) {
		    String xpath="${nodeXPath}";
		    xpath=StringUtil.replace(xpath,"${nodeXPath}",  String.valueOf(nodeXPath) );
		    String localPath=XPathBuilder.buildStepLocalPath(xpath);
		    List nodeList=null;
		    nodeList = domNode.selectNodes(localPath);
		    if (nodeList==null) return null;				    
		    List resultList=new ArrayList();
		    for (int i=0;i<nodeList.size();i++){
		      Node oneNode=(Node )nodeList.get(i);
		    	IDom4jNodeObject nodeObject=null;

			    String nodeName = null;
			    nodeName=oneNode.getName();
			    if (nodeName==null) return null;
			    try{
			    Class clazz=Class.forName(new StringBuffer("cnml.node.").append(nodeName).append("Impl").toString());
					nodeObject=(IDom4jNodeObject)clazz.newInstance();
					nodeObject.setDomNode(oneNode);
		      resultList.add(nodeObject);		      
		      }catch(Exception e){
		        return null;
		      }			      
		    }
		    return resultList;
		  }
    
		 
		  /**
		   * Returns the text of the first match, or null when the path built by buildLocalPath
		   * selects nothing.
		   */
		  public String getValueByXPath(String nodeXPath) {
		    String xpath="${nodeXPath}";
		    xpath=StringUtil.replace(xpath,"${nodeXPath}",  String.valueOf(nodeXPath) );
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;							
        return node.getText();
		  }
		
		  
		  /**
		   * Returns the text of each match in document order. No matches gives an empty list.
		   */
		  public List getValuesByXPath(String nodeXPath) {
		    String xpath="${nodeXPath}";
		    xpath=StringUtil.replace(xpath,"${nodeXPath}",  String.valueOf(nodeXPath) );
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    List nodeList=null;
		    nodeList = domNode.selectNodes(localPath);
		    if (nodeList==null) return null;
		    List resultList=new ArrayList();		    
		    for (int i=0;i<nodeList.size();i++){
		      Node oneNode=(Node )nodeList.get(i);
		      try{					    
		      	resultList.add(oneNode.getText());
		      }catch(Exception e){
		        return null;
		      }			      
		    }
		    return resultList;
		  }
		
		  public String getXPath() {	
		  	return domNode.getUniquePath();
		  }	  
		  
		  
		  
		  /**
		   * Throws NodeNotFoundException when nothing matches or the match has no name. An element
		   * named Abstract, Comment, DataContent or LogContent has its whole content replaced by
		   * one CDATA section, while any other node gets plain setText.
		   */
		  public void setValueByXPath(String nodeXPath,String text) throws CNMLException{
		    String xpath="${nodeXPath}";
		    xpath=StringUtil.replace(xpath,"${nodeXPath}",  String.valueOf(nodeXPath) );    	
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		      
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) throw new NodeNotFoundException();             
		          
	        String nodeName = null;
	  	    nodeName=node.getName();
	  	    if (nodeName==null) throw new NodeNotFoundException();
	  	    nodeName=nodeName.trim();
				if (
					   (nodeName.equals("Abstract")) 
					 ||(nodeName.equals("Comment")) 
					 ||(nodeName.equals("DataContent")) 
					 ||(nodeName.equals("LogContent")) 
				){
		  	     List contents=new ArrayList();
		         CDATA contentNode=DocumentHelper.createCDATA(text);
						 contents.add(contentNode);
		  	     ((Element)node).setContent(contents);	    
		    }else{
		    	node.setText(text);
		    }	    	    
		        
		   
		  }
		  
		  
		  /**
		   * Includes the element's own tags, unlike getXML and getXMLText, which post-process the
		   * same string.
		   */
		  public String asXML(){
		      String xpath=".";
		      String localPath=XPathBuilder.buildLocalPath(xpath);
		      Node node=null;
		      node = domNode.selectSingleNode(localPath);
		      if (node==null) return null;
 		      return node.asXML();
		  }

    
	
	
	   public String getText(){
	    	String xpath=".";
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;
        return node.getText();
	  } 
		  
		  
		 	   
	   /**
	    * Unlike setValueByXPath, this never wraps text in CDATA. It selects "." directly, without
	    * going through XPathBuilder. If nothing is selected, the call does nothing.
	    */
	   public void setText(String text){
	    	String xpath=".";
		    Node node=null;
		    node = domNode.selectSingleNode(xpath);
		    if (node!=null){ 
		    	node.setText(text);	
		    }
   }
		 
	   /**
	    * Casts the wrapped node to Element and returns true at the first CDATA section in its
	    * content list. Empty content returns false.
	    */
	   public boolean hasCDATA() throws CNMLException{
	  	    Element element=(Element)domNode;
	  	    List contents=element.content();
		  
		    Node child=null;		   
		    for (int i=0;i<contents.size();i++){
		      child=(Node)contents.get(i);
		      // Only direct children are checked, not nested elements.
		      if (child.getNodeType()==Node.CDATA_SECTION_NODE) return true;
		    } 
		    return false;
	   }
		 
		  
		  	   
	   /**
	    * Starts from the full asXML form of the element, own tags included, and returns whatever
	    * StringUtil.removeOutsideTag makes of it. It returns null when "." selects nothing.
	    */
	   public String getXML(){
	    	String xpath=".";
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;
        String xml = node.asXML();
        
      	return StringUtil.removeOutsideTag(xml);	
	  } 		  
    
	   
	   /**
	    * Works like getXML, except that the full XML string goes through StringUtil.filterAllTag
	    * instead.
	    */
	   public String getXMLText(){
	    	String xpath=".";
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;
        String xml = node.asXML();
        
        return StringUtil.filterAllTag(xml);	   
		  } 




	  
		  
		  /**
		   * Every existing child node of the element is dropped and replaced by one CDATA section
		   * holding content.
		   */
		  public void setContentCDATA(String content){
		  	  List contents=new ArrayList();
		      CDATA contentNode=DocumentHelper.createCDATA(content);
		      contents.add(contentNode);
		  	  ((Element) domNode).setContent(contents);
		  }
		  
		  
		  /**
		   * Parses domXML as a standalone document and makes its root element the only child of
		   * this element. The input therefore needs exactly one root: "<p>a</p><p>b</p>" fails to
		   * parse. Any parse failure becomes a CNMLException before the existing content is
		   * touched, so a bad string leaves the element unchanged.
		   */
		  public void setContentHTML(String domXML) throws CNMLException{
		  	  List contents=new ArrayList();
		  	  Document doc=null;
		      try{
		         doc=parseContent(domXML);
		      }catch(Exception e){
		    	 throw new  CNMLException("输入的字符串不是一个合法的XML");		   
		      }
		      Node contentNode=doc.getRootElement();
		  	  contents.add(contentNode);
		      ((Element) domNode).setContent(contents);
		  } 
		  
		  /**
		   * External general entities, external parameter entities and external DTD loading are
		   * turned off before reading. This way the parse works only from the given string and
		   * fetches nothing else.
		   */
		  private static Document parseContent(String xml) throws Exception{
		      SAXReader reader=new SAXReader();
		      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		      return reader.read(new StringReader(xml));
		  }
		  

		 	   
	   /**
	    * Returns the text of the id attribute, or null when the element has no such attribute.
	    */
	   public String getIdAttr(){
	    	String xpath="@id";
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;
        return node.getText();
	  } 
		  
		    	
	    
   	   /**
   	    * The wrapped node is cast to Element. An existing id attribute is overwritten.
   	    */
   	   public void setIdAttr(String id){
   	    	Element element=(Element)domNode;
	        element.addAttribute("id", id);
        }
        
          	   

		 	   
	   /**
	    * Returns the text of the eid attribute, or null when the element has no such attribute.
	    */
	   public String getEidAttr(){
	    	String xpath="@eid";
		    String localPath=XPathBuilder.buildLocalPath(xpath);
		    Node node=null;
		    node = domNode.selectSingleNode(localPath);
		    if (node==null) return null;
        return node.getText();
	  } 
		  
		    	
	    
   	   /**
   	    * The wrapped node is cast to Element. An existing eid attribute is overwritten.
   	    */
   	   public void setEidAttr(String eid){
   	    	Element element=(Element)domNode;
	        element.addAttribute("eid", eid);
        }
           
		  
		  /**
		   * Rebinds the type view the same way getStringMetaType does before delegating, so
		   * validation checks the node this wrapper currently holds.
		   */
		  public boolean validateType(){
		  	if (stringMetaType.getDomNode()!=getDomNode()){
				stringMetaType.setDomNode(getDomNode());	
			}			
		    return stringMetaType.validateType();
		  }
		 
		 	

}
