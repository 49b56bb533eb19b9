/*
 * Batch-create response group that also carries an identifier, serialized as identifiant like the
 * other identifier fields of this API.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractCreateByBatchResponseGroupIdentifiedDto extends AbstractCreateByBatchResponseGroupDto {

	@JsonbProperty(JSON_IDENTIFIER) private String identifier;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
}
