package ee.peltavel.lagao.rest.model;

/**
 * @class Interface for API response
 * 
 */
public interface Response {
}
