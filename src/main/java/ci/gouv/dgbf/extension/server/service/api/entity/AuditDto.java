/*
 * Audit record attached to auditable DTOs: who acted, in which functionality, what action and
 * when, plus a session, all held as strings. Each property is renamed for JSON through its JSON_
 * constant; for example, who is written as acteur and whenAsString as date.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public class AuditDto {
	
	@JsonbProperty(JSON_IDENTIFIER) private String identifier;
	@JsonbProperty(JSON_FUNCTIONALITY) private String functionality;
	@JsonbProperty(JSON_WHO) private String who;
	/**
	 * The action and its time are kept as ready-made strings, so this DTO does no date parsing or
	 * conversion.
	 */
	@JsonbProperty(JSON_WHAT_AS_STRING) private String whatAsString;
	@JsonbProperty(JSON_WHEN_AS_STRING) private String whenAsString;
	@JsonbProperty(JSON_SESSION) private String session;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_FUNCTIONALITY = "functionality";
	public static final String FIELD_WHO = "who";
	public static final String FIELD_WHAT_AS_STRING = "whatAsString";
	public static final String FIELD_WHEN_AS_STRING = "whenAsString";
	public static final String FIELD_SESSION = "session";
	
	public static final String JSON_IDENTIFIER = "identifiant";
	public static final String JSON_FUNCTIONALITY = "fonctionnalite";
	public static final String JSON_WHO = "acteur";
	public static final String JSON_WHAT_AS_STRING = "action";
	public static final String JSON_WHEN_AS_STRING = "date";
	public static final String JSON_SESSION = "session";
}
