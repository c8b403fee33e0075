/*
 * Sends a generated XML document as a MIME attachment on a new SOAP response. Subclasses supply
 * the XML through getXML and the attachment name through getFileName. addAttachment turns the XML
 * into bytes with FileUtils and creates a fresh SAAJ message from the injected factory. It
 * attaches the bytes under a random content id and sets that message as the response in the
 * MessageContext. The returned EhmaManusegaValjund refers to the attachment only by a cid: href
 * and gives its size.
 */
package ee.peltavel.lagao.service;

import ee.peltavel.lagao.enums.GameType;
import ee.peltavel.lagao.util.FileUtils;
import ee.peltavel.lagao.xsd.AttachRef;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;

/** 
 * Base class for all soap attachments  
 *
 */
public abstract class AttachmentService {
    
	private static final String MIME_HEADER_CONTENT = "Content-Transfer-Encoding";
    private static final String MIME_HEADER_CONTENT_VALUE = "8bit";
    private static final String MIME_TYPE = "application/octet-stream";
    /**
     * Prefix that turns a Content-ID into URI form, so id abc becomes the href cid:abc.
     */
    private static final String CID = "cid:";
    
    @Autowired
    private SaajSoapMessageFactory saajMessageFactory;

    public abstract String getXML(LocalDate startd, LocalDate endd, GameType gameType);

    public abstract String getFileName();

    public EhmaManusegaValjund addAttachment(MessageContext messageContext, GameType gameType, LocalDate startd, LocalDate endd) {
        EhmaManusegaValjund response = new EhmaManusegaValjund();
        // One random id serves as both the href and the attachment's Content-ID, which is what
        // links the response body to the attachment.
        String id = getUUID();
        String fileName = getFileName();
        byte[] base64Doc = FileUtils.gzipAndEncodeXmlString(getXML(startd, endd, gameType));
        AttachRef attachRef = new AttachRef();
        attachRef.setHref(CID + id);
        response.setManuseid(attachRef);
        // set size
        response.setSuurus(BigInteger.valueOf(base64Doc.length));
        SaajSoapMessage saajSoapMessage = saajMessageFactory.createWebServiceMessage();
        SOAPMessage soapMessage = saajSoapMessage.getSaajMessage();

        // This transfer-encoding header goes on the SOAP part, not on the attachment.
        soapMessage.getSOAPPart().addMimeHeader(MIME_HEADER_CONTENT, MIME_HEADER_CONTENT_VALUE);

        // Prepare attachment part
        AttachmentPart attachmentPart =
                soapMessage.createAttachmentPart(new DataHandler(base64Doc, MIME_TYPE));
        attachmentPart.setContentId(id);
        // set mime headers
        attachmentPart.setMimeHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");

        soapMessage.addAttachmentPart(attachmentPart);
        // This replaces the context's response message, so the attachment is carried by the
        // message that is sent back.
        messageContext.setResponse(saajSoapMessage);

        return response;
    }

    /**
     * Each call returns a new random UUID string.
     */
    public String getUUID(){ return UUID.randomUUID().toString(); }
}
