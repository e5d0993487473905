/*
 * Reply listing video ids as plain strings, plus the base error fields.
 */
package dev.selronex.channelpro.net.response;

import java.util.List;

import unnamed.JsonKey;

public class ListMySubscribesResponse extends BaseResponse {
    @JsonKey("videoIds")
    public List<String> videoIds;
}
