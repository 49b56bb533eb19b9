/*
 * Runs a small JAX-RS service over HTTP that creates entities and reads them back, stamping each
 * new one with an audit block, to show how the library's request, response and entity types are
 * used. The single EntityResource instance owns an in-memory map, so every endpoint reads and
 * writes the same store for as long as the server runs. Whichever endpoint receives the data (JSON
 * create, JSON batch or multipart form), it goes through the private create method, which assigns
 * a random identifier, builds the audit from the request's actor and session, and stores the
 * entity under its code.
 */
package ci.gouv.dgbf.extension.server.service.api.example;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.validation.Valid;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Application;
import jakarta.ws.rs.core.MediaType;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.jboss.resteasy.annotations.providers.multipart.MultipartForm;
import org.jboss.resteasy.annotations.providers.multipart.PartType;
import org.jboss.resteasy.plugins.server.undertow.UndertowJaxrsServer;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.entity.AuditDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestMultipartDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCreateByBatchRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCreateByBatchRequestElementDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCreateRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractCreateByBatchResponseGroupIdentifiedDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

/**
 * Example host of the library: RESTEasy on Undertow serving one resource over an in-memory map of entities, keyed by code.
 */
public class ExampleServer extends Application {

	/**
	 * One resource instance is registered as a singleton, so its entity map is shared by all
	 * requests and persists between them rather than being rebuilt per call.
	 */
	private final Set<Object> singletons = Set.of(new EntityResource());

	@Override
	public Set<Object> getSingletons() {
		return singletons;
	}

	/**
	 * Binds to localhost only and deploys at the root, so the resource answers under /entities;
	 * the returned server is what callers stop.
	 */
	public static UndertowJaxrsServer start(int port) {
		return new UndertowJaxrsServer().setHostname("localhost").setPort(port).start().deploy(new ExampleServer(), "/");
	}

	/**
	 * The port comes from the "port" system property and defaults to 8080 when it is absent or not
	 * an integer.
	 */
	public static void main(String[] arguments) {
		start(Integer.getInteger("port", 8080));
	}

	public static class EntityDto extends AbstractIdentifiableCodableNamableAuditableDto {}

	@Getter @Setter @Accessors(chain = true)
	public static class CreateRequestDto extends AbstractCreateRequestDto {
		@JsonbProperty(JSON_DATA) private EntityDto data;
	}

	@Getter @Setter @Accessors(chain = true)
	public static class CreateByBatchRequestElementDto extends AbstractCreateByBatchRequestElementDto<EntityDto> {
		@JsonbProperty(JSON_DATA) private EntityDto data;

		@Override
		public void copyData(EntityDto data) {
			this.data = data;
		}
	}

	@Getter @Setter @Accessors(chain = true)
	public static class CreateByBatchRequestDto extends AbstractCreateByBatchRequestDto<CreateByBatchRequestElementDto> {
		@JsonbProperty(JSON_DATAS) private List<CreateByBatchRequestElementDto> datas;

		/**
		 * The ArrayList copy means later changes to the caller's list do not reach this request,
		 * and an immutable input such as List.of becomes modifiable here.
		 */
		@Override
		public void copyDatas(List<CreateByBatchRequestElementDto> datas) {
			this.datas = new ArrayList<>(datas);
		}
	}

	@Getter @Setter @Accessors(chain = true)
	public static class CreateByBatchResponseGroupDto extends AbstractCreateByBatchResponseGroupIdentifiedDto {
		/**
		 * The reference is written under the same key that the request element uses, so a client
		 * can match each response group to the element it sent.
		 */
		@JsonbProperty(AbstractCreateByBatchRequestElementDto.JSON_REFERENCE) private String reference;
	}

	@Getter @Setter @Accessors(chain = true)
	public static class FormDto extends AbstractAuditedRequestMultipartDto {
		@FormParam("code")
		@PartType(MediaType.TEXT_PLAIN)
		private String code;
	}

	@Path("entities") @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
	public static class EntityResource {
		/**
		 * A concurrent map, because the single resource instance may serve several requests at
		 * once; since it is keyed by code, a null code makes any lookup or put throw
		 * NullPointerException.
		 */
		private final Map<String, EntityDto> entities = new ConcurrentHashMap<>();

		@POST
		public IdentifiableResponseDto create(@Valid CreateRequestDto request) {
			String identifier = create(request.getData(), request.getAuditWho(), request.getAuditSession());
			return new IdentifiableResponseDto().setIdentifier(identifier).setMessage("Created " + request.getData().getCode());
		}

		@POST @Path("batch")
		public List<CreateByBatchResponseGroupDto> createByBatch(@Valid CreateByBatchRequestDto request) {
			// When ignoreExistings is null or false and any code in the batch is already stored,
			// the whole batch is rejected with 400 before anything is created; only an explicit
			// true lets existing codes through.
			if (!Boolean.TRUE.equals(request.getIgnoreExistings()) && request.getDatas().stream().anyMatch(element -> entities.containsKey(element.getData().getCode())))
				throw new BadRequestException("Code already exists");
			return request.getDatas().stream().map(element -> {
				// Each element yields one group carrying its reference, but gets an identifier
				// only if its code is new. With D1 stored and the batch r1=D1, r2=D2 sent with
				// ignoreExistings true, r1 comes back without an identifier and r2 with a new one.
				// Elements are handled in order, so a code repeated within one batch is created
				// only for its first element.
				CreateByBatchResponseGroupDto group = new CreateByBatchResponseGroupDto().setReference(element.getReference());
				if (!entities.containsKey(element.getData().getCode()))
					group.setIdentifier(create(element.getData(), request.getAuditWho(), request.getAuditSession()));
				return group;
			}).toList();
		}

		@POST @Path("form") @Consumes(MediaType.MULTIPART_FORM_DATA)
		public IdentifiableResponseDto createByForm(@Valid @MultipartForm FormDto form) {
			EntityDto entity = new EntityDto();
			entity.setCode(form.getCode());
			return new IdentifiableResponseDto().setIdentifier(create(entity, form.getAuditWho(), form.getAuditSession())).setMessage("Created " + form.getCode());
		}

		@POST @Path("get-by-identifiers")
		public List<EntityDto> getByIdentifiers(@Valid GetByIdentifiersRequestDto request) {
			// Scans every stored entity, so results follow the map's iteration order, not the
			// request's; unknown identifiers match nothing, and a repeated identifier does not
			// repeat the entity.
			return entities.values().stream().filter(entity -> request.getIdentifiers().contains(entity.getIdentifier())).toList();
		}

		/**
		 * The given DTO itself is modified and stored, not a copy.
		 */
		private String create(EntityDto entity, String who, String session) {
			entity.setIdentifier(UUID.randomUUID().toString());
			// The action is always CREATION and the date is the server's local time in ISO text
			// form.
			entity.setAudit(new AuditDto().setWho(who).setSession(session).setWhatAsString("CREATION").setWhenAsString(LocalDateTime.now().toString()));
			// Stored under the code, so creating a code that already exists replaces the earlier
			// entity in the map.
			entities.put(entity.getCode(), entity);
			return entity.getIdentifier();
		}
	}
}
