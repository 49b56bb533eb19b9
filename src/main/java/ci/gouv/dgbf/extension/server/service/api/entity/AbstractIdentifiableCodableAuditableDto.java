/*
 * Attaches an AuditDto to the coded DTO, so instances carry an identifier, a code and an audit
 * record, each with chained setters.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableCodableAuditableDto extends AbstractIdentifiableCodableDto implements AuditableDto {
	
	@JsonbProperty(JSON_AUDIT) private AuditDto audit;

	public static final String FIELD_AUDIT = "audit";
	public static final String JSON_AUDIT = "audit";
}
