/*
 * Adds an audit record, written under the JSON key "audit", to the identifier DTO so it satisfies
 * AuditableDto; chained setters return the object itself.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableAuditableDto extends AbstractIdentifiableDto implements AuditableDto {
	
	@JsonbProperty(JSON_AUDIT) private AuditDto audit;

	public static final String FIELD_AUDIT = "audit";
	public static final String JSON_AUDIT = "audit";
}
