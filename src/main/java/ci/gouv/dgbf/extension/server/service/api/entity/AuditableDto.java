package ci.gouv.dgbf.extension.server.service.api.entity;

/**
 * An entity DTO that carries an audit block.
 */
public interface AuditableDto {

	AuditDto getAudit();

	/**
	 * The return type is the DTO itself, so calls can be chained after setting the audit.
	 */
	AuditableDto setAudit(AuditDto audit);
}
