package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Audit fields of a request whose body is JSON, under the same keys as the multipart twin.
 */
@Getter @Setter @Accessors(chain = true)
public abstract class AbstractAuditedRequestJsonDto extends AbstractRequestDto {

	@NotNull
	@JsonbProperty(JSON_AUDIT_WHO) private String auditWho;
	
	@JsonbProperty(JSON_AUDIT_SESSION) private String auditSession;
	
	public static final String FIELD_AUDIT_WHO = "auditWho";
	public static final String FIELD_AUDIT_SESSION = "auditSession";
	
	/**
	 * Clients send "auditActeur", not the field name, so the FIELD_ and JSON_ constants differ for
	 * who.
	 */
	public static final String JSON_AUDIT_WHO = "auditActeur";
	public static final String JSON_AUDIT_SESSION = "auditSession";
}
