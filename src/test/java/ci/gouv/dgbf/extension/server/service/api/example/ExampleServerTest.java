/*
 * Starts the example server once on a free port and drives each endpoint with real HTTP requests,
 * checking both the JSON keys a client sees and the data read back. Helpers post JSON, build
 * multipart bodies by hand, create an entity and fetch entities by identifier. Every test shares
 * the same server, and therefore the same stored entities, so each test uses its own codes to
 * avoid clashing with the others. One test runs without the server and checks that an entity with
 * an audit block keeps the same JSON through a round trip.
 */
package ci.gouv.dgbf.extension.server.service.api.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jboss.resteasy.plugins.server.undertow.UndertowJaxrsServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ci.gouv.dgbf.extension.server.service.api.example.ExampleServer.CreateByBatchRequestDto;
import ci.gouv.dgbf.extension.server.service.api.example.ExampleServer.CreateByBatchRequestElementDto;
import ci.gouv.dgbf.extension.server.service.api.example.ExampleServer.EntityDto;

/**
 * Each use of the library, through the example's resource on RESTEasy, over real HTTP.
 */
class ExampleServerTest {

	static final String JSON = "application/json";
	static final Jsonb JSONB = JsonbBuilder.create();
	static final HttpClient CLIENT = HttpClient.newHttpClient();
	static UndertowJaxrsServer server;
	static int port;

