/*
 * Response model holding a host name and the certificate pins for it, read from the host and pins
 * keys.
 */
package unnamed;

import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.List;

/**
 * The server's certificate pins, each "sha256/<base64>".
 */
public class PinsResponse extends BaseResponse {
    @JsonKey("host")
    public String host;
    @JsonKey("pins")
    public List<String> pins;
}
