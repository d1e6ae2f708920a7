package de.lorletec.api.responses;

/**
 * The same envelope, returned by the calls that read it as a whole.
 */
public class EnvelopeApiResponse<T> extends BaseApiResponse<T> {
}
