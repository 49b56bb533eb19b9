/*
 * Root of the identifiable DTOs, holding one string identifier that JSON carries as identifiant.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractIdentifiableDto {
	
	@JsonbProperty(JSON_IDENTIFIER) private String identifier;

	/**
	 * FIELD_ constants hold Java property names and JSON_ constants hold serialized keys; here
	 * they differ.
	 */
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
}
