/*
 * Audited JSON request naming the identifiers to fetch; the set is required, and being a Set it
 * holds each identifier at most once.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.validation.constraints.NotNull;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * Property order uses Java names, so identifiers is written first.
 */
@Getter @Setter @JsonbPropertyOrder({"identifiers","auditWho"})
public class GetByIdentifiersRequestDto extends AbstractAuditedRequestJsonDto {
	
	@NotNull
	@JsonbProperty(JSON_IDENTIFIERS) private Set<String> identifiers;
	
	public static final String FIELD_IDENTIFIERS = "identifiers";
	public static final String JSON_IDENTIFIERS = "identifiant";
}
