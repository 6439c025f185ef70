/*
 * Callback interface receiving each kind of XML part (text, processing instruction, element,
 * attribute, comment, element end), each with an int level.
 */
package loon.utils.xml;

public interface XMLListener {

	public void addData(int headerlevel, XMLData data);

	public void addHeader(int headerlevel, XMLProcessing p);

	public void addElement(int headerlevel, XMLElement e);

	public void addAttribute(int headerlevel, XMLAttribute a);

	public void addComment(int headerlevel, XMLComment comment);

	public void endElement(int headerlevel, XMLElement xmlElement);

}
