/*
 * Concrete identifiable response.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

public class IdentifiableResponseDto extends AbstractIdentifiableResponseDto {

	/**
	 * Narrows the return type of the chained setter; the cast holds because the inherited setter
	 * returns this, so chained calls keep the subclass type.
	 */
	@Override
	public IdentifiableResponseDto setMessage(String message) {
		return (IdentifiableResponseDto) super.setMessage(message);
	}
	
	@Override
	public IdentifiableResponseDto setIdentifier(String identifier) {
		return (IdentifiableResponseDto) super.setIdentifier(identifier);
	}
}
