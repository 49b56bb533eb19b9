package ci.gouv.dgbf.extension.server.service.api.request;

/**
 * Root of the request DTOs.
 */
public abstract class AbstractRequestDto {

}
