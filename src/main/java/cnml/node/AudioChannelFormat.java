package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

/**
 * Contract for an element with the attributes scheme, topicRef, id and eid and repeatable Name and
 * Description children. It also carries the same generic XPath access as the other node types.
 * Generic getters report failure as null, while setValueByXPath reports a missing node by throwing
 * CNMLException. Name and Description each offer single, indexed and bulk removal, plain and typed
 * adders, and a text adder. Callers should not assume the typed adders differ only in the
 * attribute value they set. The meaning of the getType result comes from the constants below, and
 * implementations must return one of them.
 */
public interface AudioChannelFormat {

	/**
	 * 根据xPath获取硬编码节点对象，可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            起始点到所获取节点的xPath
	 * @return 硬编码节点实例
	 */
	public Object getNodeByXPath(String nodeXPath);

	/**
	 * 根据xPath获取符合要求的硬编码节点列表，可以以本节点为起始点。列表中为硬编码节点对象，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            起始点到所获取列表中所有节点父节点的xPath
	 * @return 硬编码节点列表
	 */
	public List getNodesByXPath(String nodeXPath);

	/**
	 * 根据指定xPath获取对应节点内容，可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @return 节点内容
	 */
	public String getValueByXPath(String nodeXPath);

	/**
	 * 根据指定xPath获取相应内容列表，可以以本节点为起始点，但不可以是CDATA节点的内容列表。如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @return 与节点xPath对应的所有节点的内容列表
	 */
	public List getValuesByXPath(String nodeXPath);

	/**
	 * 获取本节点的xPath，例如：/A/B。
	 * 
	 * @return 本节点的xPath
	 */
	public String getXPath();

	/**
	 * 根据指定xPath查找相应节点，修改该节点的内容。可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则抛出方法调用异常。无返回值。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @param newText
	 *            修改节点内容为newText
	 * @throws CNMLException
	 *             方法调用异常
	 */
	public void setValueByXPath(String nodeXPath, String newText)
			throws CNMLException;

	/**
	 * 返回本节点内容的文本形式。该方法代理了org.dom4j.Node类中的asXML()方法。
	 * 
	 * @return 本节点的文本形式内容
	 */
	public String asXML();

	/**
	 * Populate the attribute 'scheme'
	 * 
	 * @return Populate the attribute 'scheme'
	 */
	public String getSchemeAttr();

	/**
	 * Populate the attribute 'scheme'
	 * 
	 * @param newText
	 *            enter the text
	 */
	public void setSchemeAttr(String newText);

	/**
	 * Populate the attribute 'topicRef'
	 * 
	 * @return Populate the attribute 'topicRef'
	 */
	public String getTopicRefAttr();

	/**
	 * Populate the attribute 'topicRef'
	 * 
	 * @param newText
	 *            enter the text
	 */
	public void setTopicRefAttr(String newText);

	/**
	 * Populate the attribute 'id'
	 * 
	 * @return Populate the attribute 'id'
	 */
	public String getIdAttr();

	/**
	 * Populate the attribute 'id'
	 * 
	 * @param newText
	 *            enter the text
	 */
	public void setIdAttr(String newText);

	/**
	 * Populate the attribute 'eid'
	 * 
	 * @return Populate the attribute 'eid'
	 */
	public String getEidAttr();

	/**
	 * Populate the attribute 'eid'
	 * 
	 * @param newText
	 *            enter the text
	 */
	public void setEidAttr(String newText);

	/**
	 * 删除命名为"Name"的子节点。
	 */
	public void removeName();

	/**
	 * 获取命名为"Name"的子节点，抽象类型为Name，并将该对象返回为节点的扩展类型。
	 * 
	 * @return 命名为"Name"的子节点
	 */
	public Name getName(int index);

	/**
	 * 获取命名为"Name"的子节点，抽象类型为Name，并将类似/A/B类型的xPath返回。
	 * 
	 * @return 命名为"Name"的子节点对应的xPath
	 */
	public String getNameText(int index);

	/**
	 * 获取命名为"Name"的子节点列表，抽象类型为Name，并将各个对象的文本信息作为列表元素内容返回。
	 * 
	 * @return 命名为"Name"的子节点返回文本信息的列表
	 */
	public List getNameTextList();

