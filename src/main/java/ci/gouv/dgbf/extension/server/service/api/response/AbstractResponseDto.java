/*
 * Root of the response DTOs, holding one message string under the JSON key message; chained
 * setters return the object itself.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)

public abstract class AbstractResponseDto {

	@JsonbProperty(JSON_MESSAGE) private String message;
	
	public static final String FIELD_MESSAGE = "message";
	public static final String JSON_MESSAGE = "message";
	
}
