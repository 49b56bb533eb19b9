/*
 * Response base that adds an identifier, sent as identifiant, to the inherited message; setters
 * return the object so calls can be chained.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)

public abstract class AbstractIdentifiableResponseDto extends AbstractResponseDto {

	@JsonbProperty(JSON_IDENTIFIER) private String identifier;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
	
}
