/*
 * Adds a name string to the coded DTO, with chained setters.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableCodableNamableDto extends AbstractIdentifiableCodableDto {
	
	@JsonbProperty(JSON_NAME) private String name;
	
	public static final String FIELD_NAME = "name";
	/**
	 * The Java property is name but the JSON key is libelle, so JSON payloads carry this value
	 * under libelle.
	 */
	public static final String JSON_NAME = "libelle";
	
}
