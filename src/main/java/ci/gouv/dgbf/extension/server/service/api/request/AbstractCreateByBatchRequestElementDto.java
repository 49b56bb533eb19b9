/*
 * One entry of a batch create request: a reference string plus data of type D that subclasses
 * receive through copyData, keyed donnee in JSON.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractCreateByBatchRequestElementDto<D> {
	
	@JsonbProperty(JSON_REFERENCE) protected String reference;
	
	public abstract void copyData(D data);
	
	public static final String FIELD_REFERENCE = "reference";
	public static final String FIELD_DATA = "data";
	
	public static final String JSON_REFERENCE = "reference";
	public static final String JSON_DATA = "donnee";
}
