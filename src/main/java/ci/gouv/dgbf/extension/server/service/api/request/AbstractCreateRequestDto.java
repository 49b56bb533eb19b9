/*
 * Base for audited JSON create requests, adding an asynchronous flag sent as asynchrone;
 * FIELD_DATA and JSON_DATA give the Java name and the JSON key donnee.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractCreateRequestDto extends AbstractAuditedRequestJsonDto {
		
	@JsonbProperty(JSON_ASYNCHRONOUS) private Boolean asynchronous;
	
	public static final String FIELD_DATA = "data";
	public static final String FIELD_ASYNCHRONOUS = "asynchronous";
	
	public static final String JSON_DATA = "donnee";
	public static final String JSON_ASYNCHRONOUS = "asynchrone";
}
