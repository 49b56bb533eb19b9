/*
 * Extends the identifier DTO with a code string; the Java field name and the JSON key are both
 * "code", so FIELD_CODE equals JSON_CODE.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableCodableDto extends AbstractIdentifiableDto {

	
	@JsonbProperty(JSON_CODE) private String code;
	
	public static final String FIELD_CODE = "code";
	public static final String JSON_CODE = "code";
	
}
