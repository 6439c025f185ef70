package loon.utils.xml;

/**
 * Declares no fields or methods, so its instances carry no state.
 */
public class XMLAttribute {
}
