/*
 * Reply carrying the updateApp and forceUpdate flags, both as strings.
 */
package dev.selronex.channelpro.net.response;

import unnamed.JsonKey;

public class GetUpdateAppResponse extends BaseResponse {
    @JsonKey("updateApp")
    public String updateApp;
    @JsonKey("forceUpdate")
    public String forceUpdate;
}
