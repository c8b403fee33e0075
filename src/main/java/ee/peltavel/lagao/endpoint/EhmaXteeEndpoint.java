/*
 * Serves three SOAP operations in one namespace, each picked by the local name of the payload root
 * element. Every handler checks that keha carries startd and endd and compares endd against startd
 * through ValidationUtils. It then asks a service for the result and returns it with the request
 * body echoed as paring. A failed check throws LagaoValidationException, which Spring-WS reports
 * as a client SOAP fault, so no service is called. EHMAKAM1 and EHMAAUDIT go to the statistics
 * service and EHMAKAM2 to the transactions service.
 */
package ee.peltavel.lagao.endpoint;

import ee.peltavel.lagao.exceptions.LagaoValidationException;
import ee.peltavel.lagao.service.TotoTransactionsService;
import ee.peltavel.lagao.service.Totu43eStatsService;
import ee.peltavel.lagao.util.ValidationUtils;
import ee.peltavel.lagao.xsd.EHMAAUDIT;
import ee.peltavel.lagao.xsd.EHMAAUDITResponse;
import ee.peltavel.lagao.xsd.EHMAKAM1;
import ee.peltavel.lagao.xsd.EHMAKAM1Response;
import ee.peltavel.lagao.xsd.EHMAKAM2;
import ee.peltavel.lagao.xsd.EHMAKAM2Response;
import ee.peltavel.lagao.xsd.EhmaManusegaValjund;
import ee.peltavel.lagao.xsd.Kam1List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

@Endpoint
public class EhmaXteeEndpoint {
    public static final String NAMESPACE_URI = "http://ehma-14501065.x-road.eu";

    @Autowired
    TotoTransactionsService totoTransactionsService;

    @Autowired
    Totu43eStatsService totoStatsService;

    @PayloadRoot(namespace = NAMESPACE_URI, localPart = "EHMAKAM1")
    @ResponsePayload
    public EHMAKAM1Response ehmakam1(@RequestPayload EHMAKAM1 request) throws LagaoValidationException{
        ValidationUtils.validateNotEmpty(request.getKeha(), "startd");
        ValidationUtils.validateNotEmpty(request.getKeha(), "endd");
        // Presence is checked first, so the date comparison only runs once both fields have passed
        // validateNotEmpty.
        ValidationUtils.validateDateGreaterThan(request.getKeha(), "endd", "startd");

        EHMAKAM1Response response = new EHMAKAM1Response();
        Kam1List keha = totoStatsService.findEhmakamTotoStats(request.getKeha());
        response.setKeha(keha);
        response.setParing(request.getKeha());

        return response;
    }

    @PayloadRoot(namespace = NAMESPACE_URI, localPart = "EHMAKAM2")
    @ResponsePayload
    public EHMAKAM2Response ehmakam2(@RequestPayload EHMAKAM2 request, MessageContext context)
        throws LagaoValidationException {
        ValidationUtils.validateNotEmpty(request.getKeha(), "startd");
        ValidationUtils.validateNotEmpty(request.getKeha(), "endd");
        ValidationUtils.validateDateGreaterThan(request.getKeha(), "endd", "startd");

        EHMAKAM2Response response = new EHMAKAM2Response();
        // Unlike ehmakam1, this call also receives the MessageContext along with the request body.
        EhmaManusegaValjund ehmaKeha = totoTransactionsService.findEhmakamTotoTransactions(
            request.getKeha(), context
        );

        response.setKeha(ehmaKeha);
        response.setParing(request.getKeha());

        return response;
    }

    @PayloadRoot(namespace = NAMESPACE_URI, localPart = "EHMAAUDIT")
    @ResponsePayload
    public EHMAAUDITResponse ehmaAudit(@RequestPayload EHMAAUDIT request, MessageContext context)
        throws LagaoValidationException {
        ValidationUtils.validateNotEmpty(request.getKeha(), "startd");
        ValidationUtils.validateNotEmpty(request.getKeha(), "endd");
        ValidationUtils.validateDateGreaterThan(request.getKeha(), "endd", "startd");
        // Only the audit operation also checks servicecode, using validateGameType.
        ValidationUtils.validateGameType(request.getKeha(), "servicecode");

        EHMAAUDITResponse response = new EHMAAUDITResponse();
        // Audit results come from the statistics service, which also receives the MessageContext
        // here.
        EhmaManusegaValjund ehmaKeha = totoStatsService.findAuditGameStats(request.getKeha(), context);

        response.setKeha(ehmaKeha);
        response.setParing(request.getKeha());

        return response;
    }
}