	/**
	 * 获取命名为"Name"的子节点列表，抽象类型为Name，并将各个对象返回为列表中的扩展类型。
	 * 
	 * @return 命名为"Name"的子节点列表
	 */
	public List getNameList();

	/**
	 * 创建一个命名为"Name"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Name"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Name addName();

	/**
	 * 创建一个命名为"Name"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Name"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。且该Name属性值为EnumNameComponentType。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Name addNameOfNameComponentType();

	/**
	 * 创建一个命名为"Name"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Name"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。且该Name属性值为LocalStringMetaType。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Name addNameOfLocalStringMetaType();

	/**
	 * 在本节点中添加一个命名为"Name"的子节点，该子节点有一个属性，为指定枚举值内容；或基本type的内容，并将该对象的文本信息作为子节点内容，
	 * 根据该扩展类型实例的内容更新子节点对应属性。
	 * 
	 * @param nameText
	 *            rest文本信息value="String" rest该属性用于指定生成节点内容
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Name addNameWithText(String nameText);

	/**
	 * 删除命名为"Name"的子节点。
	 * 
	 * @param index
	 *            命名为"Name"对应子节点的下标
	 */
	public void removeName(int index);

	/**
	 * 删除命名为"Name"的子节点。
	 */
	public void removeAllName();

	/**
	 * 删除命名为"Description"的子节点。
	 */
	public void removeDescription();

	/**
	 * 获取命名为"Description"的子节点，抽象类型为Description，并将该对象返回为节点的扩展类型。
	 * 
	 * @return 命名为"Description"的子节点
	 */
	public Description getDescription(int index);

	/**
	 * 获取命名为"Description"的子节点，抽象类型为Description，并将类似/A/B类型的xPath返回。
	 * 
	 * @return 命名为"Description"的子节点对应的xPath
	 */
	public String getDescriptionText(int index);

	/**
	 * 获取命名为"Description"的子节点列表，抽象类型为Description，并将各个对象的文本信息作为列表元素内容返回。
	 * 
	 * @return 命名为"Description"的子节点返回文本信息的列表
	 */
	public List getDescriptionTextList();

	/**
	 * 获取命名为"Description"的子节点列表，抽象类型为Description，并将各个对象返回为列表中的扩展类型。
	 * 
	 * @return 命名为"Description"的子节点列表
	 */
	public List getDescriptionList();

	/**
	 * 创建一个命名为"Description"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Description"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Description addDescription();

	/**
	 * 创建一个命名为"Description"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Description"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。且该Description属性值为EnumNameComponentType。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Description addDescriptionOfNameComponentType();

	/**
	 * 创建一个命名为"Description"的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为"Description"的子节点，该子节点有一个与其扩展类型实例内容的枚举值相匹配的；或部分内容相匹配的枚举值的属性，
	 * 根据该扩展类型实例的内容更新子节点对应属性。且该Description属性值为LocalStringMetaType。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Description addDescriptionOfLocalStringMetaType();

	/**
	 * 在本节点中添加一个命名为"Description"的子节点，该子节点有一个属性，为指定枚举值内容；或基本type的内容，并将该对象的文本信息作为子节点内容，
	 * 根据该扩展类型实例的内容更新子节点对应属性。
	 * 
	 * @param descriptionText
	 *            rest文本信息value="String" rest该属性用于指定生成节点内容
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public Description addDescriptionWithText(String descriptionText);

	/**
	 * 删除命名为"Description"的子节点。
	 * 
	 * @param index
	 *            命名为"Description"对应子节点的下标
	 */
	public void removeDescription(int index);

	/**
	 * 删除命名为"Description"的子节点。
	 */
	public void removeAllDescription();

	/**
	 * Code 0 stands for TopicUseMetaType. These three values are the only ones listed for getType,
	 * so a caller can compare the result directly against the constants. A new type needs a new
	 * distinct constant here and an update to the getType list.
	 */
	static final int TOPICUSEMETATYPE = 0;

	/**
	 * Code 1 stands for TopicUseType. A getType result of 1 means this type.
	 */
	static final int TOPICUSETYPE = 1;

	/**
	 * Code 2 stands for BaseTopicType, the highest value currently defined.
	 */
	static final int BASETOPICTYPE = 2;

	/**
	 * 判断节点属性值为以下枚举中的任一个 0:TopicUseMetaType 1:TopicUseType 2:BaseTopicType
	 * 
	 */
	public int getType();
}
