/*
 * Stand-in for ksoap2, which the registries don't serve: only the members that Loginclass and
 * MyPerson call, and the request writing and reply reading that HttpTransportSE hands to it.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services want the parameters in the method's namespace. */
    public boolean dotNet;
    public Object bodyOut;
    public Object bodyIn;
    /** Element name to class; the .NET replies carry no type, so they are read as SoapObjects. */
    protected final Hashtable<String, Class> classMap = new Hashtable<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class clazz) {
        classMap.put(namespace + name, clazz);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the reply's method element: for .NET, the methodResult. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        // Only the first property is returned, even when the reply element has several, unlike
        // ksoap2, which returns a Vector of all of them in that case and throws when bodyIn is a
        // SoapFault.
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    /** Writes the SOAP 1.1 request for bodyOut. */
    public void write(OutputStream out) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        String method = dotNet ? request.name : "n0:" + request.name;
        xml.append('<').append(method).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(request.namespace)).append("\">");
        for (PropertyInfo property : request.properties) {
            xml.append('<').append(property.name).append('>')
                    .append(escape(String.valueOf(property.value)))
                    .append("</").append(property.name).append('>');
        }
        xml.append("</").append(method).append("></v:Body></v:Envelope>");
        out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the reply's Body into bodyIn. */
    public void parse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Not a SOAP reply: " + e.getMessage(), e);
        }
        Element body = firstChild(envelope);
        Element reply = body == null ? null : firstChild(body);
        if (reply == null) {
            throw new IOException("SOAP reply without a body");
        }
        // A soap:Fault inside the Body is read here as an ordinary SoapObject, unlike ksoap2,
        // which turns it into a SoapFault.
        bodyIn = read(reply);
    }

    private static SoapObject read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                PropertyInfo property = new PropertyInfo();
                property.setName(child.getLocalName());
                property.setValue(firstChild(child) == null ? child.getTextContent() : read(child));
                object.addProperty(property);
            }
        }
        return object;
    }

    private static Element firstChild(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
