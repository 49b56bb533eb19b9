/*
 * Carries an identifier, code, name and audit record together; the audit object is written as
 * "audit", while the inherited name travels as "libelle".
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableCodableNamableAuditableDto extends AbstractIdentifiableCodableNamableDto implements AuditableDto {
	
	@JsonbProperty(JSON_AUDIT) private AuditDto audit;

	public static final String FIELD_AUDIT = "audit";
	public static final String JSON_AUDIT = "audit";
}
