/*
 * Base for multipart form requests that carry audit data: each value is read as a text/plain form
 * part and mapped for JSON under the same key.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.core.MediaType;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.jboss.resteasy.annotations.providers.multipart.PartType;

@Getter @Setter @Accessors(chain = true)
public abstract class AbstractAuditedRequestMultipartDto extends AbstractRequestDto {

	@FormParam("auditActeur")
	@PartType(MediaType.TEXT_PLAIN)
	@NotNull
	@JsonbProperty("auditActeur") private String auditWho;
	
	@FormParam(JSON_AUDIT_SESSION)
	@PartType(MediaType.TEXT_PLAIN)
	@JsonbProperty(JSON_AUDIT_SESSION) private String auditSession;
	
	public static final String FIELD_AUDIT_SESSION = "auditSession";
	public static final String JSON_AUDIT_SESSION = "auditSession";
}
