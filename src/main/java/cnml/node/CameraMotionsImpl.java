/*
 * Wraps a dom4j node that holds CameraMotion children and presents them as CameraMotion objects.
 * After the no-argument constructor, setDomNode must be called, because every other method reads
 * or changes that node. The generic XPath lookups turn a matched node's name into a class named
 * cnml.node.<name>Impl by reflection and bind a new instance to that node. The CameraMotion
 * methods bind CameraMotionImpl directly. Adds and removes change the shared dom4j tree in place,
 * so every wrapper over the same nodes sees the change.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;
import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CameraMotionsImpl implements CameraMotions, IDom4jNodeObject{

	/**
	 * The dom4j node this object stands for. It stays null until setDomNode is called, and every
	 * method below dereferences it.
	 */
	private Node domNode;


	
	public Node getDomNode(){
		return domNode;
	}
	
	
	public void setDomNode(Node node){
		this.domNode=node;	
	}	  
		  
		  


  public CameraMotionsImpl(){    
  }

  
  
    
		  /**
		   * The caller's path replaces the ${nodeXPath} placeholder, and a null path becomes the
		   * text "null" through String.valueOf. The element name of the first match picks the
		   * wrapper class: a match named CameraMotion yields a CameraMotionImpl bound to that
		   * node. The method returns null when nothing matches, when the node has no name, or when
		   * the class cannot be loaded, instantiated or cast to IDom4jNodeObject.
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
		   * Applies the same name-to-class mapping as getNodeByXPath to each match in document
		   * order. A single nameless node or a failed class lookup throws away the whole result
		   * and returns null, not a partial list. No matches gives an empty list.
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
		   * Builds the path with buildLocalPath, not the step variant used by the node lookups. It
		   * returns the text of the first match, or null when nothing matches.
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
		   * Collects the text of each match in document order. No matches gives an empty list.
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
		
		  /**
		   * The path comes from the position of the wrapped node in its tree, not from any XPath
		   * the caller passed earlier.
		   */
		  public String getXPath() {	
		  	return domNode.getUniquePath();
		  }	  
		  
		  
		  
		  /**
		   * Throws NodeNotFoundException when the path matches nothing or the match has no name.
		   * Elements named Abstract, Comment, DataContent or LogContent have their whole content
		   * replaced by one CDATA section. Any other node has its text set through setText.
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
		   * Serialises the wrapped node itself, including its own start and end tags, after
		   * selecting it through the "." path.
		   */
		  public String asXML(){
		      String xpath=".";
		      String localPath=XPathBuilder.buildLocalPath(xpath);
		      Node node=null;
		      node = domNode.selectSingleNode(localPath);
		      if (node==null) return null;
 		      return node.asXML();
		  }

		  
		  
		  /**
		   * Detaches only the first CameraMotion child. If there is none, it does nothing.
		   */
		  public void removeCameraMotion(){
		    String xpath="*[name()='CameraMotion']";
		    Node node=null;
		    node=domNode.selectSingleNode(xpath);			  
		    if (null!=node){	  
		       node.detach();
		    }	  
		  }  




		  
		  /**
		   * The index is zero-based and becomes XPath's one-based position: index 0 gives [0+1]
		   * and selects the first CameraMotion child. An out-of-range index returns null, and so
		   * does a negative one, because -1 gives position 0, which matches nothing.
		   */
		  public CameraMotion getCameraMotion(int index){
		    String xpath="*[name()='CameraMotion'][${index}+1]";
		    xpath=StringUtil.replace(xpath,"${index}",  String.valueOf(index) );
		    Node node=null;
		    node=domNode.selectSingleNode(xpath);
		    if (null==node) return  null;
		    IDom4jNodeObject nodeObject=new CameraMotionImpl();
		    nodeObject.setDomNode(node);	  
		    return (CameraMotion)nodeObject;
		  }
		  
		  
		  /**
		   * Returns a new list holding one new CameraMotionImpl per CameraMotion child, in
		   * document order. Editing the list leaves the tree unchanged, but editing through its
		   * items changes the tree.
		   */
		  public List getCameraMotionList(){
		    String xpath="*[name()='CameraMotion']";
		    List nodeList=null;
		    nodeList =domNode.selectNodes(xpath);
		    List resultList=new ArrayList();
		    for (int i=0;i<nodeList.size();i++){
		      Node oneNode=(Node )nodeList.get(i);
			    IDom4jNodeObject nodeObject=new CameraMotionImpl();
			    nodeObject.setDomNode(oneNode);
		      resultList.add(nodeObject);
		    }
		    return resultList;
		  }
		  

		  
		  /**
		   * Appends a new CameraMotion element after the existing children and returns a wrapper
		   * bound to it. The wrapped node is cast to Element, so it must be an element.
		   */
		  public CameraMotion addCameraMotion(){
		    Element element=(Element)domNode;
		    Element child=element.addElement("CameraMotion");
		    IDom4jNodeObject nodeObject=new CameraMotionImpl();
		    nodeObject.setDomNode(child);
		    return (CameraMotion )nodeObject;
		  }

		  
		  
		  public CameraMotion addCameraMotionOfTopicUseMetaType(){
		    Element element=(Element)domNode;
		    Element child=element.addElement("CameraMotion");
		    // The attribute is added under the literal qualified name xsi:type, beside the plain
		    // element created above.
		    child.addAttribute("xsi:type", "TopicUseMetaType"); 
		    IDom4jNodeObject nodeObject=new CameraMotionImpl();
		    nodeObject.setDomNode(child);
		    return (CameraMotion )nodeObject;
		  }




		  /**
		   * Uses the same zero-based index rule as getCameraMotion. An out-of-range or negative
		   * index leaves the tree unchanged.
		   */
		  public void removeCameraMotion(int index){
		    String xpath="*[name()='CameraMotion'][${index}+1]";
		    xpath=StringUtil.replace(xpath,"${index}",  String.valueOf(index) );
		    Node node=null;
		    node=domNode.selectSingleNode(xpath);
		    if ( null!=node ){
		       node.detach();	  
		    }     	
		  } 
			  
			  
			  
		  /**
		   * All matches are selected before any is detached, so detaching inside the loop does not
		   * shift the list being walked.
		   */
		  public void removeAllCameraMotion(){
		    String xpath="*[name()='CameraMotion']";
		    List nodeList=null;
		    nodeList =domNode.selectNodes(xpath);
		    for (int i=0;i<nodeList.size();i++){
		     	Node node=(Node)nodeList.get(i);
		      node.detach();
		    }
		  }
			
			

	
	


}
