/*
 * Answers GET /totos-restrictions with YES or NO for whether a person has restrictions. Query
 * parameters are bound into RestrictionRequest. A personal code, when present, takes precedence;
 * otherwise name, surname and birth date are all required. Bad input gets a 400 ErrorResponse
 * whose code is the LagaoExceptionCode name, and the lookup itself goes to RestrictionsService.
 */
package ee.peltavel.lagao.rest.controller;

import ee.peltavel.lagao.exceptions.LagaoExceptionCode;
import ee.peltavel.lagao.rest.model.ErrorResponse;
import ee.peltavel.lagao.rest.model.Response;
import ee.peltavel.lagao.rest.model.RestrictionRequest;
import ee.peltavel.lagao.rest.model.SuccessfulRestrictionResponse;
import ee.peltavel.lagao.rest.model.YesNo;
import ee.peltavel.lagao.service.RestrictionsService;
import ee.peltavel.lagao.util.EstonianPersonCodeValidator;

import java.time.LocalDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/totos-restrictions")
@RestController
public class RestrictionController {
    private static final Logger log = LoggerFactory.getLogger(RestrictionController.class);

    @Autowired
    RestrictionsService restrictionsService;

    @GetMapping
    public ResponseEntity<Response> getRestrictions(RestrictionRequest request) {
        String personCode = request.getPersonalCode();
        String firstName = request.getName();
        String lastName = request.getSurname();
        LocalDate birthDate = request.getBirthDate();

        // Only a null code falls back to the name path; an empty or blank code goes to the
        // validator instead.
        if (personCode == null) {
            // hasText rejects null, empty and whitespace-only names, e.g. surname "  " gives
            // ERR_MISSING_PARAMETERS.
            if (!StringUtils.hasText(firstName) || !StringUtils.hasText(lastName) || birthDate == null) {
                ErrorResponse response = new ErrorResponse(
                        LagaoExceptionCode.ERR_MISSING_PARAMETERS.name(),
                        "Check first name, surname and birth date.");

                return new ResponseEntity<>(response, HttpStatus.BAD_REQUEST);
            }
        } else if (!EstonianPersonCodeValidator.isValid(personCode)) {
            ErrorResponse response = new ErrorResponse(
                    LagaoExceptionCode.ERR_BAD_PERSONAL_CODE.name(),
                    "Invalid person code");

            return new ResponseEntity<>(response, HttpStatus.BAD_REQUEST);
        }

        Response response;

        // Repeats the same null check, so a valid code is used even when name fields are also
        // sent.
        if (personCode != null) {
            boolean haveRestrictions = restrictionsService.isUserHaveRestrictions(request.getPersonalCode());
            response = new SuccessfulRestrictionResponse(haveRestrictions ? YesNo.YES : YesNo.NO);
        } else {
            // Reached only after the checks above, so all three values are present here.
            boolean haveRestrictions = restrictionsService.isUserHaveRestrictions(firstName, lastName, birthDate);
            response = new SuccessfulRestrictionResponse(haveRestrictions ? YesNo.YES : YesNo.NO);
        }

        return new ResponseEntity<>(response, HttpStatus.OK);
    }
}