	@BeforeAll
	static void start() throws Exception {
		// Opening a socket on port 0 makes the system pick a free port; the socket is closed
		// before the server binds to that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = ExampleServer.start(port);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	static HttpResponse<String> post(String path, String contentType, String body) throws Exception {
		return CLIENT.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/entities" + path)).header("Content-Type", contentType)
				.POST(BodyPublishers.ofString(body)).build(), BodyHandlers.ofString());
	}

	/**
	 * Sends the audit actor, session and entity under the JSON keys a client uses, checks the
	 * confirmation message and returns the new identifier read from "identifiant".
	 */
	static String create(String code) throws Exception {
		HttpResponse<String> response = post("", JSON, "{\"auditActeur\":\"kouame\",\"auditSession\":\"s1\",\"asynchrone\":true,\"donnee\":{\"code\":\"" + code + "\",\"libelle\":\"Name " + code + "\"}}");
		Map<?, ?> answer = JSONB.fromJson(response.body(), Map.class);
		assertEquals("Created " + code, answer.get("message"));
		return (String) answer.get("identifiant");
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> get(String... identifiers) throws Exception {
		// The identifier array goes under "identifiant" together with the mandatory audit actor,
		// and any status other than 200 fails the caller's test.
		HttpResponse<String> response = post("/get-by-identifiers", JSON, "{\"auditActeur\":\"kouame\",\"identifiant\":" + JSONB.toJson(identifiers) + "}");
		assertEquals(200, response.statusCode());
		return JSONB.fromJson(response.body(), List.class);
	}

	static HttpResponse<String> form(Map<String, String> parts) throws Exception {
		StringBuilder body = new StringBuilder();
		// Each part is framed by the fixed boundary with CRLF line ends, and a final
		// "--b0undary--" closes the body, as multipart/form-data requires.
		parts.forEach((name, value) -> body.append("--b0undary\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n"));
		return post("/form", "multipart/form-data; boundary=b0undary", body.append("--b0undary--\r\n").toString());
	}

	@Test
	void createAndReadBack() throws Exception {
		String identifier = create("A1");
		Map<String, Object> entity = get(identifier).get(0);
		assertEquals(List.of(identifier, "A1", "Name A1"), List.of(entity.get("identifiant"), entity.get("code"), entity.get("libelle")));
		Map<?, ?> audit = (Map<?, ?>) entity.get("audit");
		assertEquals(List.of("kouame", "s1"), List.of(audit.get("acteur"), audit.get("session")));
	}

	@Test
	void auditBlockKeys() {
		// Every audit key is filled in, so the round trip below covers each audit field.
		String json = "{\"identifiant\":\"1\",\"code\":\"C\",\"libelle\":\"N\",\"audit\":{\"identifiant\":\"a\",\"fonctionnalite\":\"f\",\"acteur\":\"w\",\"action\":\"CREATION\",\"date\":\"d\",\"session\":\"s\"}}";
		EntityDto entity = JSONB.fromJson(json, EntityDto.class);
		assertEquals(List.of("N", "f", "w", "CREATION", "d"), List.of(entity.getName(), entity.getAudit().getFunctionality(), entity.getAudit().getWho(),
				entity.getAudit().getWhatAsString(), entity.getAudit().getWhenAsString()));
		// Compares maps, not strings, so key order does not matter, while a missing, renamed or
		// extra key still fails.
		assertEquals(JSONB.fromJson(json, Map.class), JSONB.fromJson(JSONB.toJson(entity), Map.class));
	}

	@Test
	void getByIdentifiers() throws Exception {
		String first = create("B1"), second = create("B2");
		// Compared as sets, because the server returns entities in map order, and "unknown" must
		// simply be left out.
		assertEquals(Set.of(first, second), get(first, second, "unknown").stream().map(entity -> entity.get("identifiant")).collect(Collectors.toSet()));
		// A body with no audit actor is refused with 400.
		assertEquals(400, post("/get-by-identifiers", JSON, "{\"identifiant\":[\"" + first + "\"]}").statusCode());
		// A body with no identifiers is refused with 400 as well.
		assertEquals(400, post("/get-by-identifiers", JSON, "{\"auditActeur\":\"kouame\"}").statusCode());
	}

	@Test
	void multipartForm() throws Exception {
		// Copied into a LinkedHashMap so that a part can be removed further down.
		Map<String, String> parts = new LinkedHashMap<>(Map.of("auditActeur", "yao", "auditSession", "s2", "code", "F1"));
		String identifier = JSONB.fromJson(form(parts).body(), Map.class).get("identifiant").toString();
		Map<String, Object> entity = get(identifier).get(0);
		Map<?, ?> audit = (Map<?, ?>) entity.get("audit");
		assertEquals(List.of("F1", "yao", "s2"), List.of(entity.get("code"), audit.get("acteur"), audit.get("session")));
		parts.remove("auditActeur");
		// Without the audit actor part, the form is refused with 400.
		assertEquals(400, form(parts).statusCode());
	}

	@Test
	void createByBatch() throws Exception {
		String existing = create("D1");
		CreateByBatchRequestDto request = new CreateByBatchRequestDto();
		request.setAuditWho("kouame");
		request.setIgnoreExistings(true);
		request.copyDatas(List.of(element("r1", "D1"), element("r2", "D2")));
		String json = JSONB.toJson(request);
		// Checks the serialized key of ignoreExistings, which is the key the server reads.
		assertTrue(json.contains("\"ignoreExistant\":true"), json);
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> groups = JSONB.fromJson(post("/batch", JSON, json).body(), List.class);
		assertEquals(List.of("r1", "r2"), groups.stream().map(group -> group.get("reference")).toList());
		// D1 already existed, so its group has a reference but no identifier.
		assertNull(groups.get(0).get("identifiant"));
		assertEquals(List.of("D1", "D2"), get(existing, (String) groups.get(1).get("identifiant")).stream().map(entity -> entity.get("code")).sorted().toList());
		request.setIgnoreExistings(null);
		// With ignoreExistings cleared, the same batch now hits codes that already exist, D1 and
		// D2, so the server refuses all of it with 400.
		assertEquals(400, post("/batch", JSON, JSONB.toJson(request)).statusCode());
	}

	/**
	 * Builds a batch element that carries only a code, added through copyData.
	 */
	static CreateByBatchRequestElementDto element(String reference, String code) {
		CreateByBatchRequestElementDto element = new CreateByBatchRequestElementDto();
		element.setReference(reference);
		EntityDto entity = new EntityDto();
		entity.setCode(code);
		element.copyData(entity);
		return element;
	}
}
