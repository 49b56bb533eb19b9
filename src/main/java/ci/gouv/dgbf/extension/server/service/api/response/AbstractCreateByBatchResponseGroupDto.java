package ci.gouv.dgbf.extension.server.service.api.response;

/**
 * Root of the groups that a create-by-batch response answers.
 */
public abstract class AbstractCreateByBatchResponseGroupDto {

}
