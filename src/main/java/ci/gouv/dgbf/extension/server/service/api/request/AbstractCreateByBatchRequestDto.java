/*
 * Base for audited JSON requests that create many records at once; subclasses implement copyDatas
 * to take in a list of D.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractCreateByBatchRequestDto<D> extends AbstractAuditedRequestJsonDto {
	
	/**
	 * As a Boolean, this may be null as well as true or false.
	 */
	@JsonbProperty(JSON_IGNORE_EXISTINGS) protected Boolean ignoreExistings;
	
	public abstract void copyDatas(List<D> datas);

	public static final String FIELD_IGNORE_EXISTINGS = "ignoreExistings";
	public static final String FIELD_DATAS = "datas";
	
	public static final String JSON_IGNORE_EXISTINGS = "ignoreExistant";
	public static final String JSON_DATAS = "donnees";
}
